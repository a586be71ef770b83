// Stand-in for the X5 engine's QbSdk (com.tencent.smtt), a renderer not served here: there is no
// X5 core to load, so the callbacks report the system kernel and the settings are not used.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Answers at once, always false, while X5 answers asynchronously once its core loads.
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void preInit(Context context, PreInitCallback callback) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    public static void forceSysWebView() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
