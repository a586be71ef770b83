// Stand-in for the X5 engine's WebView (com.tencent.smtt), a renderer not served here: the system
// WebView, handing its callbacks on to the X5 client types.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends the system WebView, while X5's WebView is a FrameLayout wrapping its engine view.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return null: no X5 core is loaded, the system kernel is in use
     */
    public Object getX5WebViewExtension() {
        return null;
    }

    public void setWebViewClient(WebViewClient client) {
        // Only shouldOverrideUrlLoading reaches the X5 client here, while X5 also forwards page
        // start, finish and error callbacks.
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, result::confirm);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                client.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
                return client.onConsoleMessage(message::message);
            }
        });
    }
}
