package com.renvovia.ekhidmat;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.activities.HomeBaseActivity;

import com.renvovia.ekhidmat.sharedpreferences.AppPreferences;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the stub server and waits for Retrofit callbacks on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Does the host's part as the start harness does: the app is signed, the user allows what it
     * asks for, and the stub server runs.
     */
    public static void host() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(app).signatures = new Signature[]{new Signature("308201")};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(app, PackageManager.GET_PERMISSIONS).requestedPermissions);
        startServer();
    }

    /** Stores a signed-in user as registration leaves it. */
    public static void signIn(String cnic, String firstName, String deviceToken, String key) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setStringPreference(Constants.PREFS.PREF_CNIC, cnic);
        prefs.setStringPreference(Constants.PREFS.PREF_FIRST_NAME, firstName);
        prefs.setStringPreference(Constants.PREFS.PREF_DEVICE_TOKEN, deviceToken);
        prefs.setStringPreference(Constants.PREFS.PREF_ACCESS_KEY, key);
    }

    /** Signs the person in and opens the host, whose onResume fetches a fresh access token. */
    public static HomeBaseActivity home(String cnic, String deviceToken) {
        signIn(cnic, "Ali", deviceToken, "");
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        until(() -> !Utils.getAccessToken(home).isEmpty());
        return home;
    }

    /** The fragment added last, i.e. the screen the user sees. */
    public static Fragment top(HomeBaseActivity home) {
        List<Fragment> all = home.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    /** Taps a list row as a finger does: down and up at its centre. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    public static void startServer() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
