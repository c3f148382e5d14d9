/*
 * Starts Alipay and WeChat payments through one lazily created instance. aliPay runs the blocking
 * SDK call on a new thread. It posts the outcome through a main-looper Handler, so the listener
 * set last hears success or cancel on the UI thread. weChatPay only registers the app and sends
 * the signed request; its result arrives elsewhere.
 */
package com.pelritec.cooking.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.pelritec.cooking.common.Constant;
import com.pelritec.lib_common.entity.WeChatSignBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付：支付宝结果通过 OnPayResultListener 回调（主线程），微信结果由 WXPayEntryActivity 以事件发出
 */
public class PayManager {

    private static PayManager instance;
    /**
     * Bound to the main looper, so posted results run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read when the result is posted, not when aliPay is called, so a listener set or cleared
     * meanwhile decides who hears it.
     */
    private OnPayResultListener onPayResultListener;

    public interface OnPayResultListener {
        void onAliPaySuccess();

        void onAliPayCancel();
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    /**
     * 支付宝支付，orderInfo 为服务端签好的订单串；"9000" 为成功，其余按未支付处理
     */
    public void aliPay(Activity activity, String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread, not the caller's.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Only resultStatus "9000" counts as success. Any other value, or a missing key, leads
            // to onAliPayCancel.
            boolean success = "9000".equals(result.get("resultStatus"));
            handler.post(() -> {
                if (onPayResultListener == null) {
                    return;
                }
                if (success) {
                    onPayResultListener.onAliPaySuccess();
                } else {
                    onPayResultListener.onAliPayCancel();
                }
            });
        }).start();
    }

    /**
     * 微信支付
     */
    public void weChatPay(Context context, WeChatSignBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WE_CHAT_PAY_APP_ID);
        // The app is registered under the same ID the API was created with, before the request is
        // sent.
        api.registerApp(Constant.WE_CHAT_PAY_APP_ID);
        PayReq req = new PayReq();
        // The fields are copied unchanged from the bean into the request.
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        // sendReq only hands the request over; no result comes back through this method.
        api.sendReq(req);
    }
}
