/*
 * Static helpers shared by screens: reading stored strings through AppPreferences, device
 * identifiers, icon assets and one-button alert dialogs. Each preference read builds a new
 * AppPreferences and turns its GeneralSecurityException or IOException into "", so callers never
 * see those exceptions. getIMEI falls back to getUUID when the telephony read is refused, and
 * every alert goes through showAlert.
 */
package com.renvovia.ekhidmat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renvovia.ekhidmat.sharedpreferences.AppPreferences;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

public class Utils
{
    public static AppPreferences getAppPreferences(Context context) throws GeneralSecurityException, IOException
    {
        return new AppPreferences(context);
    }

    /**
     * The access token stored after GetToken; "" when nothing is stored or the store cannot be opened.
     */
    public static String getAccessToken(Context context)
    {
        return getPreference(context, Constants.PREFS.PREF_ACCESS_KEY);
    }

    public static String getDeviceToken(Context context)
    {
        return getPreference(context, Constants.PREFS.PREF_DEVICE_TOKEN);
    }

    public static String getProfileImage(Context context)
    {
        // Read under the literal key "profileImage" rather than a Constants.PREFS entry.
        return getPreference(context, "profileImage");
    }

    private static String getPreference(Context context, String key)
    {
        try
        {
            return getAppPreferences(context).getStringPreference(key);
        } catch (GeneralSecurityException | IOException e)
        {
            return "";
        }
    }

    /**
     * Stable for the device and app signing key, so every call gives the same value.
     */
    @SuppressLint("HardwareIds")
    public static String getUUID(Context context)
    {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null ANDROID_ID into "null", so a UUID is still produced.
        // nameUUIDFromBytes gives the MD5-based type 3 UUID, so equal ids give equal UUIDs.
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Apps may no longer read the IMEI on Android 10 and later; the device UUID is sent then.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context)
    {
        try
        {
            // Throws SecurityException when the read is not permitted, and the catch turns that
            // into the UUID.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e)
        {
            return getUUID(context);
        }
    }

    /**
     * The bitmap of the asset "Icons/<name>.png", or null when it cannot be opened.
     */
    public static Bitmap loadImages(String name, Context context)
    {
        // For name "home" the asset path is "Icons/home.png". Try-with-resources closes the stream
        // after decoding, and decodeStream returns null for data it cannot decode.
        try (InputStream in = context.getAssets().open("Icons/" + name + ".png"))
        {
            return BitmapFactory.decodeStream(new BufferedInputStream(in));
        } catch (IOException e)
        {
            return null;
        }
    }

    public static void showInternetErrorAlert(Context context)
    {
        showAlert(context, "", "No internet connection. Please check your connection and try again.");
    }

    public static void showServerErrorAlert(Activity activity)
    {
        showAlert(activity, "", Constants.ERROR_SERVER_NOT_RESPONDING);
    }

    public static void showErrorAlert(Activity activity, String message)
    {
        showAlert(activity, "", message);
    }

    public static void showSuccessAlert(Activity activity, String message, String title)
    {
        // The arguments arrive as message then title and are swapped into showAlert's title,
        // message order.
        showAlert(activity, title, message);
    }

    /**
     * Builds a dialog with the given title and message and a single Ok button that only dismisses
     * it; nothing is reported back to the caller.
     */
    private static void showAlert(Context context, String title, String message)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
