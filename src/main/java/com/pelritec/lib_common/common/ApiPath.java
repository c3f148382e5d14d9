/*
 * Maps each REST action to its relative path as a public string constant, grouped by feature:
 * account, SMS and upload tools, system pages, chef profile and orders, recruiting, user centre,
 * mall, orders, wallets and third-party login. Values have no leading slash, while
 * AppConfig.BASE_URL already ends with one. All fields are compile-time constants, so Java copies
 * the strings into the classes that use them. A changed value therefore reaches those callers only
 * after they are recompiled.
 */
package com.pelritec.lib_common.common;

/**
 * Only the string values reach callers. Renaming a constant alters no behaviour, while editing a
 * value changes the path, so values must be kept character for character as written.
 */
public class ApiPath {

    /**
     * 用户
     */
    public static final String USER_LOGIN = "login";//用户登陆
    public static final String USER_REGISTER = "register";//用户注册
    public static final String USER_UNREGISTER = "userCancel";//用户注销
    public static final String USER_INFO = "userInfo";//个人信息
    /**
     * USER_RESET_PASS ("resetPass") and CHANG_LOGIN_PASS further down ("resetPassword") are two
     * different values; pick by value, not by the similar wording.
     */
    public static final String USER_RESET_PASS = "resetPass";//重置密码


    /**
     * 工具
     */
    public static final String SEND_REG_MSG = "sendRegSms";//发送注册短信
    public static final String SEND_FORGET_PASS_MSG = "forgetPassSms";//发送忘记密码短信
    public static final String SEND_BIND_MSG = "sendBandSms";//发送绑定短信
    public static final String SEND_NEW_MOBILE_MSG = "sendNewPhoneSms";//发送新电话短信
    public static final String SEND_ORIGN_MOBILE_MSG = "sendOldPhoneSms";//发送旧电话短信
    public static final String UPLOAD_IMG = "uploadPic";//上传用户头像

    /**
     * 系统
     */
    public static final String APP_INFO = "aboutus";//关于我们
    public static final String APP_OPEN_VIP = "buyVip";//开通会员
    public static final String APP_VIP_INFO = "vipSet";//会员配置
    public static final String APP_SUGGESTION = "suggestion";//用户建议
    public static final String APP_SYSTEM_MSG = "notice";//系统消息
    public static final String APP_SERVICE_INFO = "customerService";//工作时间
    /**
     * The value "getProtocol" differs from both GET_AGREEMENT and GET_PRIVATE_PLICY, so these
     * three system text pages each have a separate path.
     */
    public static final String SETTING_COMMON_QUESTION = "getProtocol";//常见问题
    public static final String GET_SERVICE_PHONE = "getCsPhone";//客服电话
    public static final String GET_AGREEMENT = "getAgreement";//用户协议
    public static final String GET_PRIVATE_PLICY = "getPrivacyPolicy";//隐私政策


    /**
     * service
     */
    public static final String GET_SERVICE_TYPE = "getServiceCatId";//服务类型
    public static final String CHECK_AUTH_STATUS = "auditStatus";//审核状态


    /**
     * 主页轮播
     */
    public static final String INDEX_BANNERS = "banners";//获取主页banner
    public static final String INDEX_CHEF = "indexChefs";//首页推荐厨师


    /**
     * 厨师
     */
    public static final String CHEF_FILTER = "getServiceCatId";//主页厨师筛选
    public static final String CHEF_LIST = "chefs";//主页厨师列表
    public static final String CHEF_USER_INFO = "chefInfo";//厨师个人信息
    public static final String CHEF_DETAIL = "chefDetail";//厨师详情
    public static final String CHEF_AUTHENTICATION = "chefRealName";//厨师实名认证
    public static final String CHEF_CHANGE_SEX = "modChefSex";//修改厨师性别
    public static final String CHEF_CHANGE_APPOINT_TYPE = "modAppointType";//修改预约类型
    public static final String CHEF_CHANGE_COOK_STYLE = "modServiceCat";//修改菜系
    public static final String CHEF_COOK_DISHES = "chefDishes";//厨师菜品
    public static final String CHEF_ORDERS = "chefOrders";//厨师接单记录列表
    public static final String CHEF_COMMENT = "chefComments";//厨师评论列表
    public static final String CHEF_COMMENT_INFO = "commentCountInfo";//获取好评统计率
    /**
     * CHEF_ACCEPT_USER_NEED ("chefGetOrder") and CHEF_ACCEPT_ORDER ("chefAcceptOrder") are
     * distinct values despite their overlapping names.
     */
    public static final String CHEF_ACCEPT_USER_NEED = "chefGetOrder";//厨师接单
    public static final String CHEF_CHANGE_AVATAR = "modChefHeadPhoto";//修改厨师头像
    public static final String CHEF_CHANGE_COVER = "modChefPic";//修改厨师封面
    public static final String CHEF_UPDATE_DISHES = "addOrEditDishes";//修改厨师菜品
    public static final String CHEF_DEL_DISHER = "delDishes";//删除厨师菜品
    public static final String ADDR_GET_PROVINCE = "getProvinces";//获取省
    public static final String ADDR_GET_CITY_REGION = "getCityOrRegion";//获取市/区
    public static final String CHEF_ACCEPT_ORDER = "chefAcceptOrder";//接单
    public static final String CHEF_USER_ORDER_DETAIL = "infoDetail";//订单详情
    public static final String CHEF_STOP_SERVICE = "chefStopReceive";//是停止接单
    public static final String CHEF_GET_USER_ORDER = "publishInfos";//获取用户发布需求列表
    public static final String AGREE_CANCEL_CHEF_ORDER = "chefAgreeCancel";//同意取消订单
    public static final String CHEF_CHECK_CANCEL_TIMES = "cancleOrderSurplusTimes";//查询剩余取消订单次数
    public static final String SAVE_CHEF_LOCATION = "chefLocation";//保存厨师当前位置


    /**
     * 厨师申请
     */
    public static final String RECRUIT_APPLY_AGENT = "applyProxy";//申请代理
    public static final String RECRUIT_APPLY_AGENT_STATE = "proxyStatus";//查询代理申请状态


    /**
     * 招募页面
     */
    public static final String RECRUIT_APPLY_CHEF = "applyChef";//新的招募申请厨师接口
    public static final String RECRUIT_APPLY_CHEF_STATE = "chefApplyStatus";//新的厨师申请状态

    /**
     * 个人中心
     */
    public static final String USER_AUTHENTICATION = "userRealName";//用户实名认证
    /**
     * Three coupon paths differ only by a prefix ("getDiscountCoupon", "discountCoupon",
     * "userDiscountCoupon"), so a slip in one value can silently address another.
     */
    public static final String USER_EXCHANGE_COUPON = "getDiscountCoupon";//兑换优惠券
    public static final String USER_INTEGRAL = "userJifen";//用户积分
    public static final String USER_AVALIABLE_COUPON = "discountCoupon";//可领取优惠券
    public static final String USER_USEABLE_COUPON = "userDiscountCoupon";//用户拥有的优惠券




    /**
     * 用户商城
     */
    public static final String MALL_PRODUCT = "catGoods";//分类获取商品列表
    public static final String MALL_PRODUCT_DETAIL = "goodsDetail";//获取产品详情
    public static final String MALL_ADD_INTO_CAR = "addIntoCar";//添加商品到购物车
    public static final String MALL_CLEAR_CAR = "clearShopCar";//清空购物车
    public static final String MALL_GET_CAR_PRODUCT_INFO = "carGoodsDetail";//获取购物车详细商品
    public static final String MALL_GET_CAR_NUM = "carGoodsNum";//获取购物车商品数量
    public static final String MALL_UPDATE_CAR_NUM = "updateGoodsNum";//更新商品数量


    /**
     * 用户订单
     */
    public static final String USER_CHEF_ORDER = "userChefOrders";//用户已下订单
    public static final String USER_CHEF_ORDER_DETAIL = "userChefOrderDetail";//用户已下订单详情
    public static final String USER_SUBMIT_CHEF_ORDER = "submitOrder";//提交订单
    public static final String DEL_CHEF_ORDER = "delChefOrder";//删除用户订单
    public static final String COMMENT_TAG_INFO = "commentTags";//评论标签
    public static final String COMMENT_ORDER = "commentOrder";//评论订单
    public static final String USER_CANCEL_ORDER = "cancleOrder";//取消订单
    public static final String USER_FINISH_ORDER = "finishOrder";//完成订单
    public static final String COMPLAIN_ORDER = "complaintOrder";//投诉订单
    public static final String USER_PUBLISH_ORDER = "publishChefNeed";//发布需求
    public static final String UPDATE_CHEF_ORDER_MOBILE = "updateChefOrderPhone";//保存厨师订单电话


    /**
     * 商城订单
     */
    public static final String USER_SUBMIT_MALL_ORDER = "submitShopCar";//提交商城产品订单
    public static final String USER_MALL_ORDERS = "myOrders";//商城订单列表
    public static final String MALL_ORDER_DETAIL = "userOrderDetail";//商城订单详情
    public static final String USER_CANCEL_MALL_ORDER = "cancleUserOrder";//取消商城订单
    public static final String DEL_MALL_ORDER = "delOrder";//删除订单
    public static final String UPDATE_MALL_ORDER_MOBILE = "updateShoppingPhone";//保存订单电话



    /**
     * 用户钱包
     */
    public static final String USER_WEALTH_BALANCE = "userBalance";//用户钱包余额数据
    public static final String USER_WEALTH_BILL = "userBill";//用户账单
    public static final String CHARGE_BALANCE = "chargeBalance";//充值余额
    /**
     * VERIFY_PASS and SET_PAY_PASS use payment-password values, distinct from the login-password
     * paths USER_RESET_PASS and CHANG_LOGIN_PASS.
     */
    public static final String VERIFY_PASS = "checkPayPassword";//验证密码
    public static final String SET_PAY_PASS = "setPayPassword";//设置支付密码


    /**
     * 厨师钱包
     */
    public static final String GET_WITHDRAW_INFO = "findChefFund";//厨师钱包基本数据
    public static final String WITHDRAW_RECORD = "fundTransferInfo";//提现记录
    public static final String WITHDRAW = "fundTransfer";//厨师提现


    /**
     * 第三方登陆
     */
    public static final String THIRD_PLAT_LOGIN = "thirdAuth";//第三方登陆
    public static final String THIRD_PLAT_BIND_PHONE = "thirdBind";//第三方登陆绑定手机号


    /**
     * 修改个人信息
     */
    public static final String LOGIN_USER_BIND = "userBand";//绑定手机号
    public static final String CHANGE_MOBILE = "updatePhone";//修改手机号
    public static final String CHANG_LOGIN_PASS = "resetPassword";//修改登陆密码
    public static final String EDIT_CHEF_INTRODUCE = "modChefSimpleDesc";//修改厨师个性签名
}
