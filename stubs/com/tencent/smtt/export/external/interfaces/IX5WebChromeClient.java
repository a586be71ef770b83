// Stand-in for the X5 engine's IX5WebChromeClient (com.tencent.smtt), a renderer not served here.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
