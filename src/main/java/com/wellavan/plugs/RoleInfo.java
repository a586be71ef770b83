/*
 * Carries role and order data from the page to the channel adapter; SDKBase merges every order and
 * every report into one instance, so a value sent once stays until a later JSON sends that key
 * again.
 */
package com.wellavan.plugs;

import org.json.JSONObject;

/**
 * 角色与订单信息，由页面的 JSON 填入。键名即字段名，缺少的键保留原值。
 */
public class RoleInfo {

    public int count;//购买数量
    public int currency;//游戏币数量
    public String extras;//透传参数
    public int amount;//付费金额
    public String goodId;//计费id
    public String goodName;//商品名称
    public String goodDesc;//商品描述
    public String roleId;
    public int level;
    public String roleName;
    public int serverId;
    public String serverName;
    public int vipLevel;
    public String callbackUrl;//支付回调地址
    public SubInfoType subType;//上报类型
    public String jobName;//角色职业名称
    public long power;//角色战力
    public String sex;
    public long upLvTime;//角色升级时间
    public long createTime;//角色创建时间

    /**
     * A value that can't be read as the field's number type also keeps the old value, and a
     * fractional number is cut down, so amount 6.9 gives 6.
     */
    public void read(JSONObject json) {
        count = json.optInt("count", count);
        currency = json.optInt("currency", currency);
        extras = json.optString("extras", extras);
        amount = json.optInt("amount", amount);
        goodId = json.optString("goodId", goodId);
        goodName = json.optString("goodName", goodName);
        goodDesc = json.optString("goodDesc", goodDesc);
        roleId = json.optString("roleId", roleId);
        level = json.optInt("level", level);
        roleName = json.optString("roleName", roleName);
        serverId = json.optInt("serverId", serverId);
        serverName = json.optString("serverName", serverName);
        vipLevel = json.optInt("vipLevel", vipLevel);
        callbackUrl = json.optString("callbackUrl", callbackUrl);
        // Unlike the other fields, a subType key whose name SubInfoType doesn't know sets subType
        // to null instead of keeping the old type.
        if (json.has("subType"))
            subType = SubInfoType.of(json.optString("subType"));
        jobName = json.optString("jobName", jobName);
        power = json.optLong("power", power);
        sex = json.optString("sex", sex);
        upLvTime = json.optLong("upLvTime", upLvTime);
        createTime = json.optLong("createTime", createTime);
    }
}
