/*
 * Drives the entry form by filling the email field and checkbox and clicking continue. It then
 * checks what follows by advancing the main looper's clock. A fresh Form is built before each
 * test, so toasts, dialogs and started activities begin empty.
 */
package com.pribevel.statuscrbchekrke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pribevel.statuscrbchekrke.Screens.Form;
import com.pribevel.statuscrbchekrke.Screens.Payment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormTest {
    private Form form;

    @Before
    public void open() {
        form = Robolectric.buildActivity(Form.class).setup().get();
    }

    /**
     * Sets both inputs before clicking, so each call is one complete submission attempt.
     */
    private void submit(String email, boolean ticked) {
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(ticked);
        form.findViewById(R.id.continuebtn).performClick();
    }

    @Test
    public void submitShowsDialogThenOpensPayment() {
        submit("jane@example.com", true);
        assertEquals("Submitting...", AppTest.dialogText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing has started yet because Payment opens only after a delay. The five seconds of
        // idle time below let that delayed step run.
        assertNull(shadowOf(form).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
        assertEquals(Payment.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Form Submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteDetailsOpenNothing() {
        // Each of these two attempts misses one requirement: the first email has no @ and the
        // second leaves the box unticked. Each attempt gives one toast, two in all.
        submit("jane.example.com", true);
        submit("jane@example.com", false);
        // Idling lets any delayed step run, so the null checks below show that no dialog or screen
        // was ever queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Enter all details", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void backClosesForm() {
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }
}
