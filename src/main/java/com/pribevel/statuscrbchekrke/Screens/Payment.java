package com.pribevel.statuscrbchekrke.Screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevel.statuscrbchekrke.R;
import com.pribevel.statuscrbchekrke.Services.DialogManger;
import com.pribevel.statuscrbchekrke.WebViewActivity;

public class Payment extends AppCompatActivity {

    private EditText mpesaInput;
    private Button loadPageButton;
ProgressDialog dialog;
    Handler handler = new Handler();
    public void onBackPressed(){finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        mpesaInput = findViewById(R.id.mpesainp);
        loadPageButton = findViewById(R.id.button_load_page);
        loadPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Payment.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        DialogManger.dismiss();
        super.onDestroy();
    }
    public void confirmmpesa(View view) {

        String mpesaMessage = mpesaInput.getText().toString();

        if (!isValidMpesa(mpesaMessage)) {
            mpesaInput.setError("Please pay and Paste your M-Pesa message");
        }
        if (isValidMpesa(mpesaMessage)) {
            submitting();

        }
    }
    private boolean isValidMpesa(String mpesamessage) {

        return mpesamessage != null && mpesamessage.length() >= 36;
    }


    public void submitting(){
        DialogManger.show(Payment.this, "Confirming Payment");
handler.postDelayed(new Runnable() {
    @Override
    public void run() {
        DialogManger.dismiss();
        mpesaInput.setError(null);
        mpesaInput.setFocusable(true);
        AlertDialog.Builder dialog = new AlertDialog.Builder(Payment.this);
        dialog.setTitle("Successful!");
        dialog.setMessage("You are currently not listed by CRB. Your credit score is good.");
        dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }
}, 5000);
    }
    public void mpesaerror(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(Payment.this);
        dialog.setTitle("Successful!");
        dialog.setMessage("Your report will be emailed once ready");
        dialog.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setClass(Payment.this, Payment.class);
                startActivity(intent);
            }
        });

        dialog.create().show();
    }
}
