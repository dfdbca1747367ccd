package com.pribevel.statuscrbchekrke.Screens;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevel.statuscrbchekrke.R;

public class CRBProcedureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crb_procedure);

        TextView procedureTextView = findViewById(R.id.procedureTextView);
        procedureTextView.setText(getProcedureDescription());
    }

    private String getProcedureDescription() {
        return "CRB Clearance Procedure:\n\n" +
                "1. Identify the Credit Reference Bureaus in your country.\n" +
                "2. Check your credit status through the bureau's website or app.\n" +
                "3. Clear any outstanding debts and obtain proof of payment.\n" +
                "4. Contact the bureau to request a clearance certificate.\n" +
                "5. Provide necessary documentation, such as your ID and proof of debt clearance.\n" +
                "6. Pay the required fee for processing the certificate.\n" +
                "7. Receive your clearance certificate via email or in person.";
    }
}
