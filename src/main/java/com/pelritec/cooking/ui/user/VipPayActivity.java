/*
 * Takes payment for a vip set, using the amount and setId passed in the Intent. The user picks one
 * of three pay ways, held in payType. btn_pay sends the order through the presenter, with a
 * password dialog first for way 3. onOpenVip then starts the matching payment. Each success path
 * ends in buySuccess, which posts OPEN_VIP_SUCCESS and closes the screen: the PayManager listener,
 * the WE_CHAT_PAY_SUCCESS event, and way 3 itself.
 */
package com.pelritec.cooking.ui.user;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.PayWayAdapter;
import com.pelritec.cooking.bean.PayWayBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.VipContract;
import com.pelritec.cooking.mvp.presenter.VipPresenterImp;
import com.pelritec.cooking.util.PayManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.InputPassDialog;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.VipInfoBean;
import com.pelritec.lib_common.entity.WeChatSignBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VipPayActivity extends BaseActivity<VipContract.View, VipPresenterImp> implements VipContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    /**
     * payType is 1, 2 or 3 as set by the pay-way list; setId is -1 when the Intent has none.
     */
    private int payType, setId;
    private double amount;
    /**
     * Filled only by the password dialog and sent only for pay way 3.
     */
    private String payPass = "";
    private PayManager manager;

    @Override
    public VipPresenterImp createPresenter() {
        return new VipPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("支付")
                .setOnLeftTextClickListener(v -> finish());

        amount = getIntent().getDoubleExtra("amount", 0);
        setId = getIntent().getIntExtra("setId", -1);
        // %s prints the double in Java's default form, so for example 99.0 shows as ￥99.0.
        tvOrderAmount.setText(String.format("￥%s", amount));
        // PayManager is a shared instance, so this screen's listener replaces any earlier one and
        // is cleared in onDestroy.
        manager = PayManager.getInstance();
        manager.setOnPayResultListener(new PayManager.OnPayResultListener() {
            @Override
            public void onAliPaySuccess() {
                // 支付宝支付成功
                paySuccess();
            }

            @Override
            public void onAliPayCancel() {
                // 支付宝支付取消
            }
        });
        initPayWay();
    }

    private void initPayWay() {
        List<PayWayBean> list = new ArrayList<>();
        list.add(new PayWayBean(R.drawable.ic_pay_ali, "支付宝", 1));
        list.add(new PayWayBean(R.drawable.ic_pay_wechat, "微信", 2));
        list.add(new PayWayBean(R.drawable.ic_pay_change, "零钱", 3));

        PayWayAdapter adapter = new PayWayAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(adapter);
        // The first row is preselected and payType is set from it, so tapping btn_pay without a
        // choice sends way 1.
        adapter.selecteItem(0);
        payType = list.get(0).getType();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The type is read from the tapped row, not from the position, so the codes stay right
            // even if the list order changes.
            payType = ((PayWayAdapter) adapter1).getData().get(position).getType();
            ((PayWayAdapter) adapter1).selecteItem(position);
        });
    }

    @Override
    public void onGetVipCoupon(BaseResponse<List<VipInfoBean>> bean) {
    }

    @Override
    public void onOpenVip(JSONObject object) {
        // payType is read when the response arrives, so it must still be the way that openVip
        // sent. The data field is read as a string for way 1 and as an object for way 2.
        switch (payType) {
            case 1: // ali
                manager.aliPay(VipPayActivity.this, object.optString("data"));
                break;
            case 2: // wechat
                JSONObject json = object.optJSONObject("data");
                // If data is not a JSON object, no payment starts and the screen stays open.
                if (json != null) {
                    WeChatSignBean bean = new Gson().fromJson(json.toString(), WeChatSignBean.class);
                    manager.weChatPay(mContext, bean);
                }
                break;
            case 3:
                // Way 3 has no client-side payment step, so the response itself leads to
                // buySuccess.
                buySuccess();
                break;
        }
    }

    private void paySuccess() {
        // Success is confirmed in a dialog first; buySuccess runs only when its positive button is
        // pressed.
        DialogManager.sureHintDialog(mContext, "支付成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                buySuccess();
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Way 3 needs the password before the request, and the dialog then calls openVip itself.
        if (payType == 3) {
            showInputPass();
        } else {
            openVip();
        }
    }

    private void openVip() {
        Map<String, Object> data = new HashMap<>();
        data.put("token", UserInfoManager.getToken());
        data.put("setId", setId);
        data.put("payWay", payType); //1支付宝 2微信 3零钱
        if (payType == 3) {
            data.put("paypass", payPass);
        }
        getPresenter().openVip(data);
    }

    private void showInputPass() {
        InputPassDialog dialog = new InputPassDialog(mContext);
        dialog.setAmount(amount)
                .setOnPassCompleteListener(pass -> {
                    // The password is stored before openVip runs, so the map built there includes
                    // it.
                    payPass = pass;
                    openVip();
                    dialog.dismiss();
                });
        dialog.show();
    }

    private void buySuccess() {
        ToastUtil.initToast("会员购买成功");
        // OPEN_VIP_SUCCESS is posted before finish, so any subscriber learns of the purchase.
        BaseEvent event = new BaseEvent();
        event.setCode(Constant.OPEN_VIP_SUCCESS);
        EventBus.getDefault().post(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        switch (event.getCode()) {
            // Way 2 results arrive only as this event, since the PayManager listener here handles
            // just the ali callbacks.
            case Constant.WE_CHAT_PAY_SUCCESS:
                buySuccess();
                break;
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
        return R.layout.activity_vip_pay;
    }

    @Override
    public VipContract.View createView() {
        return this;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
