package com.pribevel.statuscrbchekrke.Screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevel.statuscrbchekrke.R;
import com.pribevel.statuscrbchekrke.Services.DialogManger;

public class Form extends AppCompatActivity {
EditText email;
String text_email;
CheckBox checkBox;
Handler handler = new Handler();

public void onBackPressed(){finish();}
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        DialogManger.dismiss();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_filling);
        email = findViewById(R.id.email);
        checkBox = findViewById(R.id.checkbox);
        findViewById(R.id.continuebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_email = email.getText().toString();
                if(text_email.contains("@") && checkBox.isChecked()){
                    DialogManger.show(Form.this, "Submitting...");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogManger.dismiss();
                            // Start the next activity after dismissing the dialog
                            Intent intent = new Intent(Form.this, Payment.class);
                            startActivity(intent);
                            Toast.makeText(Form.this, "Form Submitted", Toast.LENGTH_SHORT).show();
                        }
                    }, 5000); // Delay for 5 seconds (5000 milliseconds)
                }else{
                    Toast.makeText(Form.this, "Enter all details", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
