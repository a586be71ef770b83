/*
 * Tests the channel adapter end to end under Robolectric. Each test starts MainActivity and finds
 * the SDKMgs object registered on its WebView; it plays the page by calling that object and plays
 * the channel by calling the listener held by EUPlatform. Results are read from the last
 * JavaScript the WebView evaluated, from the order and report EUPlatform kept, and from toasts.
 * Tests run on the main thread, so runOnUiThread work finishes before each call returns.
 * EUPlatform is one shared instance, so its fields carry over from earlier calls.
 */
package com.wellavan.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.eu.sdk.PayParams;
import com.eu.sdk.platform.EUInitListener;
import com.eu.sdk.platform.EUPlatform;
import com.eu.sdk.verify.UToken;
import com.hodo.chuanqi.R;
import com.wellavan.sdk.SDKFactory;
import com.wellavan.sdk.SDKMgs;
import com.wellavan.x5yx.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The channel jobs, driven as the page and the channel drive them through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {

    /**
     * Holds every key RoleInfo reads for an order; for example, count 2 becomes buyNum 2, and
     * serverId 3 becomes the string "3".
     */
    private static final String ORDER = "{\"count\":2,\"currency\":60,\"extras\":\"x\",\"amount\":6,\"goodId\":\"g1\","
            + "\"goodName\":\"Gold\",\"goodDesc\":\"60 gold\",\"roleId\":\"r9\",\"level\":12,\"roleName\":\"Li\","
            + "\"serverId\":3,\"serverName\":\"S3\",\"vipLevel\":1,\"callbackUrl\":\"https://game.example/cb\"}";

    private MainActivity activity;
    private WebView webView;
    private SDKMgs page;
    private final EUPlatform platform = EUPlatform.getInstance();

    @Before
    public void start() {
        // By the time setup() returns, the activity is resumed and the page has been sent
        // DoInit().
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.mainX5WebView);
        page = (SDKMgs) shadowOf(webView).getJavascriptInterface(SDKMgs.JS_NAME);
    }

    private String pageGot() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /**
     * Strips the function name, the six characters "(true," and the closing parenthesis: DoLogin
     * has 7 letters, so parsing starts at index 13, the opening brace.
     */
    private JSONObject userSent(String function) throws Exception {
        String js = pageGot();
        assertTrue(js, js.startsWith(function + "(true,{"));
        return new JSONObject(js.substring(function.length() + 6, js.length() - 1));
    }

    @Test
    public void initTellsThePageAndRepeatsOnlyTheSignal() {
        assertEquals("DoInit()", pageGot());
        EUInitListener listener = platform.listener;
        page.Logout();
        SDKFactory.GetSDK().InitSDK();
        assertEquals("DoInit()", pageGot());
        assertSame(listener, platform.listener);
    }

    @Test
    public void loginSendsTokenAndSubChannel() throws Exception {
        page.Login();
        JSONObject user = userSent("DoLogin");
        assertEquals(1, user.getInt("userID"));
        assertFalse(user.getString("token").isEmpty());
        assertTrue(user.has("subChannel"));
    }

    @Test
    public void switchAccountSendsTheNewUser() throws Exception {
        platform.listener.onSwitchAccount(new UToken(7, "other", "t7"));
        JSONObject user = userSent("DoSwitchUser");
        assertEquals(7, user.getInt("userID"));
        assertEquals("t7", user.getString("token"));
        assertFalse(user.has("subChannel"));
    }

    @Test
    public void logoutTellsThePage() {
        page.Logout();
        assertEquals("DoLogout(true)", pageGot());
    }

    @Test
    public void payHandsTheOrderToTheChannel() {
        page.Pay(ORDER);
        PayParams params = platform.payParams;
        assertEquals(2, params.buyNum);
        assertEquals(60, params.coinNum);
        assertEquals("x", params.extension);
        assertEquals(6, params.price);
        assertEquals("g1", params.productId);
        assertEquals("Gold", params.productName);
        assertEquals("60 gold", params.productDesc);
        assertEquals("1", params.productType);
        assertEquals("r9", params.roleId);
        assertEquals(12, params.roleLevel);
        assertEquals("Li", params.roleName);
        assertEquals("3", params.serverId);
        assertEquals("S3", params.serverName);
        assertEquals("1", params.vip);
        assertEquals("https://game.example/cb", params.payNotifyUrl);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderJsonKeepsMissingFieldsAndIgnoresInvalidJson() {
        page.Pay(ORDER);
        page.Pay("{\"goodId\":\"g2\"}");
        assertEquals("g2", platform.payParams.productId);
        assertEquals("Gold", platform.payParams.productName);

        assertNull(SDKFactory.GetSDK().Pay("not json"));
        assertEquals("g2", platform.payParams.productId);
    }

    @Test
    public void roleReportReachesTheChannel() {
        page.SubmitInfo("{\"subType\":\"upgrate\",\"roleId\":\"r9\",\"roleName\":\"Li\",\"level\":13,\"serverId\":3,"
                + "\"serverName\":\"S3\",\"currency\":5,\"jobName\":\"mage\",\"power\":900,\"vipLevel\":2,"
                + "\"sex\":\"f\",\"upLvTime\":1700000100,\"createTime\":1700000000}");
        assertEquals(4, platform.extraData.dataType);
        assertEquals("r9", platform.extraData.roleID);
        assertEquals("Li", platform.extraData.roleName);
        assertEquals("13", platform.extraData.roleLevel);
        assertEquals(3, platform.extraData.serverID);
        assertEquals("S3", platform.extraData.serverName);
        assertEquals(5, platform.extraData.moneyNum);
        assertEquals("mage", platform.extraData.roleCareer);
        assertEquals("900", platform.extraData.power);
        assertEquals("2", platform.extraData.vip);
        assertEquals("f", platform.extraData.roleGender);
        assertEquals(1700000100L, platform.extraData.roleLevelUpTime);
        assertEquals(1700000000L, platform.extraData.roleCreateTime);
    }

    @Test
    public void reportTypesMapToDataTypesAndOthersAreDropped() {
        String[] types = {"server", "create", "login", "upgrate", "exit", "copyEnter", "copyExit"};
        for (int i = 0; i < types.length; i++) {
            page.SubmitInfo("{\"subType\":\"" + types[i] + "\"}");
            assertEquals(types[i], i + 1, platform.extraData.dataType);
        }
        platform.extraData = null;
        page.SubmitInfo("{\"subType\":\"chat\"}");
        assertNull(platform.extraData);
    }

    @Test
    public void resultCodesShowToastsOnlyForKnownCodes() {
        String[][] cases = {{"init", "2", "初始化失败"}, {"login", "5", "登录失败"}, {"pay", "10", "支付成功"},
                {"pay", "11", "支付失败"}, {"pay", "33", "支付取消"}, {"pay", "34", "未知错误"},
                {"init", "3", null}, {"login", "6", null}, {"pay", "12", null}};
        for (String[] c : cases) {
            ShadowToast.reset();
            int code = Integer.parseInt(c[1]);
            if (c[0].equals("init"))
                platform.listener.onInitResult(code, "");
            else if (c[0].equals("login"))
                platform.listener.onLoginResult(code, null);
            else
                platform.listener.onPayResult(code, "");
            assertEquals(c[0] + " " + code, c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backKeyTellsThePageThenExitDialogKillsTheProcess() {
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("DoExit()", pageGot());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
