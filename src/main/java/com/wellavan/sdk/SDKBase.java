/*
 * Base for a channel SDK adapter: the page's pay JSON and report JSON are merged into the same
 * RoleInfo, so a field sent in a report is still there for a later order, and the reverse.
 * Subclasses supply init, login, logout, exit and the game URL, and may override the lifecycle
 * hooks. InitInfo stores the activity and handler that subclasses work with; both stay null until
 * it is called.
 */
package com.wellavan.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.wellavan.plugs.RoleInfo;
import com.wellavan.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道SDK基类：页面的支付与上报数据读入 role，生命周期默认不做事
 */
public abstract class SDKBase {

    protected Activity activity;
    protected Handler handler;
    protected RoleInfo role = new RoleInfo();
    /**
     * 刘海高度
     */
    public int WaterDropHeight;

    public void InitInfo(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * By default the adapter asks for no orientation of its own: false here and
     * SCREEN_ORIENTATION_UNSPECIFIED from GetOrientation.
     */
    public boolean HasOrientation() {
        return false;
    }

    public int GetOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public abstract void Exit();

    public abstract String GetUrl();

    public abstract boolean HasExit();

    public abstract boolean HasSplash();

    public abstract void InitSDK();

    public abstract void Login();

    public abstract void Logout();

    /**
     * @return the order as read, or null when it is not valid JSON (role then stays as it was)
     */
    public JSONObject Pay(String payInfo) {
        return readRole(payInfo);
    }

    /**
     * The parsed JSON is dropped here; only its effect on role remains for subclasses.
     */
    public void SubmitInfo(String info) {
        readRole(info);
    }

    private JSONObject readRole(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // read runs only after the whole text has parsed, so bad text can never leave role
            // half updated.
            role.read(json);
            return json;
        } catch (JSONException e) {
            Logger.e("JSON 解析失败：", text, " ", e.getMessage());
            return null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public void attachBaseContext(Context base) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
