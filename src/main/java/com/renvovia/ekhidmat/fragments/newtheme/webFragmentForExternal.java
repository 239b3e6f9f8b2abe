/*
 * The three constructor strings are kept in fields and read in onCreateView. That method fills the
 * English and Urdu header titles, sets up the WebView and loads linkURL.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.MyBrowserClient;

/**
 * Shows an external web page for a "link" entry of the catalogue, with the English and Urdu titles
 * in the header. Links in the page stay inside the WebView.
 */
public class webFragmentForExternal extends Fragment implements View.OnClickListener {
    public String linkURL, name, uName;
    public TextView title, titleU;
    public RelativeLayout btn_back;
    public WebView webView;

    public webFragmentForExternal(String linkURL, String name, String uName) {
        this.linkURL = linkURL;
        this.name = name;
        this.uName = uName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        btn_back = view.findViewById(R.id.btn_back);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        title.setText(name);
        titleU.setText(uName);
        btn_back.setOnClickListener(this);

        webView = view.findViewById(R.id.webview_id);
        // JavaScript and DOM storage are switched on, and the client is set, before loadUrl, so
        // they already apply to the first page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyBrowserClient());
        webView.loadUrl(linkURL);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Leaves through the activity's back handling. The WebView's own page history is not
        // consulted, so one tap closes the page even after in-page navigation.
        if (v.getId() == R.id.btn_back) {
            getActivity().onBackPressed();
        }
    }
}
