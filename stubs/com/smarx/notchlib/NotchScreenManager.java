// Small replacement for notchlib's NotchScreenManager (com.smarx.notchlib), which is not served
// here: it reads the window's DisplayCutout (API 28+).
package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchScreenManager implements INotchScreen {

    private static final NotchScreenManager instance = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return instance;
    }

    @Override
    public void setDisplayInNotch(Activity activity) {
        // Below API 28 this stub does nothing, while notchlib also tries vendor-specific notch
        // APIs on older devices.
        if (Build.VERSION.SDK_INT < 28)
            return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Answers once the window is attached, when its insets are known.
     */
    @Override
    public void getNotchInfo(Activity activity, NotchScreenCallback callback) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            NotchScreenInfo info = new NotchScreenInfo();
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = Build.VERSION.SDK_INT < 28 || insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                info.hasNotch = true;
                info.notchRects = cutout.getBoundingRects();
            }
            callback.onResult(info);
        });
    }
}
