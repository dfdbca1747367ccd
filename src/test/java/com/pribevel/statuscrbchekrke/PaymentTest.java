/*
 * Tests the payment screen: confirming a pasted message, the support chat link, the report-pending
 * dialog and back navigation. The controller is kept as a field so a test can push the activity
 * through pause, stop and destroy while a delayed step is pending. Dialog timing is driven by
 * idling the main looper.
 */
package com.pribevel.statuscrbchekrke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.pribevel.statuscrbchekrke.Screens.Payment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Holds the lifecycle driver behind payment. It is needed where a test ends the activity
     * early.
     */
    private ActivityController<Payment> controller;
    private Payment payment;
    private EditText message;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(Payment.class).setup();
        payment = controller.get();
        message = payment.findViewById(R.id.mpesainp);
    }

    private void confirm(String text) {
        message.setText(text);
        payment.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void shortMessageAsksForPayment() {
        // 35 characters is one short of what the next test accepts with 36. The field shows an
        // error and no wait dialog opens.
        confirm("x".repeat(35));
        assertEquals("Please pay and Paste your M-Pesa message", message.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fullMessageConfirmsPayment() {
        confirm("x".repeat(36));
        assertEquals("Confirming Payment", AppTest.dialogText());
        Dialog waiting = ShadowDialog.getLatestDialog();

        // After five seconds of looper time the wait dialog must be gone and the result alert
        // shown in its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(waiting.isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Successful!", shadowOf(alert).getTitle().toString());
        assertEquals("You are currently not listed by CRB. Your credit score is good.", shadowOf(alert).getMessage().toString());
        Button okay = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Okay", okay.getText().toString());
        okay.performClick();
        // Queued work is run before the check so the button's handling has completed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void closingWhileConfirmingShowsNoAlert() {
        confirm("x".repeat(36));
        Dialog waiting = ShadowDialog.getLatestDialog();
        // Ending the activity before the delay passes checks that the pending step neither leaves
        // the wait dialog up nor shows an alert on the closed screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(waiting.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void supportChatLoadsInWebView() {
        payment.findViewById(R.id.button_load_page).performClick();
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is handed to a new WebViewActivity. The checks then cover the page it
        // loads, that JavaScript is enabled and that a WebViewClient is set.
        WebView web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("https://tawk.to/chat/PROPERTY_ID/WIDGET_ID", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    @Test
    public void reportPendingReopensPayment() {
        // mpesaerror is called directly rather than through a button. Pressing the alert's
        // positive button should start Payment again.
        payment.mpesaerror();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your report will be emailed once ready", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Payment.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesPayment() {
        payment.onBackPressed();
        assertTrue(payment.isFinishing());
    }
}
