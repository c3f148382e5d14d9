/*
 * Carries a third-party login into the mobile-binding step. LoginActivity fills authCode, authType
 * and userType and passes the bean as the "login" extra to BindMobileActivity. mobile, smsCode and
 * cityId are left unset there, so they read as null and 0 until set.
 */
package com.pelritec.cooking.bean;

import java.io.Serializable;

public class ThirdLoginBean implements Serializable {

    private String authCode;
    /**
     * As LoginActivity sets them, authType is 1 for WeChat and 2 for QQ, and userType is 1 for
     * chef and 2 for user.
     */
    private int authType;
    private int userType;
    private String mobile;
    private String smsCode;
    private int cityId;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
