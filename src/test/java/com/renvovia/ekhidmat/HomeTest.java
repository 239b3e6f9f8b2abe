/*
 * Robolectric tests for the two home activities. They cover bottom-bar navigation and the exit
 * prompt in HomeBaseActivity, the token refresh on every resume, and account deletion from the
 * profile. They also cover HomeActivity's tab colours, its view pager, and the screens it keeps
 * across recreation. Each test signs in through TestSupport with the token "old", and key reads
 * the token that the app stores back. The HomeActivity tests build a HomeBaseActivity first.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renvovia.ekhidmat.activities.HomeActivity;
import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.activities.ProfileActivity;
import com.renvovia.ekhidmat.activities.RegisterActivity;
import com.renvovia.ekhidmat.fragments.BookAppointmentFragment;
import com.renvovia.ekhidmat.fragments.ConstructionIndustryCategoryFragment;
import com.renvovia.ekhidmat.fragments.HomeFragment;
import com.renvovia.ekhidmat.fragments.RootFragmentMaps;
import com.renvovia.ekhidmat.fragments.RootFragmentServices;
import com.renvovia.ekhidmat.fragments.RootFragmentSettings;
import com.renvovia.ekhidmat.fragments.TrackFragment;
import com.renvovia.ekhidmat.sharedpreferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the fragment class expected for each bottom-bar position, indexed by that position.
     */
    private static final Class<?>[] PAGES = {HomeFragment.class, RootFragmentServices.class,
            TrackFragment.class, RootFragmentMaps.class, RootFragmentSettings.class};

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
    }

    private static String key() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getStringPreference("key");
    }

    /** The key is fetched again on every resume. */
    private static String freshKey(String old) {
        // Waits until the stored key differs from old, then checks that the new key is one the
        // stub server issued.
        TestSupport.until(() -> !key().equals(old));
        assertTrue(StubServer.ACCESS_TOKENS.containsKey(key()));
        return key();
    }

    @Test
    public void theBottomBarOpensEachTabAndBackAsksToExit() {
        TestSupport.signIn("35202-7654321-2", "Sana", "device-3520276543212", "old");
        ActivityController<HomeBaseActivity> controller = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        HomeBaseActivity home = controller.get();
        String key = freshKey("old");
        // Going from tab 4 down to 0 visits every tab. A back-stack count of 2 after each switch
        // shows that switching tabs replaces the entry instead of adding one.
        for (int i = 4; i >= 0; i--) {
            home.bottomBar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
            assertEquals(PAGES[i], shown.getClass());
            assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
        }
        // Pausing and resuming must fetch a different key again.
        controller.pause().resume();
        freshKey(key);
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        // With one entry left, back no longer pops and asks to exit instead. Confirming finishes
        // the activity.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, you want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesThePersonAndReturnsToRegistration() {
        // The person is put into the stub first so the delete request has a record to remove.
        JsonObject person = new JsonObject();
        person.addProperty("CNICNo", "3520299999999");
        person.addProperty("DeviceToken", "device-3520299999999");
        StubServer.PERSONS.put("3520299999999", person);
        TestSupport.signIn("35202-9999999-9", "Omar", "device-3520299999999", "old");
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        home.findViewById(R.id.imgProfile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        profile.findViewById(R.id.btnDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // btnView is the confirming button of the delete dialog.
        ask.findViewById(R.id.btnView).performClick();
        TestSupport.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertFalse(ask.isShowing());
        // The person is gone on the server and the stored CNIC and key are both reset to empty.
        assertFalse(StubServer.PERSONS.containsKey("3520299999999"));
        AppPreferences prefs = new AppPreferences(profile);
        assertEquals("", prefs.getStringPreference("cnic"));
        assertEquals("", prefs.getStringPreference("key"));
    }

    @Test
    public void homeActivityTabsSwitchPagesAndColours() {
        TestSupport.signIn("35202-7654321-2", "Sana", "device-3520276543212", "old");
        // HomeActivity is opened from a screen of HomeBaseActivity, which stored the service catalogue.
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int green = home.getColor(R.color.hmr_fg_txt_clr), grey = home.getColor(R.color.text_color_unselected);
        // Tabs are visited in a mixed order, so each switch leaves a different page, and exactly
        // the selected tab must be green.
        for (int i : new int[]{0, 3, 1, 4, 2}) {
            ((View) home.tabLayout.getTabAt(i).getCustomView().getParent()).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, home.viewPager.getCurrentItem());
            assertTrue(home.viewpagerAdapter.getItem(i).isResumed());
            for (int t = 0; t < 5; t++) {
                int colour = ((TextView) home.tabLayout.getTabAt(t).getCustomView()).getCurrentTextColor();
                assertEquals(t == i ? green : grey, colour);
            }
        }
        // The Home page's dashboard opens booking over the pages.
        ((View) home.tabLayout.getTabAt(0).getCustomView().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        home.viewpagerAdapter.getItem(0).getView().findViewById(R.id.btnBook).performClick();
        ShadowLooper.idleMainLooper();
        // The booking fragment opens in root_fragment, which becomes visible over the pages.
        assertEquals(View.VISIBLE, home.root_fragment.getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.root_fragment) instanceof BookAppointmentFragment);
    }

    /**
     * Lists the simple class names in the fragment manager's order, so the comparison also checks
     * order.
     */
    private static List<String> screens(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) names.add(f.getClass().getSimpleName());
        return names;
    }

    @Test
    public void recreatingHomeActivityKeepsEachTabsScreens() {
        TestSupport.signIn("35202-7654321-2", "Sana", "device-3520276543212", "old");
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Page 0 has the Services page built beside it; page 4 has Maps beside Settings.
        for (int page : new int[]{0, 4}) {
            // Each chosen page is compared before and after recreation, and the list must match.
            controller.get().viewPager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            List<String> before = screens(controller.get());
            controller.recreate();
            ShadowLooper.idleMainLooper();
            assertEquals(before, screens(controller.get()));
        }
        // A page opened from the More list comes back with its name.
        TestSupport.tapRow(controller.get().findViewById(R.id.root_frame_settings).findViewById(R.id.recycler_view), 0);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("About Us", ((TextView) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.root_frame_settings).getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theConstructionMenusBackButtonLeavesNoEmptyStep() {
        TestSupport.signIn("35202-7654321-2", "Sana", "device-3520276543212", "old");
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The services menu opens the construction categories as a step of its own.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_frame_services, new ConstructionIndustryCategoryFragment()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        home.getSupportFragmentManager().findFragmentById(R.id.root_frame_services).getView().findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
