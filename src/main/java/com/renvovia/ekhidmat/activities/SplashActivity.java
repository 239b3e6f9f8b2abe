package com.renvovia.ekhidmat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Entry screen. It checks runtime permissions, waits two seconds, then opens registration or
 * messaging and closes itself.
 */
public class SplashActivity extends BaseActivity {

    public final int REQUEST_READ_PHONE_STATE = 1;
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    public final int REQUEST_LOCATION_STATE = 99;

    /**
     * Posts the routing step 2000 ms later on a Handler tied to the calling thread's looper. That
     * keeps the splash layout on screen for two seconds.
     */
    private void callNextActivity() {
        int SPLASH_TIME_OUT = 2000;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Nothing opens once the user has left the splash screen.
                if (!isFinishing()) startParentActivity();
            }
        }, SPLASH_TIME_OUT);
    }

    private void checkRunTimePermissions() {
        // Permissions are requested when either one is missing. Only when both are granted does
        // the app move straight on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both are requested at once under code 1, since a second request made while the
            // first is pending is cancelled.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_READ_PHONE_STATE);
        } else {
            callNextActivity();
        }
    }

    /**
     * Opens HomeBaseActivity only when cnic, firstName and key are all non-empty. Any empty value
     * sends the user to RegisterActivity.
     */
    private void startParentActivity() {
        try {
            Intent activitySelector = !Utils.getAppPreferences(SplashActivity.this).getStringPreference("cnic").isEmpty()
                    &&
                    !Utils.getAppPreferences(SplashActivity.this).getStringPreference("firstName").isEmpty()
                    &&
                    !Utils.getAppPreferences(SplashActivity.this).getStringPreference("key").isEmpty()
                    ? new Intent(SplashActivity.this, HomeBaseActivity.class)
                    : new Intent(this, RegisterActivity.class);
            startActivity(activitySelector);
        } catch (GeneralSecurityException | IOException ignored) {
            // Stored values that cannot be read count as empty, as in Utils.
            startActivity(new Intent(this, RegisterActivity.class));
        }
        // Runs once the next screen is started, so the splash never stays on the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Lets the layout extend under the status bar, which the next flag makes translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkRunTimePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 1 is answered here. Its first result is the phone state
            // permission, which decides whether the app moves on.
            case REQUEST_READ_PHONE_STATE:
                // When the system would show a rationale for both permissions, the request is
                // simply made again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    checkRunTimePermissions();

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callNextActivity();
                } else {
                    showErrorAlert();
                }
                break;
        }
    }

    /**
     * Pressing Ok runs the permission check again, which either moves on or asks again.
     */
    public void showErrorAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Permissions are mandatory to use the app. Please try again.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRunTimePermissions();
            }
        });

        builder.show();
    }


}
