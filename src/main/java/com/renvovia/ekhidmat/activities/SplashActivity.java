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
                startParentActivity();
            }
        }, SPLASH_TIME_OUT);
    }

    private void checkRunTimePermissions() {
        // Permissions are requested only when both are missing. If either one is already granted,
        // the app moves straight on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Each permission is requested under its own code, 1 and then 2.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_READ_PHONE_STATE);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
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

        }
        // Runs whether or not an activity was started, so the splash never stays on the back
        // stack.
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
            // Only request code 1 is answered here. Results for code 2 fall through with no
            // action.
            case 1:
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
