// Stand-in for the X5 engine's WebViewClient (com.tencent.smtt), a renderer not served here.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
