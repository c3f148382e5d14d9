/*
 * Shared constants: string keys, SDK credentials, and two groups of int codes. The picture codes
 * run from 17 to 20, one per certificate picture, and the event codes run from 2001 to 2018 for
 * results such as payment, login, order and profile changes. Because these ints are matched by
 * value, each must stay distinct within its group, and a new code should take an unused number.
 */
package com.pelritec.cooking.common;

public class Constant {

    public static final String WELCOME_AD_PIC = "welcome_ad_pic";
    public static final String SERVICE_MOBILE = "service_mobile";

    /**
     * App.onCreate passes the WeChat and QQ id and secret pairs to PlatformConfig.
     */
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WE_CHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    public static final String ALI_PAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    public static final String WE_CHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * App.onCreate passes the key, channel and secret to UMConfigure.init, in that order.
     */
    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_CHANEL = "default";
    public static final String UM_APP_SECRET = "";

    /**
     * Key names for push settings.
     */
    public static final String JPUSH_POS = "push_pos";
    public static final String JPUSH_ALIAS = "cook_alias";

    /**
     * One code for each of the four pictures that ApplyChefBean carries: chef card 20, health card
     * 19, hand-held identity card 18, identity card 17.
     */
    public static final int CHEF_CARD = 20;
    public static final int HEALTH_CARD = 19;
    public static final int HAND_ID_CARD = 18;
    public static final int ID_CARD = 17;

    public static final String RECRUIT_PIC = "recruit_pic";

    /*用户码位*/
    public static final String USER_MOBILE = "userMobile";
    /**
     * String keys for the user's saved data; each must be unique, or two values would share one
     * key.
     */
    public static final String USER_TOKEN = "userToken";
    public static final String USER_PASS = "userPass";
    public static final String USER_AUTHEN_STATUS = "authenStatus";
    public static final String PAY_PASS = "payPassword";
    public static final String USER_TYPE = "userType";
    public static final String QQ_BIND_STATUS = "qq_status";
    public static final String WECHAT_BIND_STATUS = "wx_status";

    /**
     * User and chef ids have separate keys, so both can be held at once.
     */
    public static final String USER_ID = "userId";
    public static final String CHEF_ID = "chef_id";

    /**
     * Keys for the order kinds and the cooking style.
     */
    public static final String MALL_ORDER = "mallOrder";
    public static final String CHEF_ORDER = "chefOrder";
    public static final String CUSTOM_ORDER = "customOrder";
    public static final String COOK_STYLE = "cookStyle";

    public static final String CHEF = "chef";
    public static final String COUPON_AMOUNT = "amount";

    /**
     * Event codes, numbered in order from 2001; the next free code is 2019.
     */
    public static final int MALL_PAY_SUCCESS = 2001;
    public static final int COOK_PAY_SUCCESS = 2002;
    public static final int AUTHEN_STATUS = 2003;
    public static final int WE_CHAT_PAY_SUCCESS = 2004;
    public static final int ALI_PAY_SUCCESS = 2005;
    public static final int OPEN_VIP_SUCCESS = 2006;
    /*更新购物车数量*/
    public static final int MALL_UPDATE_CAR_NUM = 2007;
    /*厨师接单成功*/
    public static final int ACCEPT_ORDER_SUCCESS = 2008;

    /**
     * Events for comments, binding a phone, submitting an order, login and logout, cooking style,
     * avatar and payment password changes.
     */
    public static final int COMMENT_SUCCESS = 2009;
    public static final int BIND_MOBILE_SUCCESS = 2010;
    public static final int SUBMIT_ORDER = 2011;
    public static final int USER_LOGIN = 2012;
    public static final int USER_LOGIN_OUT = 2013;
    public static final int CHANGE_COOKSTYLE = 2014;
    public static final int CHANGE_AVATAR = 2015;
    public static final int SET_PAY_PASS = 2016;
    /*kp接单之后通知订单界面刷新数据*/
    public static final int ACCEPT_USER_NEED_ORDER = 2017;

    /*微信取消支付*/
    public static final int WE_CHAT_PAY_CANCEL = 2018;

}
