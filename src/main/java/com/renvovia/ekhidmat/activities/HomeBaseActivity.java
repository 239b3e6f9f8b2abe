/*
 * Hosts the main screen with a custom bottom bar of five tabs, each of which swaps a new fragment
 * into the single root_fragment container. onCreate copies two JSON assets into app preferences,
 * shows a stored Base64 profile picture, builds the tabs and commits HomeFragment as the first
 * back-stack entry. Every tab change trims the back stack toward that first entry, then replaces
 * the container and pushes one more entry. The back key pops entries until one is left and then
 * asks before exiting. onResume requests and stores an access token, and tapping the profile
 * picture opens ProfileActivity.
 */
package com.renvovia.ekhidmat.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.BottomNavigation.FlareBar;
import com.renvovia.ekhidmat.BottomNavigation.Flaretab;
import com.renvovia.ekhidmat.BottomNavigation.TabEventObject;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.fragments.HomeFragment;
import com.renvovia.ekhidmat.fragments.RootFragmentMaps;
import com.renvovia.ekhidmat.fragments.RootFragmentServices;
import com.renvovia.ekhidmat.fragments.RootFragmentSettings;
import com.renvovia.ekhidmat.fragments.TrackFragment;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.AccessTokenResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.Token;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public and static, so other classes can reach the bar, the profile view and the tab list
     * without an activity reference. onCreate reassigns all three each time it runs.
     */
    public static FlareBar bottomBar;
    public FrameLayout root_fragment;
    /**
     * Index of the last tab reported by onTabChanged. It stays -1 until the first change, and
     * onBackPressed passes it to selectTab.
     */
    public int selectedIndexHome = -1;
    public static CircleImageView imgProfile;

    public static ArrayList<Flaretab> tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homebase_activity);

        bottomBar = (FlareBar) findViewById(R.id.bottomBar);
        root_fragment = (FrameLayout) findViewById(R.id.root_fragment);

        imgProfile = (CircleImageView) findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(this);

        loadJsonFrmAsset();

        String profileImage = Utils.getProfileImage(HomeBaseActivity.this);
        // Only a non-empty stored string is decoded. If decoding fails, StringToBitMap returns
        // null and the view receives a null bitmap.
        if (profileImage != null && !profileImage.isEmpty()) {
            imgProfile.setImageBitmap(StringToBitMap(profileImage));
        }

        // The list order fixes the indices 0 to 4 that onTabChanged maps to fragments. The fifth
        // tab is labelled More but opens RootFragmentSettings.
        tabs = new ArrayList<>();
        tabs.add(new Flaretab(getResources().getDrawable(R.drawable.home_grey), "Home", "#06163A"));
        tabs.add(new Flaretab(getResources().getDrawable(R.drawable.list_grey), "Services", "#06163A"));
        tabs.add(new Flaretab(getResources().getDrawable(R.drawable.track_grey), "Track", "#06163A"));
        tabs.add(new Flaretab(getResources().getDrawable(R.drawable.map_grey), "Maps", "#06163A"));
        tabs.add(new Flaretab(getResources().getDrawable(R.drawable.setting_grey), "More", "#06163A"));
        bottomBar.setTabList(tabs);
        bottomBar.attachTabs(this);

        // onBackPressed shows the exit dialog when getBackStackEntryCount() equals 1, which
        // matches this single first commit.
        FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
        // Every commit in this class tags its fragment with the simple class name of a String
        // literal, which is "String", so all of its fragments share one tag.
        homeTransaction.replace(R.id.root_fragment, new HomeFragment(), "HOME".getClass().getSimpleName());
        homeTransaction.addToBackStack(null);
        homeTransaction.commit();

        bottomBar.setTabChangedListener(new TabEventObject.TabChangedListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTabChanged(LinearLayout v, int index, int prevIndex) {

                selectedIndexHome = index;
                FragmentTransaction transaction;

                // Each branch first trims the back stack and then replaces the container. An index
                // outside 0 to 4 returns without any transaction.
                if (index == 0) {
                    clearFragmentStack();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, new HomeFragment(), "HOME".getClass().getSimpleName());
                } else if (index == 1) {
                    clearFragmentStack();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, new RootFragmentServices(), "SERVICE".getClass().getSimpleName());
                } else if (index == 2) {
                    clearFragmentStack();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, new TrackFragment(), "TRACK".getClass().getSimpleName());
                } else if (index == 3) {
                    clearFragmentStack();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, new RootFragmentMaps(), "MAPS".getClass().getSimpleName());
                } else if (index == 4) {
                    clearFragmentStack();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.root_fragment, new RootFragmentSettings(), "PROFILE".getClass().getSimpleName());
                } else return;
                // The new tab's fragment becomes a back-stack entry, so the back key undoes it
                // before the exit check can apply.
                transaction.addToBackStack(null);
                transaction.commit();
            }

        });
    }


    /**
     * Nothing runs unless getBackStackEntryCount() exceeds 1. The counter starts at 1, and
     * getBackStackEntryCount() is read again on each pass.
     */
    private void clearFragmentStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 1; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
        }
    }

    /**
     * Same exchange as the home screen's token request: the token is stored under "key" only for a
     * success status with header code 100, and failures are ignored.
     */
    private void getAccessToken() {

        Token token = new Token();
        token.setDeviceToken(Utils.getDeviceToken(this));
        ServerTask.getInstance().getServices().getAccessToken(token, new Callback<AccessTokenResponse>() {
            @Override
            public void success(AccessTokenResponse accessTokenResponse, Response response) {

                if (response.getStatus() != Constants.STATUS_CODE_SUCCESS || accessTokenResponse.getResponseHeader().getCode().intValue() != 100) {

                    return;
                }
                String encodedAccessToken = accessTokenResponse.getResponseDetail().getAccessToken();

                // a token that cannot be stored is silently dropped
                try {
                    Utils.getAppPreferences(HomeBaseActivity.this).setStringPreference("key", encodedAccessToken);
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }

            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }


    /**
     * Copies two asset files into preferences under ServiceJsonTxtKey and EServiceJsonTxtKey,
     * using two different setters. A missing asset reaches the setter as null. Storage exceptions
     * are swallowed, so onCreate always continues.
     */
    private void loadJsonFrmAsset() {

        String ServiceJsonTxt = loadJSONFromAsset("e-khidmat_services.json");
        String EServiceJsonTxt = loadJSONFromAsset("e_services.json");
        try {
            Utils.getAppPreferences(HomeBaseActivity.this).setStringPreference("ServiceJsonTxtKey", ServiceJsonTxt);
            Utils.getAppPreferences(HomeBaseActivity.this).setServiceStringPreference("EServiceJsonTxtKey", EServiceJsonTxt);

        } catch (GeneralSecurityException e) {
        } catch (IOException e) {
        }
    }


    /**
     * Decodes the Base64 text with Base64.DEFAULT, then decodes the resulting image bytes. Bad
     * Base64 is caught and yields null, and BitmapFactory returns null for bytes that are not an
     * image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Reads the named asset into a UTF-8 string. The buffer is sized from available() and filled
     * with one read. Returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset(String jsonFileName) {
        String json = null;
        try {

            InputStream is = getAssets().open(jsonFileName);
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
    public void onBackPressed() {
        // A count of 1 means only the initial HomeFragment entry remains, so the bar is moved to
        // tab 0 and exit is confirmed. Any other count, including 0, pops one entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

            bottomBar.selectTab(0, selectedIndexHome);

            AlertDialog.Builder builder = new AlertDialog.Builder(HomeBaseActivity.this);
            builder.setMessage("Are you sure, you want to exit?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    HomeBaseActivity.this.finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgProfile) {
            startActivity(new Intent(HomeBaseActivity.this, ProfileActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the token is fetched again whenever the screen returns to the
        // foreground.
        getAccessToken();
    }
}
