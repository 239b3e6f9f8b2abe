/*
 * Robolectric tests that reach the centres map through bottom-bar tab 3 and the More list through
 * tab 4 of the home screen, each step clicking a tab or a list row and then reading the view of
 * the top fragment. The map fragment's view here is a TextView that describes the camera and its
 * markers, and mapArea reads that text. The tests also check the intents started for directions,
 * dialling and email, the web pages, and the restore of a map after its state is saved.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.util.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class CentresTest {
    private HomeBaseActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        home = TestSupport.home("35201-1234567-1", "device-3520112345671");
    }

    /**
     * bottomBar is a static field of HomeBaseActivity, so it refers to the bar of the activity
     * created last.
     */
    private View tab(int index) {
        HomeBaseActivity.bottomBar.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return TestSupport.top(home).getView();
    }

    private View tapRow(View screen, int position) {
        TestSupport.tapRow(screen.findViewById(R.id.recycler_view), position);
        return TestSupport.top(home).getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String mapArea() {
        return mapArea(TestSupport.top(home));
    }

    /**
     * The map fragment is a child of the screen fragment under R.id.map, so it is found through
     * the child manager, not the activity's manager.
     */
    private static String mapArea(Fragment screen) {
        return ((TextView) screen.getChildFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void aCentreOpensTheMapWithItsMarkerAndDirections() {
        View map = tapRow(tab(3), 1);
        assertEquals("e-Khidmat Markaz, Lahore (Town Hall)", text(map, R.id.title));
        assertTrue(mapArea().startsWith("Map at lat/lng: (31.569197,74.305073), zoom 13.0\nMarker at lat/lng: (31.569197,74.305073)"));
        map.findViewById(R.id.bottom_layout).performClick();
        Intent directions = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions intent must carry the same coordinates as the marker on the map.
        assertTrue(directions.getData().toString().startsWith("http://maps.google.com/maps?q=loc:31.569197,74.305073 (e-Khidmat Markaz, Jinnah Hall"));
    }

    @Test
    public void aCentresMapComesBackWhenTheAppIsRestarted() {
        tapRow(tab(3), 1);
        Bundle state = new Bundle();
        // Saving the state and then nulling the stored location means the rebuilt activity can
        // only show the map from the saved Bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        // A new process starts without the location that the list stored.
        BaseApplication.setLocation(null);
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup(state).get();
        ShadowLooper.idleMainLooper();
        // The restored map lives in the root_frame_maps container.
        Fragment map = home.getSupportFragmentManager().findFragmentById(R.id.root_frame_maps);
        assertEquals("e-Khidmat Markaz, Lahore (Town Hall)", text(map.getView(), R.id.title));
        assertTrue(mapArea(map).startsWith("Map at lat/lng: (31.569197,74.305073), zoom 13.0"));
    }

    @Test
    public void eachGroupTabListsItsOwnCentres() {
        View maps = tab(3);
        maps.findViewById(R.id.btn3).performClick();
        tapRow(maps, 0);
        assertTrue(mapArea().contains("Marker at lat/lng: (31.4596895,74.2834128)"));
        home.onBackPressed();
        maps.findViewById(R.id.btn2).performClick();
        tapRow(maps, 1);
        assertTrue(mapArea().contains("Marker at lat/lng: (31.4453027,73.1419794)"));
    }

    @Test
    public void aPhoneRowOfACentreDialsItsNumber() {
        // In the More list, row 2 and then row 1 lead to the service-centres list.
        View centres = tapRow(tapRow(tab(4), 2), 1);
        assertEquals("Service Centres", text(centres, R.id.title));
        View pindi = tapRow(centres, 1);
        assertEquals("Rawalpindi Centre", text(pindi, R.id.title));
        // Row 0 of a centre dials its number, and row 2 opens its map.
        tapRow(pindi, 0);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:051-00000000", dial.getData().toString());
        tapRow(pindi, 2);
        assertTrue(mapArea().contains("Marker at lat/lng: (33.5973,73.0479)"));
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        // After backing out of the map, the centre's own back button must return to the
        // service-centres list.
        pindi.findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Service Centres", text(TestSupport.top(home).getView(), R.id.title));
    }

    @Test
    public void theHeadOfficeWritesAnEmailAndShowsItsAddressOnTheMap() {
        View office = tapRow(tapRow(tab(4), 2), 0);
        tapRow(office, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The email is sent through a chooser, so the SEND intent is the one wrapped in
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tapRow(office, 2);
        assertTrue(mapArea().contains("Marker at lat/lng: (31.5497,74.3436)"));
    }

    @Test
    public void aboutUsAndPrivacyPolicyLoadTheirPages() throws Exception {
        View more = tab(4);
        for (String page : new String[]{"About Us", "Privacy Policy"}) {
            View web = tapRow(more, page.equals("About Us") ? 0 : 1);
            assertEquals(page, text(web, R.id.title));
            String url = shadowOf((WebView) web.findViewById(R.id.webview_id)).getLastLoadedUrl();
            assertEquals("file:///android_asset/faqs/" + page + ".html", url);
            String html = new String(home.getAssets().open(url.substring(22)).readAllBytes(), "UTF-8");
            assertTrue(html.contains("<h3>" + page + "</h3>"));
            home.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theCentreListMadeAgainShowsEachCentreOnce() {
        tab(3);
        Fragment list = TestSupport.top(home);
        FragmentManager fm = home.getSupportFragmentManager();
        // Detaching and then attaching the fragment rebuilds its view. A count of 9 shows the rows
        // were not added a second time.
        fm.beginTransaction().detach(list).commitNow();
        fm.beginTransaction().attach(list).commitNow();
        assertEquals(9, ((RecyclerView) list.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
