/*
 * Bridges the game's SDK layer to EUPlatform and EUSDK. InitSDK registers one listener that turns
 * platform callbacks into SDKMgs calls (init, login, account switch, logout) or toasts. Login,
 * Logout, Pay and SubmitInfo send requests the other way, building PayParams and UserExtraData
 * from the inherited role fields. Pay and SubmitInfo let the base class handle the incoming string
 * first and only then read role, so what is sent is whatever role holds after that call. Every
 * activity lifecycle callback is handed to EUSDK before the base class sees it.
 */
package com.wellavan.cache;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

import com.eu.sdk.EUOrder;
import com.eu.sdk.EUSDK;
import com.eu.sdk.PayParams;
import com.eu.sdk.ProductQueryResult;
import com.eu.sdk.UserExtraData;
import com.eu.sdk.platform.EUInitListener;
import com.eu.sdk.platform.EUPlatform;
import com.eu.sdk.verify.UToken;
import com.eu.sdk.view.EuExitDialog;
import com.wellavan.plugs.SubInfoType;
import com.wellavan.sdk.SDKBase;
import com.wellavan.sdk.SDKMgs;
import com.wellavan.tools.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 适配器Factory
 */
public class AdapterFactory extends SDKBase {

    /**
     * 是否已经初始化了
     */
    private boolean isInit;

    /**
     * SDKMgs is told about the exit first. exitSDK then gets a callback that builds the exit
     * dialog, and the process is killed only from that dialog's exit listener.
     */
    @Override
    public void Exit() {
        SDKMgs.GetIns().DoExit();
        EUPlatform.getInstance().exitSDK(() -> new EuExitDialog(activity).setExitListener(
                () -> Process.killProcess(Process.myPid()))
                .show());
    }


    /**
     * @return 游戏页面地址
     */
    @Override
    public String GetUrl() {
        return "https://game.example/game/index.html";
    }

    /**
     * Returning true makes a caller that checks HasExit before calling Exit, such as
     * MainActivity.onKeyDown, send the back key here instead of ignoring it.
     */
    @Override
    public boolean HasExit() {
        return true;
    }

    @Override
    public boolean HasSplash() {
        return true;
    }

    @Override
    public void InitSDK() {
        // On a repeat call the platform is not initialised again; SDKMgs is only told that init is
        // done. isInit turns true only on result code 1, so after code 2 or any other code a later
        // call runs platform init again.
        if (isInit) {
            SDKMgs.GetIns().DoInit();
            return;
        }
        // This one listener object receives every later platform callback, including login,
        // switch, logout and pay results.
        EUPlatform.getInstance().init(activity, new EUInitListener() {
            @Override
            public void onInitResult(int result, String msg) {
                switch (result) {
                    case 1:
                        isInit = true;
                        SDKMgs.GetIns().DoInit();//初始化成功
                        Logger.e("游戏初始化成功");
                        break;
                    case 2:
                        Toast.makeText(activity, "初始化失败", Toast.LENGTH_LONG).show();
                        break;
                }

            }

            @Override
            public void onLoginResult(int result, UToken uToken) {
                // Code 4 passes the token fields, plus the current channel from EUSDK, to
                // SDKMgs.DoLogin. Code 5 only shows a toast and SDKMgs is not informed; other
                // codes are ignored.
                switch (result) {
                    case 4:
                        HashMap<String, Object> loginMap = new HashMap<String, Object>();
                        loginMap.put("userID", uToken.getUserID());
                        loginMap.put("token", uToken.getToken());
                        loginMap.put("suc", uToken.isSuc());
                        loginMap.put("sdkUserID", uToken.getSdkUserID());
                        loginMap.put("username", uToken.getUsername());
                        loginMap.put("sdkUsername", uToken.getSdkUsername());
                        loginMap.put("extension", uToken.getExtension());
                        loginMap.put("timestamp", uToken.getTimestamp());
                        loginMap.put("noticeUrl", uToken.getNoticeUrl());
                        loginMap.put("subChannel", EUSDK.getInstance().getCurrChannel());
                        //登录成功
                        SDKMgs.GetIns().DoLogin(true, loginMap);
                        break;
                    case 5:
                        Toast.makeText(activity, "登录失败", Toast.LENGTH_LONG).show();
                        //登录失败
                        break;
                }


            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> results) {

            }

            // Builds the same map as a login, except that no subChannel entry is added, and
            // reports the switch as successful.
            @Override
            public void onSwitchAccount(UToken uToken) {
                //切换账号成功
                HashMap<String, Object> loginMap = new HashMap<String, Object>();
                loginMap.put("userID", uToken.getUserID());
                loginMap.put("token", uToken.getToken());
                loginMap.put("suc", uToken.isSuc());
                loginMap.put("sdkUserID", uToken.getSdkUserID());
                loginMap.put("username", uToken.getUsername());
                loginMap.put("sdkUsername", uToken.getSdkUsername());
                loginMap.put("extension", uToken.getExtension());
                loginMap.put("timestamp", uToken.getTimestamp());
                loginMap.put("noticeUrl", uToken.getNoticeUrl());
                SDKMgs.GetIns().DoSwitchUser(true, loginMap);

            }

            @Override
            public void onLogout() {

                SDKMgs.GetIns().DoLogout(true);
            }

            @Override
            public void onPayResult(int result, String msg) {
                // Every result is logged. Codes 10, 11, 33 and 34 also show a toast, and nothing
                // here tells SDKMgs the outcome.
                Logger.e("pay result. code:" + result + ";msg:" + msg);
                switch (result) {
                    case 10:
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
                        break;
                    case 11:
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
                        break;

                    case 33:
                        Toast.makeText(activity, "支付取消", Toast.LENGTH_LONG).show();
                        break;
                    case 34:
                        Toast.makeText(activity, "未知错误", Toast.LENGTH_LONG).show();
                        break;


                }
            }

            @Override
            public void onSinglePayResult(int result, EUOrder order) {

            }

            @Override
            public void onExit() {
                //退出游戏
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onDestroy() {
            }


            @Override
            public void onResult(int result, String msg) {

            }

            @Override
            public void onShareResult(int result, String msg) {

            }

        });
    }

    @Override
    public void Login() {
        EUPlatform.getInstance().login(EUSDK.getInstance().getContext());
    }

    @Override
    public void Logout() {
        EUPlatform.getInstance().logout();
    }

    @Override
    public JSONObject Pay(String payInfo) {
        Logger.e("游戏支付：" + payInfo);
        // super.Pay runs before PayParams is built, so the role fields read below are those left
        // by that call. Its JSON is returned unchanged after the pay request is sent. serverId and
        // vipLevel are turned into strings, and the product type is always "1".
        JSONObject ret = super.Pay(payInfo);
        PayParams payParams = new PayParams();
        payParams.setBuyNum(role.count);//购买数量
        payParams.setCoinNum(role.currency);//游戏币数量
        payParams.setExtension(role.extras);//透传参数
        payParams.setPrice(role.amount);//付费金额
        payParams.setProductId(role.goodId);//计费id
        payParams.setProductName(role.goodName);//商品名称
        payParams.setProductDesc(role.goodDesc);//商品描述
        payParams.setProductType("1"); //商品类型
        payParams.setRoleId(role.roleId);//游戏角色id
        payParams.setRoleLevel(role.level);//游戏角色等级
        payParams.setRoleName(role.roleName);//游戏角色名称
        payParams.setServerId(String.valueOf(role.serverId));//游戏服务器id
        payParams.setServerName(role.serverName);//游戏服务器名称
        payParams.setVip(String.valueOf(role.vipLevel));//角色VIP等级
        payParams.setPayNotifyUrl(role.callbackUrl);//支付回调地址
        EUPlatform.getInstance().pay(activity, payParams);
        return ret;
    }

    @Override
    public void SubmitInfo(String info) {
        // A null info skips the base handler, and role is then read as it stands.
        if (info != null)
            super.SubmitInfo(info);
        Logger.e("上报数据:", role.subType);
        // Only these seven subtypes are reported; any other subtype stops here after the log line.
        if (role.subType == SubInfoType.create ||
                role.subType == SubInfoType.server ||
                role.subType == SubInfoType.login ||
                role.subType == SubInfoType.upgrate ||
                role.subType == SubInfoType.exit ||
                role.subType == SubInfoType.copyEnter ||
                role.subType == SubInfoType.copyExit
        ) {
            UserExtraData data = new UserExtraData();
            // 上报类型对应的数据类型编号
            int type = 2;
            // The starting value 2 never decides the result, because the outer check admits only
            // subtypes that one of these branches assigns. For example, upgrate gives 4, exit
            // gives 5 and copyExit gives 7.
            if (role.subType == SubInfoType.server) {
                type = 1;
            } else if (role.subType == SubInfoType.create) {
                type = 2;
            } else if (role.subType == SubInfoType.login) {
                type = 3;
            } else if (role.subType == SubInfoType.upgrate) {
                type = 4;
            } else if (role.subType == SubInfoType.copyEnter) {
                type = 6;
            } else if (role.subType == SubInfoType.copyExit) {
                type = 7;
            } else if (role.subType == SubInfoType.exit) {
                type = 5;
            }

            // level, power and vipLevel are converted with String.valueOf, while serverId is
            // passed as it is.
            data.setDataType(type);//数据类型
            data.setMoneyNum(role.currency);
            data.setRoleCareer(role.jobName);//角色职业名称
            data.setRoleID(role.roleId);//游戏角色id
            data.setRoleName(role.roleName);//游戏角色名称
            data.setRoleLevel(String.valueOf(role.level));//游戏角色等级
            data.setServerID(role.serverId);//游戏服务器id
            data.setServerName(role.serverName);//游戏服务器名称
            data.setPower(String.valueOf(role.power));//角色战力
            data.setVip(String.valueOf(role.vipLevel));//角色VIP等级
            data.setRoleGender(role.sex);//角色性别
            data.setRoleLevelUpTime(role.upLvTime);//角色升级时间
            data.setRoleCreateTime(role.createTime);//角色创建时间
            EUPlatform.getInstance().submitExtraData(data);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // EUSDK gets the activity and the new base context before the base class attaches it.
        EUSDK.getInstance().attachBaseContext(activity, base);
        super.attachBaseContext(base);
    }

    /**
     * This and each lifecycle override below passes the event to EUSDK first and then to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EUSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        EUSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        EUSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        EUSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        EUSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EUSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        EUSDK.getInstance().onRestart();
        super.onRestart();
    }


    @Override
    public void onResume() {
        EUSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        EUSDK.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        EUSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        EUSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        EUSDK.getInstance().onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
