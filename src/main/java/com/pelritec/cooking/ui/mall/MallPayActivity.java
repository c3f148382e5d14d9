/*
 * Pays for a mall pre-order with balance, WeChat or Alipay. init reads the order from the intent,
 * registers a result listener on the shared PayManager and fills the payment-method list, whose
 * selection writes a method code into the order. Pressing pay either asks for the payment password
 * first, for balance, or submits at once. onSubmitOrder then starts the chosen payment. Alipay
 * results come through the PayManager listener and WeChat results through EventBus codes. Success,
 * after its dialog, and cancellation both end in sendPayMsg.
 */
package com.pelritec.cooking.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.adapter.PayWayAdapter;
import com.pelritec.cooking.bean.MallPreOrder;
import com.pelritec.cooking.bean.PayWayBean;
import com.pelritec.cooking.mvp.contract.PayContract;
import com.pelritec.cooking.mvp.presenter.PayPresenterImp;
import com.pelritec.cooking.ui.setting.SettingPayPassActivity;
import com.pelritec.cooking.util.MapTrunPojo;
import com.pelritec.cooking.util.PayManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.InputPassDialog;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.entity.WeChatSignBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MallPayActivity extends BaseActivity<PayContract.View,PayPresenterImp> implements PayContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Taken from the intent and dereferenced without a check, so the launching screen must put a
     * MallPreOrder under "mallOrder". payWay and token are written into it here before submission.
     */
    private MallPreOrder mallOrder;
    /**
     * Shared instance. This activity installs its listener in init and clears it in onDestroy.
     */
    private PayManager manager;

    @Override
    public PayPresenterImp createPresenter() {
        return new PayPresenterImp(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared PayManager must not keep this screen's listener.
        manager.setOnPayResultListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_pay;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("支付").setOnLeftTextClickListener(view -> finish());

        mallOrder = (MallPreOrder) getIntent().getSerializableExtra("mallOrder");
        tvOrderAmount.setText("￥" + mallOrder.getAmount());

        manager = PayManager.getInstance();
        manager.setOnPayResultListener(new PayManager.OnPayResultListener() {
            @Override
            public void onAliPaySuccess() {
                paySuccess();
            }

            @Override
            public void onAliPayCancel() {
                // Cancellation skips the success dialog but still leaves through sendPayMsg.
                sendPayMsg();
            }
        });
        initPayWay();
    }

    private void initPayWay() {
        List<PayWayBean> payWayBeans = new ArrayList<>();
        payWayBeans.add(new PayWayBean(R.drawable.ic_pay_change,"零钱",3));
        payWayBeans.add(new PayWayBean(R.drawable.ic_pay_wechat,"微信",2));
        payWayBeans.add(new PayWayBean(R.drawable.ic_pay_ali,"支付宝",1));
        PayWayAdapter payWayAdapter = new PayWayAdapter(payWayBeans);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(payWayAdapter);

        // Preselects the first entry, balance with code 3, so the order carries a pay way even if
        // the user never taps the list.
        payWayAdapter.selecteItem(0);
        mallOrder.setPayWay(payWayBeans.get(0).getType());

        payWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PayWayBean> data = payWayAdapter.getData();
            // The code is read from the adapter's data at the tapped position. For example,
            // tapping the third row sets code 1.
            mallOrder.setPayWay(data.get(position).getType());
            payWayAdapter.selecteItem(position);
        });
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) return;
        // Balance payment needs a payment password first. Without one, the dialog offers the
        // password settings screen and nothing is submitted.
        if (mallOrder.getPayWay() == 3){
            if (UserInfoManager.isSetPass()){
                showConfirmPass();
            }else {
                DialogManager.commonDialog(mContext, "您尚未设置支付密码，去设置", new SimpleDialogCallback(){
                    @Override
                    public void onClickPos(String data) {
                        super.onClickPos(data);
                        UiManager.switcher(mContext, SettingPayPassActivity.class);
                    }
                });
            }
        }else {
            getPresenter().submitOrder(getParam());
        }

    }

    private Map<String,Object> getParam(){
        String token = PreferenceTool.getString("userToken", null);
        // The token is stored on the order before conversion, so the submitted map carries it
        // along with the chosen payWay.
        mallOrder.setToken(token);
        return MapTrunPojo.object2Map(mallOrder);
    }


    @Override
    public void onSubmitOrder(JSONObject jsonObject) {
        BaseEvent baseEvent = new BaseEvent();
        // Posted before any payment starts, so listeners hear of the submitted order whatever the
        // payment outcome.
        baseEvent.setCode(Constant.SUBMIT_ORDER);
        EventBus.getDefault().post(baseEvent);
        JSONObject data = jsonObject.optJSONObject("data");
        int payWay = mallOrder.getPayWay();
        // 1 = Alipay, 2 = WeChat, 3 = balance
        switch (payWay){
            // Alipay reads the response's "data" as a string. WeChat needs "data" as an object and
            // is skipped when it is absent.
            case 1 :
                aliPay(jsonObject);
                break;
            case 2 :
                if (data != null)
                    weChatPay(data.toString());
                break;
            case 3 :
                // Balance has no third-party step, so success is shown as soon as the submit
                // answer arrives.
                paySuccess();
                break;
        }
    }

    private void paySuccess() {
        DialogManager.sureHintDialog(mContext, "支付成功", new SimpleDialogCallback(){
            @Override
            public void onClickPos(String data) {
                super.onClickPos(data);
                sendPayMsg();
            }
        });
    }

    private void weChatPay(String data) {
        Gson gson = new Gson();
        // Parses the "data" object into the signing fields that PayManager uses for WeChat.
        WeChatSignBean weChatSign = gson.fromJson(data, WeChatSignBean.class);
        manager.weChatPay(mContext,weChatSign);
    }

    private void aliPay(JSONObject object) {
        String data = object.optString("data");
        manager.aliPay(MallPayActivity.this,data);
    }

    private void showConfirmPass() {
        InputPassDialog dialog = new InputPassDialog(mContext);
        dialog.setAmount(mallOrder.getAmount()).setOnPassCompleteListener(new InputPassDialog.OnPassCompleteListener() {
            @Override
            public void onPassComplete(String pass) {
                // Verification is only requested here. The order is submitted later, and only if
                // the presenter calls onVerifySuccess.
                verifyPass(pass);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void verifyPass(String pass) {
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().verifyPass(token,pass);
    }

    @Override
    public void onVerifySuccess() {
        getPresenter().submitOrder(getParam());
    }

    @Override
    public PayContract.View createView() {
        return this;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * WeChat results arrive as EventBus codes on the main thread, unlike Alipay, which reports
     * through the PayManager listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event){
        switch (event.getCode()){
            case Constant.WE_CHAT_PAY_SUCCESS:
                paySuccess();
                break;
            case Constant.WE_CHAT_PAY_CANCEL:
                sendPayMsg();
                break;
        }
    }

    private void sendPayMsg() {
        // Switches to the main screen and then posts MALL_PAY_SUCCESS, which the order list
        // handles by refreshing.
        UiManager.switchMain(mContext,3);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(Constant.MALL_PAY_SUCCESS);
        EventBus.getDefault().post(baseEvent);
    }

}
