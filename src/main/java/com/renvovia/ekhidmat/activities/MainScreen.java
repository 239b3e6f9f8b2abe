/*
 * Shows the activity_home layout and, during onCreate, reads the e_kidmat_services.json asset into
 * a string that is not kept.
 */
package com.renvovia.ekhidmat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.ekhidmat.R;

import java.io.IOException;
import java.io.InputStream;

public class MainScreen extends AppCompatActivity{

    /**
     * Sizes the buffer from available(), reads once and decodes as UTF-8. Returns null on any
     * IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("e_kidmat_services.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loadJSONFromAsset();

    }
}
