/*
 * Robolectric tests for the feedback and complaint forms opened from rows of the More tab. Each
 * test calls open first, because form stays null until then and every helper reads from it. The
 * tests then fill the form with fill, select and type, and call submit, which waits for the stub
 * server's text message and the app's result alert. stored reads the stub's last stored feedback,
 * and mail reads its last email.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.fragments.newtheme.FeedbackFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubs.server.Portal;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private HomeBaseActivity home;
    /**
     * The root view of the open form, set by open and read by spinner, type and submit.
     */
    private View form;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        home = TestSupport.home("35201-1234567-1", "device-3520112345671");
    }

    /** More tab, then the row at position, as a finger taps it; waits for the form's lists. */
    private void open(int position) {
        HomeBaseActivity.bottomBar.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.tapRow(TestSupport.top(home).getView().findViewById(R.id.recycler_view), position);
        form = TestSupport.top(home).getView();
        // The service and mobile-prefix lists come from the server, so selecting in them earlier
        // would have no entries to pick.
        TestSupport.until(() -> spinner(R.id.spinnerService).getCount() > 0 && spinner(R.id.spinnerMobileNumberCode).getCount() > 0);
    }

    private Spinner spinner(int id) {
        return form.findViewById(id);
    }

    /**
     * Idling lets the spinner's selection listener run, because some selections load further
     * lists.
     */
    private void select(int id, int position) {
        spinner(id).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Fills what every form needs; the caller picks the service and writes the text. */
    private void fill(String email, String mobile) {
        // Picks the first centre after the prompt entry.
        select(R.id.spinnerCenter, 1);
        type(R.id.etLastName, "Khan");
        type(R.id.etEmail, email);
        type(R.id.etMobileNumber, mobile);
    }

    private void submit() {
        // Counting the outbox before the click lets the wait recognise the new text.
        int sms = StubServer.SMS_OUTBOX.size();
        form.findViewById(R.id.btnSubmit).performClick();
        // The server has texted; the app's answer has come once its alert replaces "Please wait!".
        TestSupport.until(() -> StubServer.SMS_OUTBOX.size() > sms
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    }

    private static String stored(String field) {
        return Portal.FEEDBACKS.get(Portal.FEEDBACKS.size() - 1).get(field).getAsString();
    }

    /**
     * toString gives JSON text, so an array field reads as ["..."] with brackets and quotes.
     */
    private static String mail(String field) {
        return StubServer.MAIL_OUTBOX.get(StubServer.MAIL_OUTBOX.size() - 1).get(field).toString();
    }

    @Test
    public void aCompleteFeedbackIsStoredMailedAndTexted() {
        open(4);
        assertEquals("PUBLIC FEEDBACK/SUGGESTIONS", ((TextView) form.findViewById(R.id.title)).getText().toString());
        fill("ali.khan@example.com", "1234567");
        select(R.id.spinnerService, 2);
        type(R.id.etfeedback, "Quick & friendly");
        submit();
        assertEquals("Quick & friendly", stored("Suggestions"));
        // The stored ids come from the stub lists, not from the positions chosen in the spinners.
        assertEquals("12", stored("LocationID"));
        assertEquals("46", stored("ServiceID"));
        assertEquals("Ali", stored("FirstName"));
        assertEquals("[\"ali.khan@example.com\"]", mail("ToEmailAddresses"));
        // The feedback text reaches the email body HTML-escaped, so & appears as &amp;.
        assertTrue(mail("Body").contains("Quick &amp; friendly"));
        assertEquals("03001234567", StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1)[0]);
        assertEquals("Your feedback is very valuable to us.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // A successful send clears the text, so the same screen can be filled again below.
        assertEquals("", ((EditText) form.findViewById(R.id.etfeedback)).getText().toString());
        // A second feedback from the same screen, its prefix picked after the number, goes out as typed.
        type(R.id.etFirstName, "Sara");
        fill("sara.khan@example.com", "7654321");
        select(R.id.spinnerMobileNumberCode, 1);
        select(R.id.spinnerService, 2);
        type(R.id.etfeedback, "Long queue");
        submit();
        // The chosen prefix and the typed digits are stored joined: prefix position 1 with 7654321
        // gives 03217654321.
        assertEquals("03217654321", stored("CellNumber"));
        assertEquals("03217654321", StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1)[0]);
        assertTrue(mail("Body").contains("Sara Khan") && mail("Body").contains("03217654321")
                && mail("Body").contains("Long queue"));
    }

    @Test
    public void aComplaintIsStoredWithItsGrievanceType() {
        open(5);
        fill("sara.khan@example.com", "7654321");
        select(R.id.spinnerService, 1);
        FeedbackFragment feedback = (FeedbackFragment) TestSupport.top(home);
        // The complaint spinner and the fragment's complaintList must both hold more than the
        // prompt entry before a complaint type can be picked.
        TestSupport.until(() -> spinner(R.id.spinnerComplaint).getCount() > 1 && feedback.complaintList.size() > 1);
        type(R.id.etfeedback, "No ration this month");
        int stored = Portal.FEEDBACKS.size();
        // A submit without a complaint type must stop at the toast and store nothing.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Complaint Type First.", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, Portal.FEEDBACKS.size());
        select(R.id.spinnerComplaint, 1);
        select(R.id.spinnerTypeofComplaints, 1);
        assertEquals("Shop closed", ((TextView) spinner(R.id.spinnerTypeofComplaints).getSelectedView()).getText().toString());
        type(R.id.etCnic, "35201-1234567-1");
        submit();
        assertEquals("No ration this month", stored("Complaints"));
        assertEquals("1", stored("ServiceTypeID"));
        assertEquals("10", stored("GrievanceTypeID"));
        assertTrue(mail("Body").contains("Shop closed"));
        // No prefix is selected in this test, so the first prefix is joined to 7654321.
        assertEquals("03007654321", StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1)[0]);
        assertEquals("Sorry for the inconvenience. Our e-Khidmat Representative will contact you soon.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void anEmptyRequiredFieldStopsBeforeAnyRequest() {
        open(4);
        // An empty email together with empty feedback text raises both messages from one click.
        fill("", "1234567");
        select(R.id.spinnerService, 2);
        int stored = Portal.FEEDBACKS.size();
        form.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Email is required.", ((EditText) form.findViewById(R.id.etEmail)).getError().toString());
        assertEquals("Please Enter Feedback/Suggestions.", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows that the form never reached its request.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(stored, Portal.FEEDBACKS.size());
    }
}
