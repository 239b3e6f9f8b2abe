/*
 * WebView client that loads every requested URL in the same WebView by calling loadUrl and
 * returning true, which stops the default handling.
 */
package com.renvovia.ekhidmat.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyBrowserClient extends WebViewClient
{
    public MyBrowserClient() {}

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        webview.loadUrl(url);
        return true;
    }
}
