/*
 * Shows a bundled HTML asset in a WebView below a title and a second title line. The constructors
 * set the title texts and the asset location. onSaveInstanceState writes these four fields to the
 * bundle and onCreate reads them back, so a copy recreated through the no-argument constructor
 * keeps them. onCreateView builds the asset path from folderName and filename, loads it only if
 * the asset opens, and hands every link the page navigates to over to an external viewer. The back
 * button defers to the activity's own Back handling.
 */
package com.renvovia.ekhidmat.fragments;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;

import java.io.IOException;
import java.io.InputStream;

public class WebViewFragment extends Fragment implements View.OnClickListener {
    public String name, uName, filename,folderName;
    public TextView title, titleU;
    public RelativeLayout btn_back;
    public WebView sampleView;

    /** Used by the fragment manager when it recreates the fragment; onCreate restores the fields. */
    public WebViewFragment() {
    }

    public WebViewFragment(String name) {
        this.name = name;
    }

    public WebViewFragment(String name, String folderName) {
        this.name = name;
        this.folderName = folderName;
    }

    public WebViewFragment(String filename, String name, String uName, String folderName) {
        this.name = name;
        this.folderName = folderName;
        this.uName = uName;
        this.filename = filename;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the fragment is recreated; on first creation the values
        // set by the constructor are kept.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            uName = savedInstanceState.getString("uName");
            filename = savedInstanceState.getString("filename");
            folderName = savedInstanceState.getString("folderName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("uName", uName);
        outState.putString("filename", filename);
        outState.putString("folderName", folderName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.webview_fragment, container, false);
        btn_back = rootView.findViewById(R.id.btn_back);
        title = rootView.findViewById(R.id.title);
        titleU = rootView.findViewById(R.id.titleU);
        title.setText(name);
        titleU.setText(uName);
        btn_back.setOnClickListener(this);

        sampleView = (WebView) rootView.findViewById(R.id.webview_id);
        sampleView.setBackgroundColor(Color.TRANSPARENT);
        sampleView.getSettings().setLoadsImagesAutomatically(true);
        sampleView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = sampleView.getSettings();
        // With a wide viewport and overview mode, the page is laid out at its declared viewport
        // width and then zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);

        sampleView.requestFocus();
        sampleView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
        sampleView.getSettings().setBuiltInZoomControls(true);
        sampleView.getSettings().setDisplayZoomControls(false);

        sampleView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(request.getUrl());
                        view.getContext().startActivity(intent);
                        return true;
                    }
                }
        );
        String assetFileName = folderName+"/" + filename + ".html";
        String path="file:///android_asset/"+folderName+"/"+filename + ".html";

        // The asset is opened only to check that it exists before loading it
        InputStream ims = null;
        try {
            // open throws IOException when the asset does not exist, which skips loadUrl and shows
            // the "No data found" toast instead.
            ims = getResources().getAssets().open(assetFileName);
            sampleView.loadUrl(path);

        } catch (IOException e) {
            Toast.makeText(getActivity(),"No data found", Toast.LENGTH_LONG).show();
        } finally {
            try {
                // The stream is still null when open threw, so there is nothing to close.
                if (ims != null) {
                    ims.close();
                }
            } catch (IOException e) {
            }
        }


        return rootView;


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            getActivity().onBackPressed();
        }
    }
}
