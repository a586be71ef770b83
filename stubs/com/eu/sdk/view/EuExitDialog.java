// Stand-in for the channel SDK's EuExitDialog (com.eu.sdk.view), which can't be had here: asks
// whether to leave the game; confirming calls the exit listener, the other button closes it.
package com.eu.sdk.view;

import android.app.Activity;
import android.app.AlertDialog;

public class EuExitDialog {

    private final Activity activity;
    private Runnable exitListener;

    public EuExitDialog(Activity activity) {
        this.activity = activity;
    }

    public EuExitDialog setExitListener(Runnable exitListener) {
        this.exitListener = exitListener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> exitListener.run())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
