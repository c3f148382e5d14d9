/*
 * Shows the user's balance and a paged list of bill entries, with entries that open the charge and
 * withdraw screens. init reads the stored token, then refreshData asks the presenter for the
 * balance and the first bill page. The presenter answers through onGetBalance and onGetBill, which
 * fill the amount text and the adapter. Pull-to-refresh resets to page 1, load-more asks for the
 * next page, and a payment-success event on the bus triggers a refresh. currPage is the shared
 * state that tells onGetBill whether to replace the list or append to it.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.adapter.BillAdapter;
import com.pelritec.cooking.mvp.contract.WealthContract;
import com.pelritec.cooking.mvp.presenter.WealthPresenterImp;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BalanceBean;
import com.pelritec.lib_common.entity.BillBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthActivity extends BaseActivity<WealthContract.View, WealthPresenterImp> implements WealthContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private BillAdapter billAdapter;
    /**
     * Starts empty and is handed to the adapter; setList and addData then change what it shows.
     */
    private List<BillBean> list = new ArrayList<>();
    /**
     * One-based page number of the latest bill request; onGetBill compares it with 1 to choose
     * between replacing and appending.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private String token;

    @Override
    public WealthPresenterImp createPresenter() {
        return new WealthPresenterImp(mContext);
    }

    @Override
    public void init() {
        initView();
        initBill();
        setListener();
        // The token is read before refreshData, which sends it with both requests; it is null if
        // no token is stored.
        token = PreferenceTool.getString("userToken", null);
        refreshData();
    }

    private void setListener() {
        // Load-more starts off and is switched on only when onGetBill receives a full page.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the response is handled as page
                // 2, 3 and so on rather than as a refresh.
                currPage++;
                getPresenter().getBill(token, currPage, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Resetting to page 1 makes the next bill response replace the list instead of appending
        // to it.
        currPage = 1;
        getPresenter().getBalance(token);
        getPresenter().getBill(token, currPage, pageSize);
    }

    private void initView() {
        titleBar.setTitleMainText("我的财富")
                .setOnLeftTextClickListener(v -> finish());
        int userType = PreferenceTool.getInt("userType", -1);
        // The withdraw entry is shown only when the stored user type is 1; a missing value reads
        // as -1 and hides it.
        tvWithdraw.setVisibility(userType == 1 ? View.VISIBLE : View.GONE);
    }

    private void initBill() {
        billAdapter = new BillAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#DBDBDB")));
        rcvCommon.setAdapter(billAdapter);
    }

    @OnClick({R.id.tv_charge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Quick repeated taps are ignored so the same screen is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_charge:
                startActivity(new Intent(mContext, ChargeActivity.class));
                break;

            case R.id.tv_withdraw:
                startActivity(new Intent(mContext, WithdrawActivity.class));
                break;
        }
    }

    @Override
    public void onGetBalance(BaseResponse<BalanceBean> response) {
        BalanceBean data = response.getData();
        tvAmount.setText(String.valueOf(data.getBalance()));
    }

    @Override
    public void onGetBill(BaseResponse<List<BillBean>> response) {
        List<BillBean> data = response.getData();
        // A full page means more may follow: with pageSize 10, a response of 10 items enables
        // load-more, while a response of 7 disables it.
        smartLayout.setEnableLoadMore(data.size() == pageSize);
        // Page 1 ends the refresh animation and replaces the list; later pages end the load-more
        // animation and append.
        if (currPage == 1) {
            smartLayout.finishRefresh();
            billAdapter.setList(data);
        } else {
            smartLayout.finishLoadMore();
            billAdapter.addData(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        int eventCode = event.getCode();
        // After a WeChat or Alipay success event, autoRefresh runs the refresh listener, which
        // reloads both the balance and the bills from page 1.
        if (eventCode == Constant.WE_CHAT_PAY_SUCCESS || eventCode == Constant.ALI_PAY_SUCCESS) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wealth;
    }

    @Override
    public WealthContract.View createView() {
        return this;
    }

    /**
     * Opting in to the event bus lets onMainEvent receive the payment events.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
