/*
 * Read-only holder of the APP-pay fields parsed from a response by Gson, exposed through getters.
 */
package com.pelritec.lib_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat APP-pay parameters, read under the keys WeChat uses for them.
 */
public class WeChatSignBean {

    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * sign has no annotation, so its JSON key is the field name itself.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
