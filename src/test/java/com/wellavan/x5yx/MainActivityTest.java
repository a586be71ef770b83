/*
 * Checks MainActivity's own behaviour under Robolectric: the URL it loads, X5 and storage logging,
 * full screen on tall screens, the page's alerts and console, where links go, lifting the layout
 * above the keyboard, and lifecycle calls reaching the channel SDK. Each test builds a fresh
 * activity, but the adapter in SDKFactory is static and shared, so a test that swaps it must put
 * it back.
 */
package com.wellavan.x5yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.eu.sdk.EUSDK;
import com.hodo.chuanqi.R;
import com.wellavan.cache.AdapterFactory;
import com.wellavan.sdk.SDKFactory;
import com.wellavan.tools.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.mainX5WebView);
    }

    /**
     * Gives only the message texts, of every level, logged under Logger's tag.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag(Logger.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startLoadsTheGamePageWithTheTime() {
        String url = shadowOf(webView(start())).getLastLoadedUrl();
        assertTrue(url, url.matches("https://game\\.example/game/index\\.html\\?v=\\d+"));
    }

    @Test
    public void urlWithQueryGetsAmpersand() throws Exception {
        Field field = SDKFactory.class.getDeclaredField("sdk");
        field.setAccessible(true);
        Object real = field.get(null);
        field.set(null, new AdapterFactory() {
            @Override
            public String GetUrl() {
                return "https://game.example/game/index.html?a=1";
            }

            @Override
            public void InitSDK() {
            }
        });
        try {
            String url = shadowOf(webView(start())).getLastLoadedUrl();
            assertTrue(url, url.matches("https://game\\.example/game/index\\.html\\?a=1&v=\\d+"));
        } finally {
            field.set(null, real);
        }
    }

    @Test
    public void x5SetupLogsKernelAndStorage() {
        start();
        List<String> logs = logged();
        assertTrue(logs.contains(" onCoreInitFinished"));
        assertTrue(logs.contains(" onViewInitFinished is false"));
        assertTrue(logs.contains("当前使用的是安卓手机,自动识别内核"));
        assertTrue(logs.stream().anyMatch(line -> line.startsWith("SDCard total:")));
        assertTrue(logs.stream().anyMatch(line -> line.startsWith("System total:")));

        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        start();
        assertTrue(logged().contains("当前使用的是模拟器强制使用系统内核"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void tallScreenGoesFullScreenOutOfTheNotch() {
        WindowManager.LayoutParams lp = start().getWindow().getAttributes();
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER, lp.layoutInDisplayCutoutMode);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void screenBelowRatioIsLeftAlone() {
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                start().getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void alertWaitsForItsButtonAndConsoleGoesToDebugLog() {
        WebView webView = webView(start());
        boolean[] confirmed = {false};
        JsResult result = new JsResult(done -> confirmed[0] = true) {
        };
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "", "hello", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(dialog).getMessage());
        assertTrue(!shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);

        shadowOf(webView).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("page says", "", 1, ConsoleMessage.MessageLevel.LOG));
        ShadowLog.LogItem last = ShadowLog.getLogsForTag(Logger.TAG).get(ShadowLog.getLogsForTag(Logger.TAG).size() - 1);
        assertEquals(Log.DEBUG, last.type);
        assertEquals("page says", last.msg);
    }

    @Test
    public void httpLinksStayOtherSchemesOpenAnotherApp() {
        MainActivity activity = start();
        WebView webView = webView(activity);
        for (String url : new String[]{"https://game.example/b", "HTTP://GAME.EXAMPLE/C"}) {
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        }
        for (String url : new String[]{"weixin://pay", "Http://game.example/d"}) {
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mqqapi://missing"));
    }

    @Test
    public void keyboardOverFifteenPercentShiftsLayoutUp() {
        LinearLayout mainLayout = start().findViewById(R.id.mainLayout);
        int height = mainLayout.getRootView().getHeight();
        // The visible frame ends where the display does: a keyboard shortens it.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(height - height / 5);
        mainLayout.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(-(height / 5), mainLayout.getTranslationY(), 0);

        display.setHeight(height - height / 10);
        mainLayout.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, mainLayout.getTranslationY(), 0);
    }

    @Test
    public void lifecycleReachesTheChannelSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(controller.get().getBaseContext(), EUSDK.getInstance().getContext());
        controller.configurationChange(new Configuration()).newIntent(new Intent())
                .saveInstanceState(new Bundle()).windowFocusChanged(false)
                .pause().stop().restart().start().resume().pause().stop().destroy();
    }
}
