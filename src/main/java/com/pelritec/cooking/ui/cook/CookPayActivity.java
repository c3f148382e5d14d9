/*
 * Shows the order amount and payment choices, submits the chef order, and completes payment by
 * Alipay, WeChat or balance. init reads the ChefPreOrder extra and registers a listener on the
 * shared PayManager instance, which onDestroy removes. A pay tap copies payType onto the order;
 * balance (type 3) first needs a set pay password verified by the presenter, whose onVerifySuccess
 * submits, while types 1 and 2 submit directly. onSubmitOrder then picks the payment path by the
 * order's pay way. The Alipay listener, the WeChat event and the balance case all end in
 * paySuccess, whose dialog confirmation posts COOK_PAY_SUCCESS and switches to the main screen.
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
import com.pelritec.cooking.bean.ChefPreOrder;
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
 * 支付界面
 */
public class CookPayActivity extends BaseActivity<PayContract.View, ChefPayPresenterImp> implements PayContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * Type of the selected row: 3 balance, 2 WeChat, 1 Alipay, as set up in initPayWay.
     */
    private int payType;
    private ChefPreOrder chefPreOrder;
    private PayManager manager;

    @Override
    public ChefPayPresenterImp createPresenter() {
        return new ChefPayPresenterImp(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared PayManager must not keep this screen's listener.
        manager.setOnPayResultListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cook_pay;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_commit_order).setOnLeftTextClickListener(v -> finish());
        // Precondition: the starting intent carries a ChefPreOrder under "chefOrder"; the amount
        // line and every later step read it.
        chefPreOrder = (ChefPreOrder) getIntent().getSerializableExtra("chefOrder");
        tvOrderAmount.setText("￥" + chefPreOrder.getAmount());

        manager = PayManager.getInstance();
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

    /*初始化支付方式*/
    private void initPayWay() {
        List<PayWayBean> payWays = new ArrayList<>();
        payWays.add(new PayWayBean(R.drawable.ic_pay_change, "零钱", 3));
        payWays.add(new PayWayBean(R.drawable.ic_pay_wechat, "微信", 2));
        payWays.add(new PayWayBean(R.drawable.ic_pay_ali, "支付宝", 1));
        PayWayAdapter payWayAdapter = new PayWayAdapter(payWays);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(payWayAdapter);
        // The first row (balance) starts selected, so payType starts at 3 without any tap.
        payWayAdapter.selecteItem(0);
        payType = payWays.get(0).getType();
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayWayBean payWayBean = payWayAdapter.getData().get(position);
            // Only the field changes here; the order gets the type when pay is tapped.
            payType = payWayBean.getType();
            payWayAdapter.selecteItem(position);
        });
    }


    private void setPayType(int payType) {
        chefPreOrder.setPayWay(payType);
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked(View view) {
        //防抖处理
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Stored on the order before either path, because onSubmitOrder switches on the order's
        // pay way, not on the field.
        setPayType(payType);
        if (payType == 3) {
            //余额支付
            if (UserInfoManager.isSetPass()) {
                //弹出输入密码界面
                showConfirmPass();
            } else {
                // Without a pay password, the dialog offers the settings screen and the order is
                // not submitted.
                DialogManager.commonDialog(mContext, "您尚未设置支付密码，去设置", new SimpleDialogCallback() {
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        UiManager.switcher(mContext, SettingPayPassActivity.class);
                    }
                });
                return;
            }
        } else {
            submitChefOrder();
        }
    }

    private void submitChefOrder() {
        String token = PreferenceTool.getString("userToken", null);
        // Set before conversion so the token is part of the map sent with the order.
        chefPreOrder.setToken(token);
        Map<String, Object> map = MapTrunPojo.object2Map(chefPreOrder);
        getPresenter().submitOrder(map);
    }

    @Override
    public void onSubmitOrder(JSONObject object) {
        // Null for WeChat means no payment is started; Alipay reads "data" as a string instead.
        JSONObject data = object.optJSONObject("data");
        int payWay = chefPreOrder.getPayWay();
        switch (payWay) {
            case 1:
                aliPay(object);
                break;
            case 2:
                if (null != data) {
                    weChatPay(data.toString());
                }
                break;
            case 3:
                // Balance orders need no client payment step once the server accepts the order.
                paySuccess();
                break;
        }
    }

    private void paySuccess() {
        DialogManager.sureHintDialog(mContext, "支付成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String value) {
                super.onClickPos(value);
                sendSuccessMsg();
            }
        });
    }

    /**
     * 微信支付
     */
    private void weChatPay(String jsonStr) {
        Gson gson = new Gson();
        // The response data is parsed into the WeChat sign fields that PayManager needs to start
        // the payment.
        WeChatSignBean weChatSignBean = gson.fromJson(jsonStr, WeChatSignBean.class);
        manager.weChatPay(mContext, weChatSignBean);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(JSONObject object) {
        String jsonStr = object.optString("data");
        // Passes this activity rather than mContext, unlike the WeChat path.
        manager.aliPay(this, jsonStr);
    }

    private void showConfirmPass() {
        double amount = chefPreOrder.getAmount();
        final InputPassDialog dialog = new InputPassDialog(mContext);
        // After the password is entered it is verified by the presenter and the dialog closes; on
        // success onVerifySuccess submits the order.
        dialog.setAmount(amount).setOnPassCompleteListener(pass -> {
            String token = PreferenceTool.getString("userToken", null);
            getPresenter().verifyPass(token, pass);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onVerifySuccess() {
        submitChefOrder();
    }

    @Override
    public PayContract.View createView() {
        return this;
    }

    //通知首页 下单成功
    private void sendSuccessMsg() {
        // Opens the main screen at index 3 before posting the event.
        UiManager.switchMain(mContext,3);
        BaseEvent event = new BaseEvent();
        event.setCode(Constant.COOK_PAY_SUCCESS);
        EventBus.getDefault().post(event);
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * @param event 微信支付回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        int code = event.getCode();
        // Events with other codes are ignored here.
        if (code == Constant.WE_CHAT_PAY_SUCCESS) {
            LogUtils.d("微信支付成功");
            ToastUtil.initToast("微信支付成功");
            paySuccess();
        }
    }
}
