/*
 * Shows a local HTML page under a pair of titles and sends any link tap inside it to the contact
 * screen. The two-argument constructor stores the titles. onSaveInstanceState and onCreate carry
 * them across a rebuild made through the empty constructor. onCreateView then sets both titles and
 * loads the asset page named after name.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

public class MoreSettingWebFragment extends Fragment implements View.OnClickListener {

    public WebView webView;
    public TextView title,titleU;
    public RelativeLayout btn_back;
    /**
     * name is both the first title and the base of the asset file name; uName is only shown as the
     * second title.
     */
    public String name = "";
    public String uName = "";
    public String fileName = "";

    /**
     * For the framework when it makes the screen again; onCreate takes the titles back from the
     * saved state.
     */
    public MoreSettingWebFragment() {
    }

    public MoreSettingWebFragment(String name, String uName) {
        this.name = name;
        this.uName = uName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            uName = savedInstanceState.getString("uName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment rebuilt through the empty constructor still knows which page to
        // load and which titles to show.
        outState.putString("name", name);
        outState.putString("uName", uName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment_more, container, false);

        btn_back = view.findViewById(R.id.btn_back);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);


        title.setText(name);
        titleU.setText(uName);

        btn_back.setOnClickListener(MoreSettingWebFragment.this);

        webView = (WebView) view.findViewById(R.id.webview_id);
        // A fully transparent colour, so the layout behind the page shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // Scripts, DOM storage and file access are switched on for the page, which is loaded from
        // the app's own assets.
        webView.getSettings().setJavaScriptEnabled(true);

        final WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Any link inside the page opens the contact screen instead
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                openContactUs();

                return true;
            }

        });

        // E.g. name "Privacy Policy" loads faqs/Privacy Policy.html from the app's assets, so each
        // row name must match an asset file name exactly, spaces included.
        webView.loadUrl("file:///android_asset/faqs/" + name + ".html");

        return view;
    }

    /**
     * Adds the contact screen above this one with fixed titles and puts it on the back stack, so
     * back returns to this page.
     */
    private void openContactUs() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ContactUsFragment someFragment = new ContactUsFragment("Contact Us", "\u06c1\u0645 \u0633\u06d2 \u0631\u0627\u0628\u0637\u06c1 \u06a9\u0631\u06cc\u06ba");
        ft.add(R.id.root_frame_settings, someFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                // Hands the press to the activity's back handling, which goes back through the
                // back stack entry made when this screen was opened.
                getActivity().onBackPressed();
                break;
        }
    }
}
