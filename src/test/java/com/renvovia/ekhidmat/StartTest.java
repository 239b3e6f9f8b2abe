/*
 * These tests check where SplashActivity sends the user at launch. setUp marks the app as signed,
 * grants every permission it requests and starts the stub server. A signed-in user is routed to
 * HomeBaseActivity and a new one to RegisterActivity; in both cases the splash finishes. When some
 * permissions are denied, the splash stays open and asks for them. The helpers advance the main
 * looper by two seconds before reading the activity the splash started.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.activities.RegisterActivity;
import com.renvovia.ekhidmat.activities.SplashActivity;
import com.renvovia.ekhidmat.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
    }

    private static Intent splashOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 2 s so work the splash posts within that time runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The permissions that the splash asks for when the user has not allowed the given ones. */
    private static List<String> asked(String... missing) {
        // Revokes only these permissions, after host() granted all of them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(missing);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Not finishing means the splash stopped to ask for permissions instead of moving on.
        assertFalse(splash.isFinishing());
        // The permission request is recorded as a started-for-result intent whose extra lists the
        // requested names.
        return Arrays.asList(shadowOf(splash).getNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void theSplashAsksForEachMissingPermission() {
        // With one permission missing, the request must include it.
        assertTrue(asked(Manifest.permission.WRITE_EXTERNAL_STORAGE).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // With two missing, the request must list exactly these two, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                asked(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void firstLaunchOpensRegistration() {
        // With no stored user, the splash opens registration.
        assertEquals(RegisterActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void registeredUserLandsOnTheHomeTab() {
        // Stores the preferences that registration leaves behind.
        TestSupport.signIn("35201-1234567-1", "Ali", "device-3520112345671", "some-key");
        Intent next = splashOpens();
        assertEquals(HomeBaseActivity.class.getName(), next.getComponent().getClassName());
        // The home activity is built from the splash's own intent, so any extras it carries are
        // passed along.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The first tab's frame must hold HomeFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.root_fragment) instanceof HomeFragment);
    }
}
