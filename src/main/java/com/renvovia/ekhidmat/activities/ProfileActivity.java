package com.renvovia.ekhidmat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.ekhidmat.fragments.SettingFragment;

/**
 * Opened by the profile image of HomeBaseActivity. It shows SettingFragment, whose account
 * deletion finishes this activity.
 */
public class ProfileActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingFragment())
                    .commit();
        }
    }
}
