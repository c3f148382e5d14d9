/*
 * Takes the custom order passed in the Intent, shows its price, lets the user pick a payment
 * method, then submits the order and finishes the payment. Pressing pay copies the chosen type
 * code into the order. A balance payment (type 3) first needs the pay password to be verified by
 * the presenter. Other types are submitted straight away. onSubmitOrder then branches on the
 * order's pay way: Alipay and WeChat hand the server's "data" to the shared PayManager, while a
 * balance payment succeeds at once. Success comes back through the Alipay listener, a WeChat
 * EventBus event or the balance branch, and each of these ends in paySuccess.
 */
package com.pelritec.cooking.ui.cook;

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
import com.pelritec.cooking.bean.CustomPreOrder;
import com.pelritec.cooking.bean.PayWayBean;
import com.pelritec.cooking.mvp.contract.PayContract;
import com.pelritec.cooking.mvp.presenter.ChefPayPresenterImp;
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
import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements PayContract.View so the presenter can call back into onSubmitOrder and
 * onVerifySuccess.
 */
public class HomeServicePayActivity extends BaseActivity<PayContract.View, ChefPayPresenterImp> implements PayContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    /**
     * Type code of the highlighted row: 1 Alipay, 2 WeChat, 3 balance. It reaches the order only
     * when pay is pressed.
     */
    private int payType;
    /**
     * Comes from the Intent. The pay way and token are written into it before it is turned into
     * request parameters.
     */
    private CustomPreOrder customPreOrder;
    /**
     * PayManager is a singleton, so its result listener is set in init and cleared in onDestroy.
     */
    private PayManager manager;


    @Override
    public ChefPayPresenterImp createPresenter() {
        return new ChefPayPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar
                .setTitleMainText(R.string.str_commit_order)
                .setOnLeftTextClickListener(v -> finish());

        // The starter must put a CustomPreOrder under "customOrder", or the next line throws a
        // NullPointerException.
        customPreOrder = (CustomPreOrder) getIntent().getSerializableExtra("customOrder");

        tvOrderAmount.setText("￥"+customPreOrder.getOrderPrice());

        manager = PayManager.getInstance();

        // Only Alipay results arrive here. A WeChat success arrives as an EventBus event in
        // onMainEvent.
        manager.setOnPayResultListener(new PayManager.OnPayResultListener() {
            @Override
            public void onAliPaySuccess() {
                paySuccess();
            }

            @Override
            public void onAliPayCancel() {

            }
        });

        initPayWay();

    }


    /**
     * Builds the three payment rows and preselects the first, so payType always holds a valid code
     * before any tap.
     */
    private void initPayWay() {
        List<PayWayBean> beans = new ArrayList<>();

        // The third argument is the type code that onViewClicked and onSubmitOrder branch on. The
        // list order is the display order.
        beans.add(new PayWayBean(R.drawable.ic_pay_change, "零钱", 3));
        beans.add(new PayWayBean(R.drawable.ic_pay_wechat, "微信", 2));
        beans.add(new PayWayBean(R.drawable.ic_pay_ali, "支付宝", 1));

        PayWayAdapter adapter = new PayWayAdapter(beans);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(adapter);

        // Highlighting row 0 and copying its type keep the UI and payType in step. Pressing pay
        // without tapping a row therefore pays with balance (type 3).
        adapter.selecteItem(0);
        payType = beans.get(0).getType();

        adapter.setOnItemClickListener((a, v, position) -> {
            // The code is read from the row's data rather than derived from the position, so rows
            // can be reordered without changing the codes.
            payType = adapter.getData().get(position).getType();

            adapter.selecteItem(position);
        });
    }


    /**
     * onSubmitOrder reads the pay way back from the order, so this must run before submission.
     */
    private void setPayType(int payType) {
        customPreOrder.setPayWay(payType);
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        // A tap that isFastDoubleClick reports as a repeat is ignored, which keeps one order from
        // being submitted twice.
        if(DoubleUtils.isFastDoubleClick()) return;

        setPayType(payType);

        // The return keeps a balance order from being submitted here. Submission happens only
        // later, in onVerifySuccess.
        if (payType == 3) {
            if (UserInfoManager.isSetPass()) {
                showConfirmPass();
            } else {
                // With no pay password set, the user is offered the settings screen and nothing is
                // submitted. They must press pay again afterwards.
                DialogManager.commonDialog(mContext,"您尚未设置支付密码，去设置",new SimpleDialogCallback(){
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        UiManager.switcher(mContext,SettingPayPassActivity.class);
                    }
                });
            }
            return;
        }
        submitNeedsOrder();
    }

    /**
     * 提交订单
     */
    private void submitNeedsOrder() {

        //提交订单
        String token = PreferenceTool.getString("userToken", null);

        // The token is read on every submission, with null as the fallback when none is stored.
        customPreOrder.setToken(token);

        // The map is built from the order's fields, so setToken and setPayWay must come before
        // this line.
        Map<String, Object> params = MapTrunPojo.object2Map(customPreOrder);

        getPresenter().publishOrder(params);

    }

    @Override
    public void onSubmitOrder(JSONObject response) {
        int payWay = customPreOrder.getPayWay();
        switch (payWay) {
            case 1://支付宝支付
                aliPay(response);
                break;
            case 2://微信支付
                // optString returns an empty string when "data" is absent. For WeChat the string
                // is parsed as JSON into WeChatSignBean, while Alipay gets the raw string.
                String data = response.optString("data");
                weChatPay(data);
                break;
            case 3://零钱支付
                paySuccess();
                break;
        }
    }

    /**
     * Shared end point of the Alipay listener, the WeChat event and the balance branch. Navigation
     * waits until the user confirms the dialog.
     */
    private void paySuccess() {

        DialogManager.sureHintDialog(mContext, "支付成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String value) {
                super.onClickPos(value);
                sendSuccessMsg();
            }
        });

    }

    private void weChatPay(String data) {
        //data是后台返回的具体数据
        WeChatSignBean bean = new Gson().fromJson(data, WeChatSignBean.class);
        manager.weChatPay(mContext,bean);

    }

    private void aliPay(JSONObject response) {
        manager.aliPay(this,response.optString("data"));
    }


    private void showConfirmPass() {
        String price = customPreOrder.getOrderPrice();
        // The price string must be numeric, or parseDouble throws NumberFormatException before the
        // dialog opens.
        double amount = Double.parseDouble(price);
        InputPassDialog dialog = new InputPassDialog(mContext);
        dialog.setAmount(amount)
                .setOnPassCompleteListener(pass -> {

                    String token = PreferenceTool.getString("userToken", null);
                    //此处开始验证支付密码
                    getPresenter().verifyPass(token, pass);
                    dialog.dismiss();

                });
        dialog.show();

    }

    @Override
    public void onVerifySuccess() {
        submitNeedsOrder();
    }


    /**
     * 回到MainActivity，并发送支付完成消息
     */
    private void sendSuccessMsg() {

        UiManager.switchMain(mContext, 3);

        //然后发消息通知刷新
        BaseEvent<String> event = new BaseEvent<>();
        // This code differs from WE_CHAT_PAY_SUCCESS, so onMainEvent in this activity ignores the
        // event it posts itself.
        event.setCode(Constant.COOK_PAY_SUCCESS);
        EventBus.getDefault().post(event);


    }

    @Override
    public PayContract.View createView() {
        return this;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {

        // Only WE_CHAT_PAY_SUCCESS is acted on; every other event code is ignored.
        if (event.getCode() == Constant.WE_CHAT_PAY_SUCCESS) {
            LogUtils.d("微信支付成功");
            ToastUtil.initToast("微信支付成功");

            paySuccess();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared PayManager must not keep this screen's listener.
        manager.setOnPayResultListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_service_pay;
    }

}
