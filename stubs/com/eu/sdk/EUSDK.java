// Stand-in for the channel SDK's EUSDK (com.eu.sdk), which can't be had here: it keeps the
// context it is given and lets every lifecycle call through, doing nothing.
package com.eu.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class EUSDK {

    private static final EUSDK instance = new EUSDK();

    private Context context;

    public static EUSDK getInstance() {
        return instance;
    }

    public void attachBaseContext(Activity activity, Context base) {
        context = base;
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return the sub-channel of this build; the stand-in has only the main channel
     */
    public int getCurrChannel() {
        return 0;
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

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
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
