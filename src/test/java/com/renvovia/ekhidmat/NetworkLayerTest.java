/*
 * These Robolectric tests cover the app's storage and network plumbing. They check that
 * AppPreferences reads back a value while keeping it out of the plain preferences file and out of
 * plain text in "secret_shared_prefs". They check that the base URL constant equals the local
 * address. They also check that the stub server gives different device tokens different access
 * tokens, asking through ServerTask's Retrofit service and pumping the main looper until the
 * asynchronous callback stores a result.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.AccessTokenResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.Token;
import com.renvovia.ekhidmat.sharedpreferences.AppPreferences;
import com.renvovia.ekhidmat.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void preferencesWrittenThroughAppPreferencesReadBack() {
        // Separate AppPreferences instances do the write and the read, so the round trip does not
        // rely on state held by one object.
        new AppPreferences(RuntimeEnvironment.getApplication())
                .setStringPreference(Constants.PREFS.PREF_CNIC, "35201-1234567-1");
        assertEquals("35201-1234567-1", new AppPreferences(RuntimeEnvironment.getApplication())
                .getStringPreference(Constants.PREFS.PREF_CNIC));
        // Only the encrypted file holds it, and not as plain text.
        Context app = RuntimeEnvironment.getApplication();
        // The ordinary preferences file under PREF_NAME must stay completely empty.
        assertTrue(app.getSharedPreferences(Constants.PREFS.PREF_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        // containsValue compares whole stored values, so a plain copy of the CNIC anywhere in this
        // file would fail the test.
        assertFalse(app.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE).getAll().containsValue("35201-1234567-1"));
    }

    @Test
    public void baseUrlComesFromTheSetting() {
        assertEquals("https://localhost/", Constants.BASE_URL);
    }

    @Test
    public void eachDeviceTokenGetsItsOwnAccessToken() {
        // This class has no @Before that starts the stub server, so the test starts it here.
        TestSupport.startServer();
        String first = accessToken("device-3520112345671");
        String second = accessToken("device-3520276543212");
        assertNotNull(first);
        assertNotNull(second);
        assertNotEquals(first, second);
    }

    private static String accessToken(String device) {
        // This holds either the response or the RetrofitError, whichever callback fires, and stays
        // null while the call is still pending.
        AtomicReference<Object> result = new AtomicReference<>();
        Token token = new Token();
        token.setDeviceToken(device);
        ServerTask.getInstance().getServices().getAccessToken(token, new Callback<AccessTokenResponse>() {
            @Override
            public void success(AccessTokenResponse r, Response response) {
                result.set(r);
            }

            @Override
            public void failure(RetrofitError error) {
                result.set(error);
            }
        });
        // The wait ends on either outcome, because both callbacks set the reference.
        TestSupport.until(() -> result.get() != null);
        // If the failure callback fired, this cast throws ClassCastException and fails the test
        // instead of returning a token.
        AccessTokenResponse r = (AccessTokenResponse) result.get();
        // The header code must be 100 before the token is read from the detail.
        assertEquals(100, r.getResponseHeader().getCode().intValue());
        return r.getResponseDetail().getAccessToken();
    }
}
