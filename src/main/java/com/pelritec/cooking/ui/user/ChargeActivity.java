/*
 * Top-up screen: the user types an amount, picks Alipay or WeChat from a two-row list, and the
 * commit button asks the presenter to create a charge with the stored token. The presenter answers
 * through onCharge, which hands the returned data to the shared PayManager according to the chosen
 * payType. Alipay success comes back through the PayManager listener, which posts ALI_PAY_SUCCESS
 * on EventBus and closes the screen. WeChat success arrives as a WE_CHAT_PAY_SUCCESS event handled
 * by onMainEvent. The listener is set in init and cleared in onDestroy.
 */
package com.pelritec.cooking.ui.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.PayWayAdapter;
import com.pelritec.cooking.bean.PayWayBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.ChargeContract;
import com.pelritec.cooking.mvp.presenter.ChargePresenterImp;
import com.pelritec.cooking.util.EditTextUtils;
import com.pelritec.cooking.util.PayManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.entity.WeChatSignBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChargeActivity extends BaseActivity<ChargeContract.View, ChargePresenterImp> implements ChargeContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    /**
     * Pay type code sent to the presenter: 1 for the Alipay row and 2 for the WeChat row, as built
     * in initPayWay, kept in step with the highlighted row.
     */
    private int payType = 1;

    private PayManager payManager;

    @Override
    public ChargePresenterImp createPresenter() {
        return new ChargePresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("充值")
                .setOnLeftTextClickListener(v -> finish());

        EditTextUtils.afterDotTwo(etAmount);

        initPayWay();

        setListener();
    }

    private void initPayWay() {
        List<PayWayBean> payWayBeans = new ArrayList<>();
        payWayBeans.add(new PayWayBean(R.drawable.ic_pay_ali,"支付宝",1));
        payWayBeans.add(new PayWayBean(R.drawable.ic_pay_wechat_charge,"微信",2));

        PayWayAdapter payWayAdapter = new PayWayAdapter(payWayBeans);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(payWayAdapter);

        // Preselects the first row and copies its type so the highlight and payType agree before
        // any click; with the list as built, this gives payType 1.
        payWayAdapter.selecteItem(0);
        payType = payWayBeans.get(0).getType();

        payWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the type from the adapter's data at the clicked position; for example, tapping
            // position 1 sets payType to 2, which onCharge then treats as a WeChat sign object.
            payType = payWayAdapter.getData().get(position).getType();
            payWayAdapter.selecteItem(position);
        });
    }

    private void setListener() {
        payManager = PayManager.getInstance();
        payManager.setOnPayResultListener(new PayManager.OnPayResultListener() {
            @Override
            public void onAliPaySuccess() {
                // Posting before finish() lets subscribers receive ALI_PAY_SUCCESS even though
                // this screen ends right after.
                BaseEvent eventBean = new BaseEvent();
                eventBean.setCode(Constant.ALI_PAY_SUCCESS);
                EventBus.getDefault().post(eventBean);

                finish();
            }

            @Override
            public void onAliPayCancel() {
            }
        });
    }

    @Override
    public void onCharge(JSONObject jsonObject) {
        // The shape of data depends on payType: for Alipay it is read as a string and passed on
        // unchanged, and for WeChat it is read as a JSON object that Gson maps onto
        // WeChatSignBean. Any other payType does nothing.
        if (payType == 1) {
            payManager.aliPay(this, jsonObject.optString("data"));
        }else if(payType == 2){
            JSONObject dataObject = jsonObject.optJSONObject("data");
            Gson gson = new Gson();
            WeChatSignBean weChatSignBean = gson.fromJson(dataObject.toString(), WeChatSignBean.class);
            payManager.weChatPay(mContext,weChatSignBean);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Taps in quick succession are dropped, so one burst of taps sends one charge request.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        String amount = etAmount.getText().toString().trim();
        // Only emptiness is checked here; the trimmed text is passed on as a string without being
        // parsed.
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.initToast("请输入充值金额");
            return;
        }

        // Falls back to null when no token is stored, and that null goes to the presenter
        // unchanged.
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().charge(token, amount, payType);
    }

    @Override
    public ChargeContract.View createView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared PayManager must not keep this screen's listener.
        payManager.setOnPayResultListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    /**
     * WeChat results reach this screen only through this event, while Alipay uses the PayManager
     * callback; any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent baseEvent) {
        if (baseEvent.getCode() == Constant.WE_CHAT_PAY_SUCCESS) {
            finish();
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
