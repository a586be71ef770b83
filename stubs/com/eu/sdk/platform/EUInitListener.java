// Stand-in for the channel SDK's EUInitListener (com.eu.sdk.platform), which can't be had here:
// the channel's answers to the game.
package com.eu.sdk.platform;

import com.eu.sdk.EUOrder;
import com.eu.sdk.ProductQueryResult;
import com.eu.sdk.verify.UToken;

import java.util.List;

public interface EUInitListener {

    void onInitResult(int result, String msg);

    void onLoginResult(int result, UToken uToken);

    void onProductQueryResult(List<ProductQueryResult> results);

    void onSwitchAccount(UToken uToken);

    void onLogout();

    void onPayResult(int result, String msg);

    void onSinglePayResult(int result, EUOrder order);

    void onExit();

    void onDestroy();

    void onResult(int result, String msg);

    void onShareResult(int result, String msg);
}
