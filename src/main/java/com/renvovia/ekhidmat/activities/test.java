/*
 * Displays the feedback_form_new layout as a plain AppCompat screen, with no behaviour beyond
 * inflating that layout.
 */
package com.renvovia.ekhidmat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.ekhidmat.R;

public class test extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_form_new);
    }


}
