/*
 * Bridges the page and the SDK adapter both ways: calls from page script move to the UI thread and
 * go to SDKFactory's adapter, and the Do* methods turn results into a JavaScript call run on the
 * WebView. There is one shared instance, and Init must run before anything else, because every
 * other method uses the activity it stores.
 */
package com.wellavan.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 页面与SDK之间的桥：页面通过 window.GameSDK 调用 Login、Logout、Pay、SubmitInfo，
 * SDK 的结果以同名页面函数 DoInit、DoLogin、DoSwitchUser、DoLogout、DoExit 通知页面。
 */
public class SDKMgs {

    public static final String JS_NAME = "GameSDK";

    private static final SDKMgs ins = new SDKMgs();

    private WebView webView;
    private Activity activity;

    public static SDKMgs GetIns() {
        return ins;
    }

    public void Init(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
        webView.addJavascriptInterface(this, JS_NAME);
    }

    /**
     * The WebView calls bridge methods off the UI thread, so each call is posted to the UI thread
     * before it reaches the SDK.
     */
    @JavascriptInterface
    public void Login() {
        activity.runOnUiThread(() -> SDKFactory.GetSDK().Login());
    }

    @JavascriptInterface
    public void Logout() {
        activity.runOnUiThread(() -> SDKFactory.GetSDK().Logout());
    }

    @JavascriptInterface
    public void Pay(String payInfo) {
        activity.runOnUiThread(() -> SDKFactory.GetSDK().Pay(payInfo));
    }

    @JavascriptInterface
    public void SubmitInfo(String info) {
        activity.runOnUiThread(() -> SDKFactory.GetSDK().SubmitInfo(info));
    }

    public void DoInit() {
        callPage("DoInit");
    }

    public void DoLogin(boolean suc, HashMap<String, Object> map) {
        callPage("DoLogin", suc, new JSONObject(map));
    }

    public void DoSwitchUser(boolean suc, HashMap<String, Object> map) {
        callPage("DoSwitchUser", suc, new JSONObject(map));
    }

    public void DoLogout(boolean suc) {
        callPage("DoLogout", suc);
    }

    public void DoExit() {
        callPage("DoExit");
    }

    private void callPage(String function, Object... args) {
        // Arguments are joined with commas as their string forms, and a JSONObject prints as an
        // object literal, so DoLogin(true, map) yields DoLogin(true,{...}) and a call with no
        // arguments yields DoInit().
        String js = function + "(" + TextUtils.join(",", args) + ")";
        activity.runOnUiThread(() -> webView.evaluateJavascript(js, null));
    }
}
