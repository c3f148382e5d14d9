/*
 * Lets the user request a withdrawal from their balance. init sets the title, with a right-side
 * action that opens the record screen, applies an input rule to the amount field, asks the
 * presenter for the fee rate and available balance, and builds the payout method list. Pressing
 * commit checks the amount and, for the Alipay entry (type 2), opens a dialog for the account and
 * holder name. Confirming the dialog sends the request through the presenter. onGetWithDrawInfo
 * and commitWithDraw are the presenter's replies for the info and the submission.
 */
package com.pelritec.cooking.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.PayWayAdapter;
import com.pelritec.cooking.bean.PayWayBean;
import com.pelritec.cooking.mvp.contract.WithDrawContract;
import com.pelritec.cooking.mvp.presenter.WithDrawPresenterImp;
import com.pelritec.cooking.util.EditTextUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.WithDrawBean;
import com.pelritec.lib_common.entity.WithDrawRecordBean;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity extends BaseActivity<WithDrawContract.View, WithDrawPresenterImp> implements WithDrawContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * The amount text is captured when commit is pressed and read later by aliWithDraw, after the
     * dialog is confirmed.
     */
    private String amount;
    /**
     * Holds the selected payout type; initPayWay overwrites this default with the first entry's
     * type, which is 2.
     */
    private int payType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public WithDrawPresenterImp createPresenter() {
        return new WithDrawPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("提现")
                .setOnLeftTextClickListener(v -> finish())
                .setRightText("提现记录")
                .setOnRightTextClickListener(v -> UiManager.switcher(mContext, WithDrawRecordActivity.class));
        EditTextUtils.afterDotTwo(etAmount);
        getPresenter().getWithDrawInfo(UserInfoManager.getToken());
        initPayWay();
    }

    private void initPayWay() {
        List<PayWayBean> list = new ArrayList<>();
        list.add(new PayWayBean(R.drawable.ic_pay_ali, "支付宝", 2));
        list.add(new PayWayBean(R.drawable.ic_pay_wechat_charge, "微信", 1));
        PayWayAdapter adapter = new PayWayAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rcvCommon.setAdapter(adapter);
        // The first entry is selected in both the adapter and payType, so the highlighted row and
        // the value sent agree from the start.
        adapter.selecteItem(0);
        payType = list.get(0).getType();
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // The type comes from the tapped row: 2 for the first (Alipay) row and 1 for the
            // second.
            payType = adapter.getData().get(position).getType();
            adapter.selecteItem(position);
        }));
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        amount = etAmount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.initToast("请输入提现金额");
            return;
        }
        // A trailing dot is dropped, so "12." is sent as "12", and "0." becomes "0" and is caught
        // by the next check.
        if (amount.endsWith(".")) {
            amount = amount.replace(".", "");
        }
        // Only the exact text "0" is rejected at this point.
        if ("0".equals(amount)) {
            ToastUtil.initToast("提现金额不可为0");
            return;
        }
        // Only type 2 goes on to the account dialog; any other type shows a not-supported toast.
        if (payType == 2) {
            showEditDialog();
        } else {
            ToastUtil.initToast("暂不支持");
        }
    }

    private void showEditDialog() {
        // Inflating with a null parent and attachToRoot false gives a standalone view, which the
        // dialog then hosts with setView.
        View dialogView = getLayoutInflater().inflate(R.layout.view_dialog_input, null, false);
        EditText etAccount = dialogView.findViewById(R.id.ret_account);
        EditText etAccountName = dialogView.findViewById(R.id.ret_name);
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("请输入支付宝账号")
                .setView(dialogView)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Both inputs are trimmed before the empty checks, so text made only of spaces
                    // counts as empty and stops the request with a toast.
                    String account = etAccount.getText().toString().trim();
                    String accountName = etAccountName.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.initToast("请输入支付宝账号");
                        return;
                    }
                    if (TextUtils.isEmpty(accountName)) {
                        ToastUtil.initToast("请输入姓名");
                        return;
                    }
                    aliWithDraw(account, accountName);
                }).setNegativeButton("取消", null)
                .create()
                .show();
        // The keyboard is opened on the account field right after the dialog is shown.
        KeyboardHelper.openKeyboard(etAccount);
    }

    private void aliWithDraw(String account, String accountName) {
        // The request carries the token, payout type, account, holder name and the amount string
        // captured in onViewClicked.
        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("token", UserInfoManager.getToken());
        urlMap.put("type", payType);
        urlMap.put("account", account);
        urlMap.put("accountName", accountName);
        urlMap.put("amount", amount);
        getPresenter().withDraw(urlMap);

    }

    @Override
    public void onGetWithDrawInfo(WithDrawBean bean) {
        WithDrawBean.DateBean date = bean.getDate();
        // "%%" prints a literal percent sign after the commission value, so a commission of 5
        // shows as 5%.
        tvRate.setText(String.format("提现手续费%s%%", date.getWithdrawCommission()));
        tvTotalAmount.setText(String.format("可用提现金额%s", date.getBalance()));
    }

    @Override
    public void onGetRecord(BaseResponse<List<WithDrawRecordBean>> response) {
    }

    @Override
    public void commitWithDraw() {
        // After a successful submission the amount field is cleared, ready for the next request.
        ToastUtil.initToast("提现申请提交成功");
        etAmount.setText("");
    }

    @Override
    public WithDrawContract.View createView() {
        return this;
    }
}
