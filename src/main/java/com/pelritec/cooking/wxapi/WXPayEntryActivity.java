/*
 * Receives WeChat's payment result. onCreate and onNewIntent pass the incoming intent to the
 * WeChat API, which calls onResp. onResp posts a BaseEvent with a result code on the default
 * EventBus and closes the activity.
 */
package com.pelritec.cooking.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelritec.cooking.common.Constant;
import com.pelritec.lib_common.utils.BaseEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：errCode 为 0 时发送 2004（支付成功），否则发送 2018（取消/失败），随后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        BaseEvent event = new BaseEvent();
        // Only errCode 0 maps to 2004; every other code, including a user cancel, maps to 2018.
        event.setCode(baseResp.errCode == 0 ? 2004 : 2018);
        EventBus.getDefault().post(event);
        // The activity closes right after posting, so it shows no screen of its own.
        finish();
    }
}
