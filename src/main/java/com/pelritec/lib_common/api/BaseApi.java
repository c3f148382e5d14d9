/*
 * Declares the Retrofit service behind the app's network layer. Each method maps to one POST
 * endpoint, resolved against the base URL of the Retrofit instance that creates the
 * implementation. Each returns an RxJava Observable that starts the HTTP call only when
 * subscribed. Most methods are form-encoded: their @Field arguments or @FieldMap entries become
 * the request body as key=value pairs. Methods with no parameters send an empty body, and the
 * upload method sends multipart parts. Results come back in one of three shapes: a BaseResponse
 * wrapper around an entity, a bare entity, or a raw ResponseBody that the caller must parse and
 * close.
 */
package com.pelritec.lib_common.api;

import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgentApplyState;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.entity.AppInfoBean;
import com.pelritec.lib_common.entity.ApplyStateBean;
import com.pelritec.lib_common.entity.BalanceBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.BillBean;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.ChefCancelTimesBean;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.entity.ChefOrderBean;
import com.pelritec.lib_common.entity.ChefOrderDetailBean;
import com.pelritec.lib_common.entity.ChefRequestBean;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ChefsBean;
import com.pelritec.lib_common.entity.CommentBean;
import com.pelritec.lib_common.entity.CommonQuestionBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.entity.CouponBean;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.entity.DishesBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.entity.IndexChefEntity;
import com.pelritec.lib_common.entity.IntegralBean;
import com.pelritec.lib_common.entity.LoginBean;
import com.pelritec.lib_common.entity.MallOrderDetailBean;
import com.pelritec.lib_common.entity.MallProductBean;
import com.pelritec.lib_common.entity.MessageBean;
import com.pelritec.lib_common.entity.OrderBean;
import com.pelritec.lib_common.entity.ProductDetailBean;
import com.pelritec.lib_common.entity.ProvinceBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.entity.UserCouponBean;
import com.pelritec.lib_common.entity.VipInfoBean;
import com.pelritec.lib_common.entity.WithDrawBean;
import com.pelritec.lib_common.entity.WithDrawRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BaseApi {
    @POST("banners")
    Observable<BannerEntity> getIndexBanner();

    /**
     * Also bodiless. Unlike the banner call, the province list arrives inside the BaseResponse
     * wrapper and is reached through it.
     */
    @POST("getProvinces")
    Observable<BaseResponse<List<ProvinceBean>>> getProvince();

    @FormUrlEncoded
    @POST("indexChefs")
    Observable<IndexChefEntity> getIndexChefs(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chefs")
    Observable<BaseResponse<List<ChefsBean>>> getChefs(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chefInfo")
    Observable<BaseResponse<ChefUserInfoBean>> getChefInfo(
            @Field("token") String token);

    /**
     * Returns LoginBean directly rather than a BaseResponse. The same type is returned by
     * thirdPlatLogin and thirdPlatBind, so the password and third-party sign-in routes hand back
     * one result shape. The int userType is written as decimal text, for example 1 becomes
     * userType=1.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> userLogin(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("userType") int userType);
    @FormUrlEncoded
    @POST("userBand")
    Observable<BaseResponse> loginUserBind(
            @FieldMap Map<String,Object> map
            );

    /**
     * Differs from getBindMsgCode only in its path and in lacking the authType field.
     */
    @FormUrlEncoded
    @POST("sendRegSms")
    Observable<BaseResponse> getMsgCode(
            @Field("mobile") String mobile,
            @Field("userType") int userType);

    /**
     * authType is an int sent as decimal text alongside mobile and userType.
     */
    @FormUrlEncoded
    @POST("sendBandSms")
    Observable<BaseResponse> getBindMsgCode(
            @Field("mobile") String mobile,
            @Field("userType") int userType,
            @Field("authType") int authType
            );

    /**
     * Five positional arguments, three of them Strings. Swapping mobile, password and smsCode
     * still compiles, but puts each value under the wrong form key.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseResponse> userRegister(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("smsCode") String smsCode,
            @Field("cityId") int cityId,
            @Field("userType") int userType);

    /**
     * The smsCode argument comes last here but third in userRegister. Callers copying one call to
     * make the other must reorder, or the password is sent as the code.
     */
    @FormUrlEncoded
    @POST("resetPass")
    Observable<BaseResponse> userResetPass(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("userType") int userType,
            @Field("smsCode") String smsCode);

    /**
     * page and limit are forwarded unchanged. Any paging start value or bounds are whatever the
     * caller passes, since nothing here checks them.
     */
    @FormUrlEncoded
    @POST("chefOrders")
    Observable<BaseResponse<List<ChefOrderBean>>> getChefOrders(
            @Field("token") String token,
            @Field("orderStatus") int orderStatus,
            @Field("page") int page,
            @Field("limit") int limit);

    @FormUrlEncoded
    @POST("sendOldPhoneSms")
    Observable<BaseResponse> sendOrginMobileMsg(
            @Field("token") String token,
            @Field("mobile") String mobile
    );

    /**
     * The new number is sent under the field name "mobile", the same key sendOrginMobileMsg uses.
     * Only the endpoint path tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("sendNewPhoneSms")
    Observable<BaseResponse> sendNewMobileMsg(
            @Field("token") String token,
            @Field("mobile") String newMobile
    );

    @FormUrlEncoded
    @POST("suggestion")
    Observable<BaseResponse> giveSuggestion(
            @Field("token") String token,
            @Field("suggestion") String msg
    );

    @FormUrlEncoded
    @POST("userCancel")
    Observable<BaseResponse> unregisterUser(
            @Field("token") String token
    );

    /**
     * verifyPass and setPayPass post the same two field names, token and payPassword. The path
     * alone decides whether the value is checked or stored.
     */
    @FormUrlEncoded
    @POST("checkPayPassword")
    Observable<BaseResponse> verifyPass(
            @Field("token") String token,
            @Field("payPassword") String pass
    );

    @FormUrlEncoded
    @POST("setPayPassword")
    Observable<BaseResponse> setPayPass(
            @Field("token") String token,
            @Field("payPassword") String pass
    );

    @FormUrlEncoded
    @POST("discountCoupon")
    Observable<BaseResponse<List<CouponBean>>> getAvaliableCoupon(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("userDiscountCoupon")
    Observable<BaseResponse<List<UserCouponBean>>> getCoupon(
            @Field("token") String token);

    @FormUrlEncoded
    @POST("customerService")
    Observable<BaseResponse<CustomerServiceBean>> getServiceInfo(
            @Field("token") String token
    );

    /**
     * Returns the raw ResponseBody. The subscriber must read it, for example with string(), and
     * the body must be closed or the underlying connection is not released.
     */
    @POST("getCsPhone")
    Observable<ResponseBody> getServicePhone();

    /**
     * The form keys are not symmetric: the old number goes as "oldMobile" but the new one as
     * "newPhone". They must be kept exactly as written.
     */
    @FormUrlEncoded
    @POST("updatePhone")
    Observable<BaseResponse> changeMobile(
            @Field("token") String token,
            @Field("oldMobile") String oldMobile,
            @Field("oldCode") String oldCode,
            @Field("newPhone") String newMobile,
            @Field("newCode") String newCode
    );

    /**
     * Map-driven like getIndexChefs, but the reply is left unparsed as a ResponseBody, so the
     * caller decides how to decode it.
     */
    @FormUrlEncoded
    @POST("getCityOrRegion")
    Observable<ResponseBody> getCityOrRegion(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userInfo")
    Observable<BaseResponse<ConsumerUserInfo>> getUserInfo(
            @Field("token") String token);

    @FormUrlEncoded
    @POST("chefRealName")
    Observable<BaseResponse> commitChefAuthentication(
            @FieldMap Map<String, Object> map
    );

    /**
     * Another raw-body call. The caller parses the status from the text itself, and the same close
     * obligation as getServicePhone applies.
     */
    @FormUrlEncoded
    @POST("auditStatus")
    Observable<ResponseBody> checkAuthStatus(
            @Field("token") String token
    );

    /**
     * Form keys are case-sensitive strings, and this call mixes "oldPassword" with "newPassWord"
     * and "confirmPassWord". Normalising the casing would change the fields the server receives.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseResponse> changePass(
            @Field("token") String token,
            @Field("oldPassword") String oldPass,
            @Field("newPassWord") String newPass,
            @Field("confirmPassWord") String confirmPass
    );

    @FormUrlEncoded
    @POST("userRealName")
    Observable<BaseResponse> commitUserAuthentication(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("getPrivacyPolicy")
    Observable<BaseResponse<AgreeMentBean>> getPolicy(
            @Field("userType") int userType
    );

    /**
     * Shares AgreeMentBean and the single userType field with getPolicy; only the path differs.
     */
    @FormUrlEncoded
    @POST("getAgreement")
    Observable<BaseResponse<AgreeMentBean>> getAgreeMent(
            @Field("userType") int userType
    );

    /**
     * Doubles are written with Double.toString. So 31.2304 is sent as 31.2304, while a magnitude
     * below 0.001 such as 0.0001 becomes 1.0E-4 in scientific notation.
     */
    @FormUrlEncoded
    @POST("chefLocation")
    Observable<BaseResponse> saveChefLocation(@Field("token") String token,
                                              @Field("city") String city,
                                              @Field("lat") double lat,
                                              @Field("lon") double lon
    );

    @FormUrlEncoded
    @POST("modChefPic")
    Observable<BaseResponse> changeChefCover(
            @Field("token") String token,
            @Field("chefPic") String chefPicUrl
    );

    @FormUrlEncoded
    @POST("modChefHeadPhoto")
    Observable<BaseResponse> changeChefAvatar(
            @Field("token") String token,
            @Field("headPhoto") String headPhotoUrl
    );

    /**
     * The int passed as rest is sent under the key stopReceive, as decimal text.
     */
    @FormUrlEncoded
    @POST("chefStopReceive")
    Observable<BaseResponse> stopService(
            @Field("token") String token,
            @Field("stopReceive") int rest
    );

    @FormUrlEncoded
    @POST("modAppointType")
    Observable<BaseResponse> changeAppointType(
            @Field("token") String token,
            @Field("appointType") int appointType
    );

    /**
     * chefPrice is a String, so the caller's formatting is sent verbatim. For example "120.00" and
     * "120" arrive as different text.
     */
    @FormUrlEncoded
    @POST("modServiceCat")
    Observable<BaseResponse> changeCookStyle(
            @Field("token") String token,
            @Field("serviceCatId") int cookStyleId,
            @Field("chefPrice") String price
    );

    @FormUrlEncoded
    @POST("modChefSex")
    Observable<BaseResponse> changeChefSex(
            @Field("token") String token,
            @Field("sex") int sex
    );

    @FormUrlEncoded
    @POST("modChefSimpleDesc")
    Observable<BaseResponse> changeIntroduce(
            @Field("token") String token,
            @Field("simpleDesc") String desc
    );

    /**
     * Returns the cart summary wrapped in BaseResponse; getCarProduct below returns the per-item
     * list for the same token.
     */
    @FormUrlEncoded
    @POST("carGoodsNum")
    Observable<BaseResponse<ShoppingCarInfoBean>> getCarNum(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("carGoodsDetail")
    Observable<BaseResponse<List<CarProductBean>>> getCarProduct(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("applyChef")
    Observable<BaseResponse> applyChef(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("chefApplyStatus")
    Observable<BaseResponse<ApplyStateBean>> applyChefState(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("addOrEditDishes")
    Observable<BaseResponse> addOrEditDishes(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("catGoods")
    Observable<BaseResponse<List<MallProductBean>>> getMallProduct(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("goodsDetail")
    Observable<BaseResponse<ProductDetailBean>> getProductDetail(
            @FieldMap Map<String, Object> map
    );

    /**
     * goodsId and num are ints here, but updateCarNum sends the same keys as Strings. Both reach
     * the server as plain text in the form body.
     */
    @FormUrlEncoded
    @POST("addIntoCar")
    Observable<BaseResponse> addIntoCar(
            @Field("token") String token,
            @Field("goodsId") int goodId,
            @Field("num") int AddNum
    );

    /**
     * Like charge, openVip, publishOrder and submitChefOrder, this call returns a raw
     * ResponseBody, so the caller parses the server reply itself.
     */
    @FormUrlEncoded
    @POST("submitShopCar")
    Observable<ResponseBody> submitShoppingCar(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("userBalance")
    Observable<BaseResponse<BalanceBean>> getBalance(
            @Field("token") String token
    );

    /**
     * money is a String, so the amount text is not reformatted. The int payWay is sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("chargeBalance")
    Observable<ResponseBody> charge(
            @Field("token") String token,
            @Field("money") String money,
            @Field("payWay") int payWay
    );

    /**
     * Returns WithDrawBean bare, not wrapped in BaseResponse, unlike the withdraw record list
     * below.
     */
    @FormUrlEncoded
    @POST("findChefFund")
    Observable<WithDrawBean> getWithDrawInfo(
            @Field("token") String token
    );

    /**
     * The transfer's parameters come entirely from the map. A null value would make Retrofit throw
     * before any request is sent.
     */
    @FormUrlEncoded
    @POST("fundTransfer")
    Observable<BaseResponse> withDraw(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("clearShopCar")
    Observable<BaseResponse> clearCar(
            @Field("token") String token
    );

    /**
     * Paging arguments are passed through unchanged, as in getChefOrders.
     */
    @FormUrlEncoded
    @POST("userBill")
    Observable<BaseResponse<List<BillBean>>> getBill(
            @Field("token") String token,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Returns the chef's remaining cancel count wrapped in BaseResponse under the
     * cancleOrderSurplusTimes path.
     */
    @FormUrlEncoded
    @POST("cancleOrderSurplusTimes")
    Observable<BaseResponse<ChefCancelTimesBean>> checkCancelTimes(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("fundTransferInfo")
    Observable<BaseResponse<List<WithDrawRecordBean>>> withDrawRecord(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("delDishes")
    Observable<BaseResponse> delDishes(
            @Field("token") String token,
            @Field("dishesId") int dishId
    );

    @FormUrlEncoded
    @POST("vipSet")
    Observable<BaseResponse<List<VipInfoBean>>> getVipInfo(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("buyVip")
    Observable<ResponseBody> openVip(
            @FieldMap Map<String, Object> params
    );

    /**
     * Same parameters and result type as getChefOrders, but posted to the user-side path
     * userChefOrders.
     */
    @FormUrlEncoded
    @POST("userChefOrders")
    Observable<BaseResponse<List<ChefOrderBean>>> getUserChefOrder(
            @Field("token") String token,
            @Field("orderStatus") int orderStatus,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("myOrders")
    Observable<BaseResponse<List<OrderBean>>> getUserMallOrder(
            @Field("token") String token,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * orderId is an int here, while cancelOrder and finishOrder take it as a String. Both forms
     * arrive as text, so callers holding a numeric id must convert it for those two.
     */
    @FormUrlEncoded
    @POST("userOrderDetail")
    Observable<BaseResponse<MallOrderDetailBean>> mallOrderDetail(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    /**
     * The path and the reason key keep the spelling "cancle", which the server matches literally.
     */
    @FormUrlEncoded
    @POST("cancleOrder")
    Observable<BaseResponse> cancelOrder(
            @Field("token") String token,
            @Field("orderId") String orderId,
            @Field("cancleReason") String reason);

    @FormUrlEncoded
    @POST("finishOrder")
    Observable<BaseResponse> finishOrder(
            @Field("token") String token,
            @Field("orderId") String orderId);

    /**
     * orderId is sent as an int; content is free text sent URL-encoded.
     */
    @FormUrlEncoded
    @POST("complaintOrder")
    Observable<BaseResponse> complainOrder(
            @Field("token") String token,
            @Field("orderId") int orderId,
            @Field("content") String content);

    /**
     * Both goodsId and num are Strings, so the caller formats them. For example
     * Integer.toString(3) sends num=3.
     */
    @FormUrlEncoded
    @POST("updateGoodsNum")
    Observable<BaseResponse> updateCarNum(
            @Field("token") String token,
            @Field("goodsId") String goodId,
            @Field("num") String num
    );

    /**
     * Returns the same ChefOrderDetailBean as getChefOrderDetail, but from the userChefOrderDetail
     * path rather than infoDetail.
     */
    @FormUrlEncoded
    @POST("userChefOrderDetail")
    Observable<BaseResponse<ChefOrderDetailBean>> getUserOrderDetail(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    /**
     * updateChefOrderMobile and updateMallOrderMobile post identical fields and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("updateChefOrderPhone")
    Observable<BaseResponse> updateChefOrderMobile(
            @Field("token") String token,
            @Field("orderId") int orderId,
            @Field("phone") String phone
    );

    @FormUrlEncoded
    @POST("updateShoppingPhone")
    Observable<BaseResponse> updateMallOrderMobile(
            @Field("token") String token,
            @Field("orderId") int orderId,
            @Field("phone") String phone
    );

    @FormUrlEncoded
    @POST("delOrder")
    Observable<BaseResponse> delMallOrder(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    @FormUrlEncoded
    @POST("cancleUserOrder")
    Observable<BaseResponse> cancelMallOrder(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    @FormUrlEncoded
    @POST("infoDetail")
    Observable<BaseResponse<ChefOrderDetailBean>> getChefOrderDetail(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    /**
     * acceptUserNeedOrder, agreeCancel and acceptAppointOrder share the token plus orderId form.
     * Picking the wrong method sends the right data to the wrong action.
     */
    @FormUrlEncoded
    @POST("chefGetOrder")
    Observable<BaseResponse> acceptUserNeedOrder(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    @FormUrlEncoded
    @POST("chefAgreeCancel")
    Observable<BaseResponse> agreeCancel(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    @FormUrlEncoded
    @POST("chefAcceptOrder")
    Observable<BaseResponse> acceptAppointOrder(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    /**
     * The rating content is built entirely by the caller in the map.
     */
    @FormUrlEncoded
    @POST("commentOrder")
    Observable<BaseResponse> commentOrder(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("delChefOrder")
    Observable<BaseResponse> delChefOrder(
            @Field("token") String token,
            @Field("orderId") int orderId
    );

    /**
     * Wraps AgentApplyState in BaseResponse for the proxyStatus path.
     */
    @FormUrlEncoded
    @POST("proxyStatus")
    Observable<BaseResponse<AgentApplyState>> applyAgentState(@Field("token") String token);

    /**
     * Six positional String fields. The region strings are sent as given, not as ids.
     */
    @FormUrlEncoded
    @POST("applyProxy")
    Observable<BaseResponse> applyAgent(
            @Field("token") String token,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("mobile") String mobile,
            @Field("realName") String realName
    );

    @FormUrlEncoded
    @POST("commentTags")
    Observable<ResponseBody> getCommentTags(
            @Field("token") String token
    );

    /**
     * Returns a raw body, while the list for the same chefId comes parsed from getChefCommentList.
     */
    @FormUrlEncoded
    @POST("commentCountInfo")
    Observable<ResponseBody> getChefCommentInfo(
            @Field("token") String token,
            @Field("chefId") int chefId
    );

    @FormUrlEncoded
    @POST("chefComments")
    Observable<BaseResponse<List<CommentBean>>> getChefCommentList(
            @Field("token") String token,
            @Field("chefId") int chefId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Posts to getServiceCatId with only a token and parses List<ServiceTypeBean>.
     */
    @FormUrlEncoded
    @POST("getServiceCatId")
    Observable<BaseResponse<List<ServiceTypeBean>>> getServiceType(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("publishChefNeed")
    Observable<ResponseBody> publishOrder(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("submitOrder")
    Observable<ResponseBody> submitChefOrder(
            @FieldMap Map<String, Object> params
    );

    /**
     * Returns the user's IntegralBean wrapped in BaseResponse from the userJifen path.
     */
    @FormUrlEncoded
    @POST("userJifen")
    Observable<BaseResponse<IntegralBean>> getIntegral(
            @Field("token") String token
    );

    /**
     * couponId is sent as an int under the getDiscountCoupon path.
     */
    @FormUrlEncoded
    @POST("getDiscountCoupon")
    Observable<BaseResponse> exchangeCoupon(
            @Field("token") String token,
            @Field("couponId") int couponId
    );

    @FormUrlEncoded
    @POST("chefDishes")
    Observable<BaseResponse<List<DishesBean>>> getChefDishes(
            @Field("token") String token,
            @Field("chefId") int chefId
    );

    /**
     * getChefDishes and getChefDetail both take token and chefId and differ in path and result
     * type.
     */
    @FormUrlEncoded
    @POST("chefDetail")
    Observable<BaseResponse<ChefDetailBean>> getChefDetail(
            @Field("token") String token,
            @Field("chefId") int chefId
    );

    /**
     * Hits the same getServiceCatId path as getServiceType but adds catId and parses the reply as
     * List<CookStyleBean>. The two methods rely on the server returning a shape each bean type can
     * absorb.
     */
    @FormUrlEncoded
    @POST("getServiceCatId")
    Observable<BaseResponse<List<CookStyleBean>>> getChefFilter(
            @Field("token") String token,
            @Field("catId") int catId
    );

    /**
     * Filters for the published-need list come only from the map, so keys absent from it are
     * simply not sent.
     */
    @FormUrlEncoded
    @POST("publishInfos")
    Observable<BaseResponse<List<ChefRequestBean>>> getNeedChefOrder(
            @FieldMap Map<String, Object> params
    );

    /**
     * authCode, authType and userType are the only fields. No token is sent because this call is
     * what produces the login result.
     */
    @FormUrlEncoded
    @POST("thirdAuth")
    Observable<LoginBean> thirdPlatLogin(
            @Field("authCode") String authCode,
            @Field("authType") int authType,
            @Field("userType") int userType
    );

    /**
     * Like thirdPlatLogin, this returns a bare LoginBean, not a BaseResponse.
     */
    @FormUrlEncoded
    @POST("thirdBind")
    Observable<LoginBean> thirdPlatBind(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("notice")
    Observable<BaseResponse<List<MessageBean>>> getMessages(
            @Field("token") String token,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * protocolType is sent as a String, not an int like userType elsewhere.
     */
    @FormUrlEncoded
    @POST("getProtocol")
    Observable<BaseResponse<CommonQuestionBean>> getCommonQuestion(
            @Field("token") String token,
            @Field("protocolType") String protocolType
    );

    @FormUrlEncoded
    @POST("aboutus")
    Observable<BaseResponse<AppInfoBean>> getAppInfo(
            @Field("token") String token
    );

    /**
     * Same mobile and userType fields as getMsgCode, but posted to forgetPassSms.
     */
    @FormUrlEncoded
    @POST("forgetPassSms")
    Observable<BaseResponse> sendMsg(@Field("mobile") String mobile,
                               @Field("userType") int userType);

    @Multipart
    @POST("uploadPic")
    Observable<BaseResponse<ImgUploadBean>> uploadImg(@Part List<MultipartBody.Part> partList);
}
