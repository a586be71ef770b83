/*
 * Tells whether the activity's window reports a display cutout.
 */
package com.wellavan.tools;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 刘海屏判断
 */
public class NotchUtil {

    /**
     * @return true when the window reports a display cutout (API 28+)
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return false;
        // Root insets are null until the decor view is attached to a window, so before that this
        // returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
