/*
 * Hosts a five-tab home screen: a ViewPager holds one fragment per section, and a TabLayout built
 * from the adapter's page titles drives it. onCreate builds the adapter, links the tabs, gives
 * each tab a custom TextView and then paints the first tab as selected. The tab callbacks switch
 * on each tab's label text to swap grey and green styling. Selecting Services or Maps also pushes
 * a fresh nested fragment onto the back stack, and reselecting either one pops that stack.
 * onResume requests an access token from the server and stores it in app preferences, and the back
 * key pops fragments or asks before exiting.
 */
package com.renvovia.ekhidmat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.fragments.HomeFragment;
import com.renvovia.ekhidmat.fragments.RootFragmentMaps;
import com.renvovia.ekhidmat.fragments.RootFragmentServices;
import com.renvovia.ekhidmat.fragments.RootFragmentSettings;
import com.renvovia.ekhidmat.fragments.TrackFragment;
import com.renvovia.ekhidmat.models.ServiceModel;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.AccessTokenResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.Token;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeActivity extends FragmentActivity implements TabLayout.OnTabSelectedListener {


    public TabLayout tabLayout;
    public FrameLayout root_fragment;

    public ViewPager viewPager;
    /**
     * Kept in a field because onTabSelected calls its updateFragment for the Services and Maps
     * tabs.
     */
    public ViewPagerAdapter viewpagerAdapter;

    /**
     * Must run after tabLayout.setupWithViewPager, because getTabAt(0) to getTabAt(4) only return
     * tabs once the adapter's five pages exist. The labels set here are the exact strings that the
     * three tab callbacks switch on, so renaming one here means renaming its cases too. Every tab
     * starts grey, and onCreate's later call to onTabSelected turns tab 0 green.
     */
    private void setupTabIcons() {

        TextView tabHome = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabHome.setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
        tabHome.setText("Home");
        tabHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_grey, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabHome);


        TextView tabService = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabService.setTextColor(getColor(R.color.text_color_unselected));
        tabService.setText("Services");
        tabService.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_grey, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabService);

        TextView tabTrack = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTrack.setTextColor(getColor(R.color.text_color_unselected));
        tabTrack.setText("Track");
        tabTrack.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.track_grey, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabTrack);

        TextView tabMaps = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabMaps.setText("Maps");
        tabMaps.setTextColor(getColor(R.color.text_color_unselected));
        tabMaps.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.map_grey, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tabMaps);

        TextView tabSettings = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSettings.setText("Settings");
        tabSettings.setTextColor(getColor(R.color.text_color_unselected));
        tabSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.setting_grey, 0, 0);
        tabLayout.getTabAt(4).setCustomView(tabSettings);
    }

    @Override
    public void onTabSelected(TabLayout.Tab iTab) {
        // The label text, not the tab position, chooses the case. A label that matches no case
        // reaches default and returns before root_fragment is hidden.
        switch (((TextView) iTab.getCustomView()).getText().toString()) {
            case "Home":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.hmr_fg_txt_clr));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_green, 0, 0);
                viewPager.setVisibility(View.VISIBLE);
                break;
            case "Services":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.hmr_fg_txt_clr));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_green, 0, 0);
                // Replaces the Services page's inner container and adds a back-stack entry, so
                // each selection of this tab adds one entry that the back key or a reselect can
                // pop.
                viewpagerAdapter.updateFragment("Services");
                viewPager.setVisibility(View.VISIBLE);
                break;
            case "Track":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.hmr_fg_txt_clr));
                viewPager.setVisibility(View.VISIBLE);
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.track_green, 0, 0);
                break;
            case "Maps":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.hmr_fg_txt_clr));
                viewpagerAdapter.updateFragment("Maps");
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.map_green, 0, 0);

                viewPager.setVisibility(View.VISIBLE);
                break;
            case "Settings":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.hmr_fg_txt_clr));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.setting_green, 0, 0);
                viewpagerAdapter.updateFragment("Settings");

                viewPager.setVisibility(View.VISIBLE);
                break;
            default:
                return;

        }
        // Reached for all five known labels, so the root_fragment frame is hidden whenever one of
        // them is selected.
        root_fragment.setVisibility(View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab iTab) {
        // Mirrors onTabSelected by restoring the grey text and icon. An unknown label matches no
        // case and changes nothing.
        switch (((TextView) iTab.getCustomView()).getText().toString()) {
            case "Home":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_grey, 0, 0);

                break;
            case "Services":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_grey, 0, 0);

                break;
            case "Track":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.track_grey, 0, 0);
                break;
            case "Maps":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.map_grey, 0, 0);

                break;
            case "Settings":

                ((TextView) iTab.getCustomView()).setTextColor(ContextCompat.getColor(this, R.color.text_color_unselected));
                ((TextView) iTab.getCustomView()).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.setting_grey, 0, 0);

                break;

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab iTab) {
        // Only Services and Maps react to a reselect, because only those two tabs push back-stack
        // entries through updateFragment.
        switch (((TextView) iTab.getCustomView()).getText().toString()) {
            case "Services":
                clearFragments();

                break;
            case "Maps":
                clearFragments();


                break;
        }
    }

    /**
     * This is called when Services or Maps is reselected. fm.getBackStackEntryCount() is read
     * again on every pass, so the bound moves as fm.popBackStack() runs.
     */
    private void clearFragments() {

        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }


    }

    /**
     * The counter starts at 1, so for the same starting fm.getBackStackEntryCount() this makes one
     * pass fewer than clearFragments.
     */
    private void clearFragmentsForHome() {

        FragmentManager fm = getSupportFragmentManager();
        for (int i = 1; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    /**
     * Sends the device token to the server. The returned access token is saved under the
     * preference key "key" only when the HTTP status equals Constants.STATUS_CODE_SUCCESS and the
     * response header code is 100. Any other status or code, or a network failure, writes nothing.
     */
    private void getAccessToken() {

        Token token = new Token();
        token.setDeviceToken(Utils.getDeviceToken(this));
        ServerTask.getInstance().getServices().getAccessToken(token, new Callback<AccessTokenResponse>() {
            @Override
            public void success(AccessTokenResponse accessTokenResponse, Response response) {

                // The status test comes first and || short-circuits, so the response header is
                // read only after a success status.
                if (response.getStatus() != Constants.STATUS_CODE_SUCCESS || accessTokenResponse.getResponseHeader().getCode().intValue() != 100) {

                    return;
                }
                String encodedAccessToken = accessTokenResponse.getResponseDetail().getAccessToken();

                // a token that cannot be stored is silently dropped
                try {
                    Utils.getAppPreferences(HomeActivity.this).setStringPreference("key", encodedAccessToken);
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
     * The page order here fixes the tab indices 0 to 4 that setupTabIcons uses. These titles
     * become the tab texts through getPageTitle, and setupTabIcons then replaces them with custom
     * views carrying the same words.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewpagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpagerAdapter.addFrag(new HomeFragment(), "Home");
        viewpagerAdapter.addFrag(new RootFragmentServices(), "Services");
        viewpagerAdapter.addFrag(new TrackFragment(), "Track");
        viewpagerAdapter.addFrag(new RootFragmentMaps(), "Maps");
        viewpagerAdapter.addFrag(new RootFragmentSettings(), "Settings");
        viewPager.setAdapter(viewpagerAdapter);


    }


    /**
     * Holds fragments and titles in two lists that addFrag always fills together, so index i of
     * each list describes the same page. getCount follows the fragment list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than creating a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);
        }

        // only the Services and Maps tabs host a nested fragment
        public void updateFragment(String title) {
            FragmentTransaction transaction;
            if (title.equals("Services")) {
                transaction = getSupportFragmentManager().beginTransaction();
                // The tag comes from title.getClass().getSimpleName(), which is "String" for
                // either tab, so both nested fragments are tagged the same.
                transaction.replace(R.id.root_frame_services, new RootFragmentServices(), title.getClass().getSimpleName());
            } else if (title.equals("Maps")) {
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.root_frame_maps, new RootFragmentMaps(), title.getClass().getSimpleName());
            } else {
                return;
            }
            // The back-stack entry lets onBackPressed undo the swap and lets clearFragments remove
            // it.
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }


    /**
     * json is passed to the parser as the JSON text itself, and no file is opened. The
     * result is cast unchecked, so a type mismatch shows up as ClassCastException where the caller
     * assigns it.
     */
    public <GenericClass> GenericClass getObjectFromJsonFile(String json) {

        Gson gson = new Gson();
        // Parsing first means malformed text throws here. A top-level JSON array fails the
        // JsonObject cast, and both happen before Gson runs.
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(json);

        // Always deserializes into ServiceModel, whatever GenericClass the caller expects.
        return (GenericClass) gson.fromJson(json, ServiceModel.class);
    }

    /**
     * Reads the e_kidmat_services.json asset into a UTF-8 string. The buffer is sized from
     * available() and filled with one read. Returns null when the asset cannot be opened or read.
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
    public void onBackPressed() {
        // An empty back stack means no nested fragment is stacked, so back asks before finishing.
        // For any other count, exactly one entry is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setMessage("Are you sure, you want to exit?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    HomeActivity.this.finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 0) {
            getSupportFragmentManager().popBackStack();
        }
        // Runs on every back press, including while the exit dialog is showing.
        viewPager.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must come before setupWithViewPager so that the tabs are created from the adapter's five
        // titles.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        root_fragment = (FrameLayout) findViewById(R.id.root_fragment);
        tabLayout.setupWithViewPager(viewPager);
        // Attached after setupWithViewPager has already selected tab 0. That is why the explicit
        // onTabSelected call below is what turns tab 0 green and hides root_fragment.
        tabLayout.setOnTabSelectedListener(this);

        setupTabIcons();
        onTabSelected(tabLayout.getTabAt(0));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the token is requested again each time the screen returns to
        // the foreground.
        getAccessToken();
    }
}
