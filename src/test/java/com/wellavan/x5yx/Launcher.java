/*
 * Starts MainActivity once under Robolectric with Android logging sent to standard output. It
 * checks that the static main reference was set, then prints the loaded page URL and the last
 * JavaScript sent to the page, so a run shows start-up as it happens.
 */
package com.wellavan.x5yx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the Android host, launches MainActivity; this prints what the app did.
 * Run it with: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MainActivity.main);
        WebView webView = activity.findViewById(com.hodo.chuanqi.R.id.mainX5WebView);
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("JavaScript sent to the page: " + shadowOf(webView).getLastEvaluatedJavascript());
    }
}
