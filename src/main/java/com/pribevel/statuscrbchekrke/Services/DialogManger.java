package com.pribevel.statuscrbchekrke.Services;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pribevel.statuscrbchekrke.R;

public class DialogManger {
    static Dialog dialog;

    public static void show(Activity activity, String text)
    {
        dismiss();
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_looking);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        if(!text.equalsIgnoreCase("0")){
            TextView txt = dialog.findViewById(R.id.text);
            txt.setText(text);
        }

        dialog.show();
    }

    public static void dismiss()
    {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
