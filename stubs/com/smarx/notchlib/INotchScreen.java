// Small replacement for notchlib's INotchScreen (com.smarx.notchlib), which is not served here.
package com.smarx.notchlib;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface INotchScreen {

    void setDisplayInNotch(Activity activity);

    void getNotchInfo(Activity activity, NotchScreenCallback callback);

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
