/*
 * Hosts the game page in a Tencent X5 WebView and relays each activity lifecycle event to the
 * object returned by SDKFactory.GetSDK(). onCreate runs in a fixed order. First the X5 core is set
 * up. Then the SDK gets this activity and a main-thread Handler, and orientation and full-screen
 * mode are applied. Last, initSDK inflates the layout, wires the web clients and calls LoadURL,
 * which loads the page with a timestamp query and then starts the SDK's own init. The static main
 * field and the SDK's WaterDropHeight are written here for other code to read.
 */
package com.wellavan.x5yx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.wellavan.sdk.SDKFactory;
import com.wellavan.sdk.SDKMgs;
import com.wellavan.tools.Logger;
import com.wellavan.tools.NotchUtil;
import com.wellavan.tools.PlatformUtil;
import com.hodo.chuanqi.R;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 游戏 MainActivity
 */
public class MainActivity extends Activity {

    /**
     * Set in onCreate to the most recently created instance and not cleared in onDestroy.
     */
    public static MainActivity main;//Activity上下文
    /**
     * Both arrays must stay in ascending order, because IsLandscapes and IsPortraits search them
     * with Arrays.binarySearch. The listed platform constants (0, 6, 8, 11 and 1, 7, 9, 12) are
     * ascending.
     */
    public static int[] landscapes = new int[]{ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE};
    public static int[] portraits = new int[]{ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT};
    private X5WebView mX5WebView;//X5 WebView 实例

    private NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();//刘海屏适配

    /**
     * 加载游戏地址并初始化SDK
     */
    private void LoadURL() {

        // A v parameter with the current millisecond time is appended. A URL with a query such as
        // page?a=1 becomes page?a=1&v=<millis>; one without becomes page?v=<millis>.
        String url = SDKFactory.GetSDK().GetUrl();
        if (url.indexOf("?") > -1)
            url += "&v=";
        else
            url += "?v=";
        Logger.e("X5 WebView inited!");
        // SDKMgs gets the web view and this activity before the page starts loading, and the SDK's
        // InitSDK runs only after loadUrl is issued. mX5WebView must already be set by initSDK.
        SDKMgs.GetIns().Init(mX5WebView, this);
        mX5WebView.loadUrl(url + System.currentTimeMillis());
        SDKFactory.GetSDK().InitSDK();
    }

    /**
     * 适配刘海屏
     */
    private void WaterDrop() {
        // 判断是否为 刘海屏设备
        boolean isNotch = NotchUtil.hasNotchScreen(MainActivity.this);
        // Without a notch nothing changes, and WaterDropHeight keeps whatever value it had.
        if (!isNotch)
            return;
        // 1. 设置应用窗口使用刘海区域
        notchScreenManager.setDisplayInNotch(this);
        // 2. 获取刘海屏信息
        notchScreenManager.getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                // When the library reports no notch, WaterDropHeight is reset to 0. In landscape
                // it takes rect.right, and in portrait rect.bottom; with several rectangles the
                // last one wins. For example, a landscape rectangle (0, 0, 80, 1080) gives 80. If
                // the requested orientation is in neither list, nothing is set.
                if (!notchScreenInfo.hasNotch) {
                    SDKFactory.GetSDK().WaterDropHeight = 0;
                    return;
                } else {
                    if (notchScreenInfo.hasNotch) {
                        // 若有刘海屏，就逐个遍历刘海参数
                        if (IsLandscapes()) {
                            for (Rect rect : notchScreenInfo.notchRects) {
                                if (mX5WebView != null) {
                                    // The cast requires the web view's parent to be a
                                    // LinearLayout. The margin on the notch side is zeroed on
                                    // every pass.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mX5WebView.getLayoutParams();
                                    layoutParams.leftMargin = 0;
                                    mX5WebView.setLayoutParams(layoutParams);
                                }
                                SDKFactory.GetSDK().WaterDropHeight = rect.right;
                            }
                            return;
                        } else if (IsPortraits()) {
                            for (Rect rect : notchScreenInfo.notchRects) {
                                if (mX5WebView != null) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mX5WebView.getLayoutParams();
                                    layoutParams.topMargin = 0;
                                    mX5WebView.setLayoutParams(layoutParams);
                                }
                                SDKFactory.GetSDK().WaterDropHeight = rect.bottom;
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 刘海屏设置
     */
    private void WaterDropAndHideNavKey() {
        //适配刘海屏
        WaterDrop();

        //隐藏底部系统按钮
        hideNavKey(this);
    }

    /**
     * 全屏：Android 9 及以上且分辨率比例不小于1.9时，全屏并设置刘海区域显示模式
     */
    private void fullScreen() {
        boolean isNotch = false;
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // 屏幕宽度（像素）
        int width = displayMetrics.widthPixels;
        // 屏幕高度（像素）
        int height = displayMetrics.heightPixels;
        /*判断phone是否是全面屏*/
        float max = Math.max(width, height);
        float min = Math.min(width, height);
        // Dividing the long side by the short side makes the ratio independent of orientation.
        // 2340 x 1080 gives about 2.17 and turns on full screen on Android 9 or later. 1920 x 1080
        // gives about 1.78 and leaves the window unchanged.
        float aspectRatio = max / min;
        Logger.e("=====================", " w :", width, " h:", height, " 手机分辨率比例:" + aspectRatio);
        // Below Android 9 only the version is logged; layoutInDisplayCutoutMode, used below,
        // exists from that level on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Logger.e("=====================", "android:", Build.VERSION.SDK_INT);
        } else {
            if (aspectRatio < 1.9) {

            } else {

                // 判断是否为 刘海屏设备
                isNotch = NotchUtil.hasNotchScreen(MainActivity.this);
                // The notch check only picks a log line; the window settings that follow are the
                // same either way.
                if (isNotch) {
                    Logger.e("=====================", "是刘海屏");
                } else {
                    Logger.e("=====================", "不是刘海屏");
                }

                //全屏
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                WindowManager.LayoutParams lp = window.getAttributes();
                // 内容不延伸到刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(lp);
            }


        }


    }

    /**
     * 隐藏底部系统按钮
     */
    private void hideNavKey(Context context) {
        //隐藏底部系统按钮
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // API 12 to 18 uses the older single call; on API 11 and below nothing is done.
            View v = ((Activity) context).getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = ((Activity) context).getWindow().getDecorView();
            // From KitKat on, the sticky immersive flags hide the status and navigation bars, show
            // them only briefly after a swipe, and lay content out as if the bars were absent.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initX5WebViewCore() {
        // Every callback registered here only logs, so nothing in this class waits for the core
        // download, install or load to finish.
        Logger.e("初始化腾讯TBS");
        /**
         * sdk内核初始化周期回调，包括 下载、安装、加载
         */
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            /**
             * 内核初始化成功
             */
            @Override
            public void onCoreInitFinished() {
                Logger.e(" onCoreInitFinished");
            }

            /**
             * x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，将会使用系统内核。
             */
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Logger.e(" onViewInitFinished is " + isX5Core);
            }
        });
        //内核尚未初始化时预初始化
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(this, null);
        }
        QbSdk.setTbsListener(new TbsListener() {
            /**
             * 下载进度回调
             * @param percent 下载百分比
             */
            @Override
            public void onDownloadProgress(int percent) {
                Logger.e("tbs onDownloadProgress");
            }

            /**
             * 下载完成回调
             */
            @Override
            public void onDownloadFinish(int code) {
                Logger.e("tbs onDownloadFinish");
            }

            /**
             * 安装完成回调
             */
            @Override
            public void onInstallFinish(int code) {
                Logger.e("tbs onInstallFinish");
            }
        });
        //模拟器下强制使用系统内核
        if (EmulatorDetectUtil.isEmulator(this)) {
            Logger.e("当前使用的是模拟器强制使用系统内核");
            QbSdk.forceSysWebView();
        } else {
            Logger.e("当前使用的是安卓手机,自动识别内核");
        }
        PlatformUtil.readSDCard();
        PlatformUtil.readSystem();
    }

    /**
     * Checks the orientation requested with setRequestedOrientation, not the current rotation;
     * unspecified or plain sensor orientation matches neither list.
     */
    public boolean IsLandscapes() {
        return Arrays.binarySearch(landscapes, getRequestedOrientation()) > -1;
    }

    public boolean IsPortraits() {
        return Arrays.binarySearch(portraits, getRequestedOrientation()) > -1;
    }


    @Override
    public void attachBaseContext(Context base) {
        SDKFactory.GetSDK().attachBaseContext(base);
        super.attachBaseContext(base);
    }

    public void initSDK() {
        // The layout is set again even though onCreate already set it, so mX5WebView and its
        // clients belong to this second inflation. The clients are attached before LoadURL, so the
        // first navigation already goes through them.
        setContentView(R.layout.activity_main);
        mX5WebView = findViewById(R.id.mainX5WebView);

        //是否使用X5内核
        if (mX5WebView.getX5WebViewExtension() != null) {
            Logger.e("使用X5内核");
        } else {
            Logger.e("使用系统内核");
        }
        mX5WebView.setWebViewClient(webViewClient);
        mX5WebView.setWebChromeClient(webChromeClient);
        LoadURL();
    }

    //网页弹窗、全屏和控制台日志处理
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog can't be dismissed by back or an outside touch, and result.confirm is
            // called only from its button, so the page's alert call waits until the player presses
            // it. Returning true tells the web view the alert was handled here.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            builder.setPositiveButton("17039370", (dialog, which) -> result.confirm());
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            Logger.e("webview.onShowCustomView 拉起了 全屏!!!");
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            Logger.e("webview.onHideCustomView 关闭了 全屏!!!");
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output goes to the debug log and is then passed to the default handler.
            Logger.d(consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };

    //非http链接交给第三方APP打开，其余在WebView内加载
    private WebViewClient webViewClient = new WebViewClient() {

        // Both branches return true, so the web view never navigates on its own. http(s) links are
        // loaded through loadUrl, and for other schemes true is returned even when no app opened
        // the link.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // Both http and https pass this check. Any other scheme is handed to another app
            // through ACTION_VIEW, if one is installed. Only all-lowercase and all-uppercase
            // prefixes count.
            if (!url.startsWith("http") && !url.startsWith("HTTP")) {

                Logger.e("第三方APP拉起!");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    webView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("没有能打开此链接的APP: " + url);
                }
                return true;

            } else {
                webView.loadUrl(url);
            }
            return true;
        }
    };


    /**
     * This and each lifecycle override below forwards to the SDK object first and then to
     * Activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKFactory.GetSDK().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKFactory.GetSDK().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /*APP启动*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The X5 environment and TBS settings are set up before initSDK creates the web view.
        // InitInfo gives the SDK this activity and a main-looper Handler before orientation, full
        // screen and the SDK's onCreate run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 静态化
        main = this;
        initX5WebViewCore();
        //传入Activity上下文
        SDKFactory.GetSDK().InitInfo(this, new Handler(Looper.getMainLooper()));

        // 按SDK配置设置屏幕方向
        if (SDKFactory.GetSDK().HasOrientation())
            setRequestedOrientation(SDKFactory.GetSDK().GetOrientation());


        fullScreen();
        SDKFactory.GetSDK().onCreate(savedInstanceState);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(map);
        initSDK();


        final LinearLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        mainLayout.getWindowVisibleDisplayFrame(r);
                        // heightDiff is the root height minus the bottom of the visible frame.
                        // With a 2000 px root and a visible bottom of 1200, heightDiff is 800,
                        // above the 300 px threshold, so the layout moves up 800 px. A difference
                        // of 100 is below it and resets the shift to 0.
                        int heightDiff = mainLayout.getRootView()
                                .getHeight() - r.bottom;
                        if (heightDiff > mainLayout.getRootView()
                                .getHeight() * 0.15) { // 被遮挡超过15%时视为软键盘弹出，整体上移
                            mainLayout.setTranslationY(-heightDiff);
                        } else {
                            mainLayout.setTranslationY(0);
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        SDKFactory.GetSDK().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is never reached, so its default handling doesn't run.
        // The key does nothing when HasExit is false and otherwise calls Exit. Other keys go to
        // the SDK and then to Activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!SDKFactory.GetSDK().HasExit())
                return false;
            SDKFactory.GetSDK().Exit();
            return false;
        }
        SDKFactory.GetSDK().onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDKFactory.GetSDK().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        SDKFactory.GetSDK().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKFactory.GetSDK().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        SDKFactory.GetSDK().onRestart();
        super.onRestart();
    }

    @Override
    public void onResume() {
        SDKFactory.GetSDK().onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKFactory.GetSDK().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        SDKFactory.GetSDK().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        SDKFactory.GetSDK().onStop();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDKFactory.GetSDK().onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
