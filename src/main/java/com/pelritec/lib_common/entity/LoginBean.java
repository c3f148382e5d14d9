/*
 * Login response read as one flat object. code and msg sit beside the session fields (token,
 * userId, userType, payPassword, mobile, wxStatus, qqStatus) instead of inside a data field, so it
 * does not fit the BaseResponse shape.
 */
package com.pelritec.lib_common.entity;

public class LoginBean {

    private int code;
    private String msg;
    private String token;
    private int userId;
    private int userType;
    private String payPassword;
    private String mobile;
    private int wxStatus;
    private int qqStatus;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public int getQqStatus() {
        return qqStatus;
    }
}
