/*
 * Passes each link the page follows through HttpHelper.resolve and loads the result in the same
 * WebView. Returning true stops the WebView's default load.
 */
package com.dortevel.daojia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortevel.daojia.utils.HttpHelper;

class WebViewUrlLoadingClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlLoadingClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(HttpHelper.resolve(url));
        return true;
    }
}
