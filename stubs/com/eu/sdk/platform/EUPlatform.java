// Stand-in for the channel SDK's EUPlatform (com.eu.sdk.platform), a sign-in and billing service
// that can't be had here. It answers at once: init succeeds, login signs in a local account,
// pay answers unpaid, exit has no screen of its own. The listener, the last order and the last
// report are kept where a test can reach them.
package com.eu.sdk.platform;

import android.app.Activity;
import android.content.Context;

import com.eu.sdk.PayParams;
import com.eu.sdk.UserExtraData;
import com.eu.sdk.verify.UToken;

import java.util.UUID;

public class EUPlatform {

    private static final EUPlatform instance = new EUPlatform();

    public EUInitListener listener;
    public PayParams payParams;
    public UserExtraData extraData;

    public static EUPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, EUInitListener listener) {
        this.listener = listener;
        listener.onInitResult(1, "init success");
    }

    public void login(Context context) {
        listener.onLoginResult(4, new UToken(1, "local", UUID.randomUUID().toString()));
    }

    public void logout() {
        listener.onLogout();
    }

    public void pay(Activity activity, PayParams payParams) {
        this.payParams = payParams;
        listener.onPayResult(11, "unpaid");
    }

    public void submitExtraData(UserExtraData extraData) {
        this.extraData = extraData;
    }

    public void exitSDK(Runnable callback) {
        callback.run();
    }
}
