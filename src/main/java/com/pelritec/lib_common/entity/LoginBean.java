package com.pelritec.lib_common.entity;

public class LoginBean {

    private int code;
    private String msg;
    private String token;
    private int userId;
    private int userType;
    private String payPassword;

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
}
