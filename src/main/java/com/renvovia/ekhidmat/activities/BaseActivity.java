package com.renvovia.ekhidmat.activities;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.ekhidmat.util.Utils;

/**
 * Common base of the entry screens (splash and registration).
 */
public class BaseActivity extends AppCompatActivity {

    public void showServerErrorAlert(Activity activity) {
        Utils.showServerErrorAlert(activity);
    }
}
