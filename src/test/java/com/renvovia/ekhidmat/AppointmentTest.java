/*
 * Robolectric tests that drive the appointment booking form and the OTP lookup of an existing
 * booking from a signed-in home screen, against a stub server whose shared appointment list and
 * SMS outbox the tests read and change. The helpers build on one another in a fixed order. choose
 * fills the form, slots then picks a day and loads that day's times into the time spinner, and
 * book reads that spinner and waits for a dialog other than the documents dialog that choose left
 * in f.dialog. askOtp opens the lookup and requests a code. The stub state is shared across tests,
 * so each test uses its own CNIC and puts back any route it removes.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.activities.HomeActivity;
import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.fragments.BookAppointmentFragment;
import com.renvovia.ekhidmat.fragments.PreBookAppointmentDetailsFragment;
import com.renvovia.ekhidmat.fragments.PreBookAppointmentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import stubs.server.Appointments;
import stubs.server.StubServer;

/** Issues 8 and 9: booking an appointment from the dashboard, and viewing it with its OTP and QR code. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
    }

    /**
     * Every test here uses the same device token and varies only the CNIC, so the bookings of one
     * test never match the CNIC of another.
     */
    private static HomeBaseActivity home(String cnic) {
        return TestSupport.home(cnic, "device-3520112345671");
    }

    /**
     * Idles the main looper before the click so pending posts have run, and again after it so the
     * fragment transaction started by the click has committed before root_fragment is read. The
     * unchecked cast lets the caller assign the result to the fragment type it expects; a wrong
     * type fails at that assignment with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T tap(HomeBaseActivity home, int button) {
        ShadowLooper.idleMainLooper();
        home.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
    }

    /** Opens the form and chooses centre 1, Domicile and "Normal", ticking the documents. */
    private static BookAppointmentFragment choose(HomeBaseActivity home) {
        BookAppointmentFragment f = tap(home, R.id.btnBook);
        // The application types come from the server, so setting a selection before the adapter
        // exists would have nothing to select.
        TestSupport.until(() -> f.spinnerApplicationType.getAdapter() != null);
        // Position 0 is the prompt entry (thePromptTypeStopsTheBooking relies on this), so 1 is
        // the first real type, and choosing it opens the required-documents dialog.
        f.spinnerApplicationType.setSelection(1);
        TestSupport.until(() -> f.dialog != null && f.dialog.isShowing());
        ListView documents = f.dialog.findViewById(R.id.listView);
        // Closing with nothing ticked must keep the dialog open and show the error. This proves
        // the check runs before the second close is accepted.
        f.dialog.findViewById(R.id.btnClose).performClick();
        TextView missing = f.dialog.findViewById(R.id.error);
        assertTrue(f.dialog.isShowing() && missing.getVisibility() == View.VISIBLE);
        assertEquals("Please select Required Documents.", missing.getText().toString());
        // Only rows the ListView has laid out are children here, so only those rows get ticked.
        for (int i = 0; i < documents.getChildCount(); i++) {
            documents.getChildAt(i).findViewById(R.id.isChecked).performClick();
        }
        f.dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(f.dialog.isShowing());
        // For a CNIC the server knows, the form arrives with the name already filled. Values are
        // typed only when it arrives blank, so validation passes in both cases.
        if (f.etFirstName.getText().length() == 0) {
            f.etFirstName.setText("Test");
            f.etLastName.setText("User");
            f.etMobileNumber.setText("1234567");
            f.etEmail.setText("test.user@example.org");
        }
        return f;
    }

    /** Picks the day through the form's date picker and returns the offered slots. */
    private static String slots(BookAppointmentFragment f, LocalDate day) {
        // Clearing the adapter first makes the wait below see the list for the new day, not the
        // one left from an earlier call.
        f.spinnerAppointmentTime.setAdapter(null);
        f.etDueDate.performClick();
        // DatePicker months are zero-based, so a LocalDate month of 3 is passed as 2.
        f.datePickerDialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        f.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.until(() -> f.spinnerAppointmentTime.getAdapter() != null);
        SpinnerAdapter a = f.spinnerAppointmentTime.getAdapter();
        StringBuilder all = new StringBuilder();
        // Every item gets a trailing comma. For example, two offered times give "10:30 AM,11:00
        // AM,", and callers test that string with contains.
        for (int i = 0; i < a.getCount(); i++) all.append(a.getItem(i)).append(',');
        return all.toString();
    }

    /** Confirms the slot shown as time (e.g. "10:30 AM") and returns the dialog that answers. */
    private static AlertDialog book(BookAppointmentFragment f, String time) {
        // Selects every item equal to time. If none matches, the assertion on the next line fails,
        // because the selection stays where it was.
        SpinnerAdapter a = f.spinnerAppointmentTime.getAdapter();
        for (int i = 0; i < a.getCount(); i++) if (a.getItem(i).equals(time)) f.spinnerAppointmentTime.setSelection(i);
        assertEquals(time, f.spinnerAppointmentTime.getSelectedItem());
        // Keeps the documents dialog so the wait can tell when a different dialog, the booking's
        // answer, has taken its place in f.dialog.
        AlertDialog documents = f.dialog;
        f.btnBookAppointment.performClick();
        TestSupport.until(() -> f.dialog != documents && f.dialog.isShowing());
        return f.dialog;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * dialog has no view with that id.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingAFreeSlotTakesItOffTheOfferedSlots() {
        HomeBaseActivity home = home("35201-0000801-1");
        LocalDate day = LocalDate.now().plusDays(3);
        BookAppointmentFragment f = choose(home);
        assertTrue(slots(f, day).contains("10:30 AM"));
        AlertDialog done = book(f, "10:30 AM");
        // A success answer has no txtTitle view. The refusal in the next test puts its message
        // there.
        assertNull(done.findViewById(R.id.txtTitle));
        boolean stored = false;
        // The |= makes any matching row count. The stored record holds the CNIC without dashes and
        // the time in 24-hour form, so "10:30 AM" is matched as "10:30".
        for (com.google.gson.JsonObject a : Appointments.APPOINTMENTS) {
            stored |= a.get("CNICNo").getAsString().equals("3520100008011")
                    && a.get("Date").getAsString().equals(day.toString())
                    && a.get("AppointmentTime").getAsString().equals("10:30");
        }
        assertTrue(stored);
        done.findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // Reopening the form for the same day must leave out the booked time and still offer the
        // next one.
        String offered = slots(choose(home), day);
        assertFalse(offered, offered.contains("10:30 AM"));
        assertTrue(offered.contains("11:00 AM"));
    }

    @Test
    public void aSlotTakenMeanwhileGetsThe433Message() {
        LocalDate day = LocalDate.now().plusDays(4);
        BookAppointmentFragment first = choose(home("35201-0000802-1"));
        BookAppointmentFragment second = choose(home("35201-0000803-1"));
        // Both users load the day's times before either books, so the second form still offers
        // 09:00 AM when it confirms it.
        slots(first, day);
        slots(second, day);
        book(first, "09:00 AM");
        AlertDialog refused = book(second, "09:00 AM");
        assertEquals("This time slot is not available. Please choose another time.", text(refused, R.id.txtTitle));
    }

    @Test
    public void aRequestWithoutAValidTokenIsRefused() {
        HomeBaseActivity home = home("35201-0000804-1");
        // Signing in again after the home screen exists replaces the stored token, so the form's
        // first request goes out with the expired one.
        TestSupport.signIn("35201-0000804-1", "Ali", "device-3520112345671", "expired");
        BookAppointmentFragment f = tap(home, R.id.btnBook);
        TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("We're unable to process the request. Please try again or check connectivity.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A null adapter shows that the refused request filled no list.
        assertNull(f.spinnerService.getAdapter());
    }

    @Test
    public void anEmptyChoiceStopsBeforeTheBookingRequest() {
        HomeBaseActivity home = home("35201-0000805-1");
        BookAppointmentFragment f = tap(home, R.id.btnBook);
        TestSupport.until(() -> f.spinnerApplicationType.getAdapter() != null);
        // Counting first proves that the click added no appointment on the server.
        int booked = Appointments.APPOINTMENTS.size();
        f.btnBookAppointment.performClick();
        // One click raises both checks: a toast for the missing time and a field error on the
        // date.
        assertEquals("Appointment Time is required", ShadowToast.getTextOfLatestToast());
        assertEquals("Appointment Date is required", f.etDueDate.getError().toString());
        assertFalse(f.dialogMessage.isShowing());
        assertEquals(booked, Appointments.APPOINTMENTS.size());
    }

    @Test
    public void aTypedCnicIsLookedUpAndBooked() {
        BookAppointmentFragment f = choose(home("35201-0000807-1"));
        f.etCnic.setText("3520276543212");
        // The lookup runs on a key-up event, so setting the text alone would not start it; the
        // dashless 13-digit CNIC is what it accepts.
        f.etCnic.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2));
        TestSupport.until(() -> f.etFirstName.getText().toString().equals("Sana"));
        // Typed with dashes the CNIC starts no lookup; the booking still goes under it.
        f.etCnic.setText("35201-0000808-1");
        slots(f, LocalDate.now().plusDays(6));
        assertNull(book(f, "11:30 AM").findViewById(R.id.txtTitle));
        // The last stored appointment carries the dashed CNIC with its dashes removed.
        assertEquals("3520100008081", Appointments.APPOINTMENTS.get(Appointments.APPOINTMENTS.size() - 1).get("CNICNo").getAsString());
    }

    @Test
    public void thePromptTypeStopsTheBooking() {
        BookAppointmentFragment f = choose(home("35201-0000809-1"));
        slots(f, LocalDate.now().plusDays(3));
        f.spinnerApplicationType.setSelection(0);
        // Idling lets the selection listener run before the click, so the check sees the prompt
        // entry.
        ShadowLooper.idleMainLooper();
        f.btnBookAppointment.performClick();
        assertEquals("Application Type is required", ShadowToast.getTextOfLatestToast());
        assertFalse(f.dialogMessage.isShowing());
    }

    @Test
    public void leavingTheFormBeforeItsListsArriveIsHarmless() {
        HomeBaseActivity home = home("35201-0000810-1");
        BookAppointmentFragment left;
        // The tap and the back press happen while this block holds the StubServer class lock.
        // Idling one second lets the back navigation finish, and a null activity confirms the
        // fragment has been removed before the late answer arrives.
        synchronized (StubServer.class) { // the server answers once the user has gone back
            left = tap(home, R.id.btnBook);
            left.back_iv.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(left.getActivity());
        }
        // Opening the form again after the late answer must still load its lists.
        BookAppointmentFragment f = tap(home, R.id.btnBook);
        TestSupport.until(() -> f.spinnerApplicationType.getAdapter() != null);
    }

    /** Opens the lookup, keeps the first centre and asks for the OTP for cnic. */
    private static PreBookAppointmentFragment askOtp(HomeBaseActivity home, String cnic) {
        // The wait ends on either outcome, the OTP dialog or the visible error view, and the
        // caller asserts which one it got.
        PreBookAppointmentFragment f = tap(home, R.id.btnPreBook);
        TestSupport.until(() -> f.spinnerCenter.getAdapter() != null);
        f.etCnic.setText(cnic);
        f.btnGenerateCode.performClick();
        TestSupport.until(() -> f.Otpdialog != null || f.error.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void viewingABookingShowsItsDateTimeAndQrCode() {
        HomeBaseActivity home = home("35201-1234567-1");
        LocalDate day = LocalDate.now().plusDays(5);
        BookAppointmentFragment booking = choose(home);
        assertEquals("Raza", booking.etLastName.getText().toString());
        slots(booking, day);
        book(booking, "02:30 PM").findViewById(R.id.btnClose).performClick();
        PreBookAppointmentFragment f = askOtp(home, "35201-1234567-1");
        // Each outbox entry holds the number at index 0 and the message at index 1; removing
        // non-digits from the message leaves the code.
        String[] sms = StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1);
        assertEquals("03001234567", sms[0]);
        String otp = sms[1].replaceAll("\\D", "");
        EditText pin = f.Otpdialog.findViewById(R.id.etOtp);
        TextView error = f.Otpdialog.findViewById(R.id.error);
        // If the real code is 0000 this types 1111, otherwise 0000, so the typed value always
        // differs from the code.
        pin.setText(otp.equals("0000") ? "1111" : "0000");
        // No button is pressed, because typing alone makes the dialog check the code.
        TestSupport.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Please Enter the Valid OTP.", error.getText().toString());
        pin.setText(otp);
        TestSupport.until(() -> !f.Otpdialog.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Builds day/month/year with two-digit day and month, so day 5 of month 3 becomes "05/03/"
        // followed by the year.
        String date = String.format("%02d/%02d/%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear());
        assertEquals(date, text(sheet, R.id.txtDate));
        assertEquals("02:30 PM", text(sheet, R.id.txtTime));
        assertEquals("Domicile", text(sheet, R.id.txtService));
        // The QR image must be a generated bitmap, not just any drawable.
        assertTrue(((ImageView) sheet.findViewById(R.id.imageQRCode)).getDrawable() instanceof BitmapDrawable);

        // The details screen shows the appointment kept by the lookup; no code of the app opens it.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_fragment, new PreBookAppointmentDetailsFragment()).commitNow();
        // commitNow makes the details view exist at once, so its date can be read without idling.
        assertEquals(date, ((TextView) home.findViewById(R.id.txtDate)).getText().toString());
        assertNotNull(((ImageView) home.findViewById(R.id.imageQRCode)).getDrawable());
        home.findViewById(R.id.btnOK).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedCentreListShowsTheFormAndGenerateTellsWhy() {
        HomeBaseActivity home = home("35201-0000811-1");
        // The route is removed here and put back in the finally block, because ROUTES is shared by
        // every test in the run.
        String path = "/api/Appointment/GetLocationsAndMobilePrefix";
        StubServer.Route centres = StubServer.ROUTES.remove(path); // the server answers 404
        try {
            PreBookAppointmentFragment f = tap(home, R.id.btnPreBook);
            TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // A failed centre list still leaves the form visible.
            assertEquals(View.VISIBLE, f.rlParent.getVisibility());
            AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
            f.btnGenerateCode.performClick();
            // With no centres loaded, Generate must answer with a new alert instead of sending a
            // request.
            assertNotSame(failed, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            StubServer.ROUTES.put(path, centres);
        }
    }

    @Test
    public void aBookingGoneBeforeTheOtpIsEnteredIsNotFound() {
        // The booking is added straight to the stub list, with a dashless CNIC and a cell number,
        // so the OTP request finds a booking and sends a text.
        com.google.gson.JsonObject booking = new com.google.gson.JsonObject();
        booking.addProperty("CNICNo", "3520100008121");
        booking.addProperty("LocationID", "1");
        booking.addProperty("CellNumber", "03001234567");
        Appointments.APPOINTMENTS.add(booking);
        PreBookAppointmentFragment f = askOtp(home("35201-0000812-1"), "35201-0000812-1");
        Appointments.APPOINTMENTS.remove(booking); // cancelled after the OTP was sent
        String[] sms = StubServer.SMS_OUTBOX.get(StubServer.SMS_OUTBOX.size() - 1);
        ((EditText) f.Otpdialog.findViewById(R.id.etOtp)).setText(sms[1].replaceAll("\\D", ""));
        TextView error = f.Otpdialog.findViewById(R.id.error);
        TestSupport.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Appointment not found against this CNIC No.", error.getText().toString());
    }

    @Test
    public void aPersonWithNoBookingIsToldNoAppointmentWasFound() {
        // With no booking no OTP dialog is created, and the reason appears in the form's error
        // view.
        PreBookAppointmentFragment f = askOtp(home("35201-0000806-1"), "35201-0000806-1");
        assertNull(f.Otpdialog);
        assertEquals("Appointment not found against this CNIC No.", f.error.getText().toString());
    }
}
