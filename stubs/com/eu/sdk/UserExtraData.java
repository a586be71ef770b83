// Stand-in for the channel SDK's UserExtraData (com.eu.sdk), which can't be had here: a role
// report sent to the channel, each setter keeping its value.
package com.eu.sdk;

public class UserExtraData {

    public int dataType;
    public int moneyNum;
    public String roleCareer;
    public String roleID;
    public String roleName;
    public String roleLevel;
    public int serverID;
    public String serverName;
    public String power;
    public String vip;
    public String roleGender;
    public long roleLevelUpTime;
    public long roleCreateTime;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleCareer(String roleCareer) {
        this.roleCareer = roleCareer;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
