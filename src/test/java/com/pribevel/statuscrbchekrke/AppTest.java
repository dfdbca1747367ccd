/*
 * Checks the app's launcher entries and the shared wait dialog under Robolectric. The first test
 * asks the package manager which activities answer a MAIN/LAUNCHER intent, then builds each one to
 * inspect its screen. The second test drives DialogManger directly. FormTest and PaymentTest also
 * call the static dialogText helper, so its check that the dialog is showing applies there too.
 */
package com.pribevel.statuscrbchekrke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.pribevel.statuscrbchekrke.Screens.CRBProcedureActivity;
import com.pribevel.statuscrbchekrke.Screens.Form;
import com.pribevel.statuscrbchekrke.Services.DialogManger;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherEntriesOpenFormAndProcedure() {
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the intent to this package keeps other apps' launcher activities out of the
        // result, so only this app's entries are compared.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        Set<String> entries = new HashSet<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            entries.add(entry.activityInfo.name);
        }
        // Comparing sets ignores the order the entries come back in, and fails if either screen is
        // missing or a third entry appears.
        assertEquals(Set.of(Form.class.getName(), CRBProcedureActivity.class.getName()), entries);

        Form form = Robolectric.buildActivity(Form.class).setup().get();
        assertTrue(form.findViewById(R.id.continuebtn).isShown());
        CRBProcedureActivity procedure = Robolectric.buildActivity(CRBProcedureActivity.class).setup().get();
        String text = ((TextView) procedure.findViewById(R.id.procedureTextView)).getText().toString();
        assertTrue(text.startsWith("CRB Clearance Procedure:") && text.contains("7. Receive your clearance certificate"));
    }

    @Test
    public void dialogKeepsOrReplacesItsTextAndDismisses() {
        Activity activity = Robolectric.buildActivity(Form.class).setup().get();
        // Passing "0" is expected to show the default "Please wait..." text. The second call
        // replaces the text of the same showing dialog.
        DialogManger.show(activity, "0");
        assertEquals("Please wait...", dialogText());
        DialogManger.show(activity, "Checking");
        assertEquals("Checking", dialogText());
        DialogManger.dismiss();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads the message of the most recently shown dialog, failing first if that dialog is not on
     * screen.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
    }
}
