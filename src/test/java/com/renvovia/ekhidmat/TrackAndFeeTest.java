/*
 * Robolectric tests that drive the home activity against the stub server's data: they open a tab
 * by clicking a bottom-bar child, type into and click the fragments' own views, and then check
 * texts, visibilities, dialogs and toasts. Before each test, setUp runs TestSupport.host() and
 * then creates the home activity. The helper top lets the main looper run before it reads the
 * fragment in a container, and tab, track and calculatorRow build on it, so each navigation step
 * is followed by that idle. One test edits StubServer.data in place, so what the app fetches
 * afterwards follows those edits.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.fragments.NewLGCDCommercial;
import com.renvovia.ekhidmat.fragments.TrackFragment;
import com.renvovia.ekhidmat.fragments.newtheme.GenerateChallanFragment;
import com.renvovia.ekhidmat.fragments.newtheme.MoreListFragment;
import com.renvovia.ekhidmat.fragments.newtheme.WCLFeeCalculatorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * Track tab (issue 10), More → Fee Calculator → WCP Fee Calculator with its challan (issue 12), and
 * the commercial building plan's fee table (issue 23).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackAndFeeTest {
    private HomeBaseActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        home = TestSupport.home("35201-1234567-1", "device-3520112345671");
    }

    private Fragment top(int container) {
        // Idling first lets pending fragment transactions and posted work run; without it, the
        // lookup may return the fragment from before the click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return home.getSupportFragmentManager().findFragmentById(container);
    }

    private Fragment tab(int index) {
        ((View) HomeBaseActivity.bottomBar.getChildAt(index)).performClick();
        return top(R.id.root_fragment);
    }

    private TrackFragment track(String id) {
        TrackFragment t = (TrackFragment) tab(2);
        t.etTrack.setText(id);
        t.btnTrack.performClick();
        // The result views are read only once the progress dialog has closed; if the click never
        // showed the dialog, the condition holds at once.
        TestSupport.until(() -> !t.dialogMessage.isShowing());
        return t;
    }

    @Test
    public void knownIdShowsItsStatusAndDatesAndTheDaysLeftFromToday() {
        // The due date is five days from today, in the same format the screen uses, so the app is
        // expected to show "5" days left.
        String due = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The test relies on the first Applications record being the one that answers the ID
        // tracked below.
        StubServer.data.getAsJsonArray("Applications").get(0).getAsJsonObject().addProperty("DeliveryDate", due);
        TrackFragment t = track("FCLH1-CCH-130123-000001");
        assertEquals(View.VISIBLE, t.rlTrackInfoDetails.getVisibility());
        assertEquals("Your application is in process.", t.txtStatus.getText().toString());
        assertEquals("01/12/2026", t.txtRegDate.getText().toString());
        assertEquals(due, t.txtDeliveryDate.getText().toString());
        assertEquals("5", t.txtWorkingDays.getText().toString());
        // With the delivery date set to the registration date asserted above, the days left are
        // expected to show "0".
        StubServer.data.getAsJsonArray("Applications").get(0).getAsJsonObject().addProperty("DeliveryDate", "01/12/2026");
        assertEquals("0", track("FCLH1-CCH-130123-000001").txtWorkingDays.getText().toString());
        t = track("FCRW1-CCH-130123-000003");
        assertEquals("Processing time has been extended.", t.txtStatus.getText().toString());
        assertEquals("-", t.txtWorkingDays.getText().toString());
    }

    @Test
    public void unknownIdIsInvalid() {
        TrackFragment t = track("FCLH1-CCH-000000-999999");
        assertEquals(View.GONE, t.rlTrackInfoDetails.getVisibility());
        assertEquals("Invalid Tracking ID.", t.error.getText().toString());
    }

    @Test
    public void emptyIdIsStoppedOnTheScreen() {
        TrackFragment t = (TrackFragment) tab(2);
        t.btnTrack.performClick();
        assertEquals("Please enter Tracking ID.", t.error.getText().toString());
        assertEquals(View.VISIBLE, t.error.getVisibility());
        // The check passes both when no dialog was ever created and when the last one is closed,
        // so the empty ID must be refused before any request.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** More tab, row 3 (Fee Calculator), then row of the sub-menu. */
    private Fragment calculatorRow(int row) {
        tab(4);
        // Tab 4 is More; its row 3 replaces the list in the same container with the Fee Calculator
        // sub-list, and the next tap picks that sub-list's row.
        TestSupport.tapRow(((MoreListFragment) top(R.id.root_frame_settings)).recycler_view, 3);
        TestSupport.tapRow(((MoreListFragment) top(R.id.root_frame_settings)).recycler_view, row);
        return top(R.id.root_frame_settings);
    }

    /** Picks the second metropolitan and its second zone; returns that zone's rate in the data file. */
    private static int pickZone(WCLFeeCalculatorFragment w) {
        // A positive rate shows that the initial load has set one, so the selection below does not
        // race it.
        TestSupport.until(() -> w.zoneSquareFeetRate > 0);
        // Spinner positions run one ahead of the data indices: position 2 is read back below as
        // Metropolitans[1], and zone position 2 as Zones[1].
        w.spinnerMetropolitan.setSelection(2);
        // This waits for the new metropolitan's zone list, whose element 2 must have zone ID 4, so
        // the zone selection lands in that list and not in the previous one.
        TestSupport.until(() -> "Rawalpindi".equals(w.metroPolitanCollection.getTitle()) && w.zoneList.getCollection().size() > 2
                && w.zoneList.getCollection().get(2).getZoneID() == 4);
        w.spinnerZone.setSelection(2);
        // The item-selected listener runs from the looper, not inside setSelection, so the zone's
        // rate is set only after this idle.
        ShadowLooper.idleMainLooper();
        JsonObject zone = StubServer.data.getAsJsonArray("Metropolitans").get(1).getAsJsonObject()
                .getAsJsonArray("Zones").get(1).getAsJsonObject();
        return zone.get("SquareFeetRate").getAsInt();
    }

    private static String text(int id) {
        // Throws a NullPointerException if no dialog has been shown yet.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void feeIsAreaTimesTheZoneRatePlusScrutinyAndTheChallanShowsIt() {
        WCLFeeCalculatorFragment w = (WCLFeeCalculatorFragment) calculatorRow(0);
        int rate = pickZone(w);
        assertEquals(rate, w.zoneSquareFeetRate);
        w.etArea.setText("333");
        w.btnCalculateFee.performClick();
        // Example with a rate of 120: fee 333 × 120 = 39960, scrutiny round(1998.0) = 1998, total
        // 41958; the long operand keeps the product from overflowing int.
        long fee = 333L * rate, scrutiny = Math.round(fee * 0.05);
        assertEquals("" + fee, text(R.id.titleCnic));
        assertEquals("" + scrutiny, text(R.id.titleService));
        assertEquals("" + (fee + scrutiny), text(R.id.titleTime));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnGenerateChallan).performClick();
        GenerateChallanFragment c = (GenerateChallanFragment) top(R.id.root_frame_settings);
        assertEquals("WCP Fee Calculator", c.title.getText().toString());
        // The challan amount is the scrutiny fee alone, not the total shown in the dialog.
        assertEquals("Amount (PKR): " + scrutiny, c.txtAmount.getText().toString());
        assertEquals("Bank: Example Bank", c.txtBankName.getText().toString());
        assertEquals("Account No: 0001-1000002", c.txtAccountNo.getText().toString());
    }

    @Test
    public void emptyAreaIsStoppedADecimalPointIsNotTypedAndBuildingPlanRowIsComingSoon() {
        WCLFeeCalculatorFragment w = (WCLFeeCalculatorFragment) calculatorRow(0);
        w.btnCalculateFee.performClick();
        assertEquals("Please Enter Area value.", ShadowToast.getTextOfLatestToast());
        // No dialog exists in this fresh test, so null proves the empty area was stopped before
        // the fee dialog.
        assertNull(ShadowDialog.getLatestDialog());
        for (char c : "250.5".toCharArray()) {
            // Digits map to KEYCODE_0 plus their value, for example '5' to KEYCODE_5; '.' maps to
            // KEYCODE_PERIOD.
            int key = c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_0 + c - '0';
            w.etArea.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // The period is dropped, so the field accepts digits only.
        assertEquals("2505", w.etArea.getText().toString());
        // Back returns to the Fee Calculator sub-list, where row 1 keeps that list on screen and
        // only shows the toast, spelled as the app spells it.
        home.onBackPressed();
        TestSupport.tapRow(((MoreListFragment) top(R.id.root_frame_settings)).recycler_view, 1);
        assertTrue(top(R.id.root_frame_settings) instanceof MoreListFragment);
        assertEquals("Comming Soon.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeTableRowsKeepTheirOwnLookWhileScrolling() {
        tab(1);
        // commitNow makes the fragment's view exist before the next line looks it up.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.root_frame_services, new NewLGCDCommercial()).commitNow();
        top(R.id.root_frame_services).getView().findViewById(R.id.ll_info).performClick();
        RecyclerView table = top(R.id.root_frame_services).getView().findViewById(R.id.table_recycler_view);
        for (int step = 0; step < 40; step++) {
            table.scrollBy(0, 100);
            // Rows are checked after every step, so views that are recycled for new positions are
            // checked again after rebinding.
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < table.getChildCount(); i++) {
                View row = table.getChildAt(i);
                int p = table.getChildAdapterPosition(row);
                // Headers are position 0 and positions 9, 17, 25 and so on: p = 9 gives 9 % 8 ==
                // 1, while p = 1 is excluded by p > 1.
                boolean header = p == 0 || p % 8 == 1 && p > 1;
                assertEquals("row " + p, header ? View.GONE : View.VISIBLE, row.findViewById(R.id.mid_line).getVisibility());
                assertEquals("row " + p, header, row.getBackground() != null);
            }
        }
        // After 40 steps of 100 pixels, position 72 is expected to be the last attached row.
        assertEquals(72, table.getChildAdapterPosition(table.getChildAt(table.getChildCount() - 1)));
    }
}
