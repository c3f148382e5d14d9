/*
 * Keeps the signed-in user's details as key-value pairs through PreferenceTool, with a save and a
 * read method for each key. When nothing was stored, reads fall back to null for strings, -1 for
 * integers and false for booleans. Login state is derived from the token alone.
 */
package com.pelritec.cooking.util;

import android.text.TextUtils;

import com.pelritec.lib_common.utils.PreferenceTool;

/**
 * 用户信息管理器
 */
public class UserInfoManager {

    /**
     * 用户手机号存储
     * @param mobile 手机号
     */
    public static void saveMobile(String mobile){
        PreferenceTool.putString("userMobile", mobile);
        PreferenceTool.apply();
    }

    /**
     * 获取用户手机号
     * @return 用户手机号，未保存时返回null
     */
    public static String getMobile(){
        return PreferenceTool.getString("userMobile", null);
    }

    /**
     * 保存用户令牌
     * @param token 用户令牌
     */
    public static void saveToken(String token){
        PreferenceTool.putString("userToken", token);
        PreferenceTool.apply();
    }

    /**
     * 获取用户令牌
     * @return 用户令牌
     */
    public static String getToken(){
        return PreferenceTool.getString("userToken", null);
    }

    /**
     * 保存用户类型
     * @param type
     */
    public static void saveUserType(int type){
       PreferenceTool.putInt("userType", type);
       PreferenceTool.apply();
    }

    /**
     * 获取用户类型
     * @return 用户类型，未保存时返回-1
     */
    public static int getUserType(){
        // -1 marks a missing value, and UiManager.switchLogin reads the same "userType" key with
        // the same default.
        return PreferenceTool.getInt("userType", -1);
    }

    /**
     * 保存用户id
     * @param id
     */
    public static void saveUserId(int id){
        PreferenceTool.putInt("userId", id);
        PreferenceTool.apply();
    }

    /**
     * 获取用户id
     * @return 用户id
     */
    public static int getUserId(){
        // -1 means no id has been stored.
        return PreferenceTool.getInt("userId", -1);
    }

    /**
     * 保存用户认证信息
     * @param state
     */
    public static void saveAuthStatus(int state){
        PreferenceTool.putInt("authenStatus", state);
        PreferenceTool.apply();
    }

    /**
     * 获取用户认证状态
     * @return 用户认证状态
     */
    public static int getAuthStatus(){
        // As with the other int reads, -1 means no status was saved; any other value is whatever
        // was last passed to saveAuthStatus.
        return PreferenceTool.getInt("authenStatus",  -1);
    }

    /**
     * 存储客服号码to保存
     * @param mobile
     */
    public static void saveServiceMobile(String mobile) {
        PreferenceTool.putString("service_mobile", mobile);
        PreferenceTool.apply();
    }

    /**
     * 获取客服电话
     * @return 客服号码
     */
    public static String getServiceMobile(){
        return PreferenceTool.getString("service_mobile", null);
    }

    /**
     * 用户是否已登录
     * @return true 用户已登录，false用户未登录
     */
    public static boolean isUserLogin(){
        // A user counts as logged in only when a non-null, non-empty token is stored, so after
        // saveToken("") or saveToken(null) this returns false.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 保存用户是否设置密码
     * @param payPass 用户支付密码
     */
    public static void savePayPassSetState(String payPass) {
        // Stores only whether payPass is non-null and non-empty, never the password text: "123456"
        // stores true, and "" or null stores false.
        PreferenceTool.putBoolean("payPassword", !TextUtils.isEmpty(payPass));
    }

    /**
     * 获取用户是否设置支付密码的保存状态
     * @return true: 已设置密码，false：未设置密码
     */
    public static boolean isSetPass(){
        return PreferenceTool.getBoolean("payPassword", false);
    }

    /**
     * 保存微信绑定状态
     * @param bound true微信已绑定
     */
    public static void saveWeChatBindState(boolean bound){
        PreferenceTool.putBoolean("wx_status", bound);
        PreferenceTool.apply();
    }

    /**
     * 获取微信的绑定状态
     * @return ture用户已绑定微信，false未绑定微信
     */
    public static boolean getWeChatBindState(){
        return PreferenceTool.getBoolean("wx_status",false);
    }

    /**
     * 保存qq的绑定状态
     * @param bound
     */
    public static void saveQQBindState(boolean bound){
        PreferenceTool.putBoolean("qq_status", bound);
        PreferenceTool.apply();
    }

    /**
     * 获取qq绑定状态
     * @return true: qq已绑定，false：未绑定
     */
    public static boolean getQQBindState(){
        return  PreferenceTool.getBoolean("qq_status",false);
    }
}
