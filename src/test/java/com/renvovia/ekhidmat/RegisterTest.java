/*
 * These tests drive RegisterActivity against StubServer through its form, its OTP dialog and its
 * stored result. setUp marks the app as signed, grants its permissions, starts the server and
 * waits for the form to appear. fill enters the fields and taps Register. shown tells the OTP
 * dialog from other dialogs. typeOtp combines them and reads the code from the stub's SMS outbox,
 * so each test can choose the right or the wrong code. Assertions then check navigation,
 * preferences, field errors and the server's PERSONS and ACCESS_TOKENS maps.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.activities.RegisterActivity;
import com.renvovia.ekhidmat.sharedpreferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A new activity is built for each test.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // fill() must not run before the form container is visible.
        TestSupport.until(() -> activity.rlParent.getVisibility() == View.VISIBLE);
    }

    /** Fills the form and taps Register. */
    private void fill(String cnic, String first, String mobile, String email) {
        activity.etCnic.setText(cnic);
        activity.etFirstName.setText(first);
        activity.etLastName.setText("Test");
        // Spinner position 2 together with 1234567 is the number that typeOtp later expects the
        // SMS to reach, 03331234567.
        activity.spinnerMobileNumberCode.setSelection(2);
        activity.etMobileNumber.setText(mobile);
        activity.etEmail.setText(email);
        // The Register control is found as rlParent's last child, so any view appended after it in
        // the layout would be clicked instead.
        activity.rlParent.getChildAt(activity.rlParent.getChildCount() - 1).performClick();
    }

    /**
     * This returns the first showing dialog that has an etOtp field when otp is true, or one
     * without it when false, and null if there is none.
     */
    private static Dialog shown(boolean otp) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d.findViewById(R.id.etOtp) != null) == otp) return d;
        }
        return null;
    }

    /**
     * Registers up to the OTP dialog, closes the notice that the phone has no Google Play services
     * (so the SMS Retriever cannot read the SMS) and types the OTP sent by SMS, or another one.
     */
    private Dialog typeOtp(String cnic, boolean right) {
        fill(cnic, "Bilal", "1234567", "bilal@example.org");
        // Both the OTP dialog and the notice must be showing before the notice is dismissed.
        TestSupport.until(() -> shown(true) != null && shown(false) != null);
        shown(false).dismiss();
        // Each outbox entry is recipient then message text, and the newest entry is last.
        String[] sms = StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1);
        assertEquals("03331234567", sms[0]);
        Dialog dialog = shown(true);
        // All non-digits are stripped from the text, so "code 0427" gives 427, which is formatted
        // back to "0427". The wrong code is one more modulo 10000, so 427 gives "0428" and 9999
        // wraps to "0000".
        int otp = Integer.parseInt(sms[1].replaceAll("\\D", ""));
        ((EditText) dialog.findViewById(R.id.etOtp)).setText(String.format("%04d", right ? otp : (otp + 1) % 10000));
        return dialog;
    }

    @Test
    public void registersWithTheOtpFromTheSms() {
        typeOtp("35202-1111111-1", true);
        // Waits until an activity start has been recorded, and the next line expects it to be
        // HomeBaseActivity.
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AppPreferences prefs = new AppPreferences(activity);
        assertEquals("35202-1111111-1", prefs.getStringPreference("cnic"));
        assertEquals("Bilal", prefs.getStringPreference("firstName"));
        // The stored key must be one of the access tokens the stub handed out.
        assertTrue(StubServer.ACCESS_TOKENS.containsKey(prefs.getStringPreference("key")));
        // The stub keys PERSONS by the CNIC without dashes.
        assertTrue(StubServer.PERSONS.containsKey("3520211111111"));
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndStaysOnTheForm() {
        Dialog dialog = typeOtp("35202-2222222-2", false);
        TextView error = dialog.findViewById(R.id.error);
        // The error text sits inside the OTP dialog and is only revealed after the server's reply.
        TestSupport.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP. Please enter the code sent to your mobile.", error.getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.rlParent.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a rejected OTP the stub must hold no record for this person.
        assertFalse(StubServer.PERSONS.containsKey("3520222222222"));
    }

    @Test
    public void anInvalidFieldStopsBeforeAnyRequest() {
        // First name contains a digit, the mobile number has six digits and the email has no dot,
        // so three field errors are expected.
        fill("35202-3333333-3", "Bilal2", "123456", "bilal@example");
        assertEquals("Please enter valid First Name.", activity.etFirstName.getError().toString());
        assertEquals("Mobile Number length should be 11.", activity.etMobileNumber.getError().toString());
        assertEquals("Please enter valid Email.", activity.etEmail.getError().toString());
        // No dialog at all means the flow stopped at validation.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.rlParent.getVisibility());
    }

    @Test
    public void aFailedPrefixRequestStillShowsTheForm() {
        String path = "/api/Appointment/GetLocationsAndMobilePrefix";
        StubServer.Route prefixes = StubServer.ROUTES.get(path);
        // The shared static route table is changed so the prefix call fails as unauthorized.
        StubServer.route(path, r -> StubServer.unauthorized());
        try {
            RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            // The form must still be visible once loading has finished, even though the request
            // failed.
            TestSupport.until(() -> again.progressDialog.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, again.rlParent.getVisibility());
            assertEquals(View.VISIBLE, again.register_tx.getVisibility());
        } finally {
            // Restoring the route in finally keeps the failure from leaking into tests that run
            // later against the same static ROUTES.
            StubServer.route(path, prefixes);
        }
    }

    @Test
    public void aPastedCnicWithoutDashesIsKeptAndAccepted() {
        // Thirteen digits without dashes must be kept as typed, raise no error and still reach the
        // OTP dialog.
        fill("3520244444444", "Bilal", "1234567", "bilal@example.org");
        assertEquals("3520244444444", activity.etCnic.getText().toString());
        assertNull(activity.etCnic.getError());
        TestSupport.until(() -> shown(true) != null);
    }

    @Test
    public void aKnownCnicPrefillsTheNames() {
        // Only the CNIC is set and nothing is tapped. The stub knows this CNIC, so the names and
        // the 0300 prefix fill in by themselves.
        activity.etCnic.setText("35201-1234567-1");
        TestSupport.until(() -> activity.etFirstName.getText().length() > 0);
        assertEquals("Ali", activity.etFirstName.getText().toString());
        assertEquals("Raza", activity.etLastName.getText().toString());
        assertEquals("0300", activity.spinnerMobileNumberCode.getSelectedItem());
    }
}
