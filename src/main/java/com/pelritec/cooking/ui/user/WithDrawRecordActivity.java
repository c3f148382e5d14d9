/*
 * Lists the user's withdrawal records. init sets the title, asks the presenter for the records
 * with the stored token, and sets up the list and pull-to-refresh. Each refresh repeats the same
 * request. onGetRecord stops the refresh and replaces the adapter's contents.
 */
package com.pelritec.cooking.ui.user;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.WithDrawAdapter;
import com.pelritec.cooking.mvp.contract.WithDrawContract;
import com.pelritec.cooking.mvp.presenter.WithDrawPresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.WithDrawBean;
import com.pelritec.lib_common.entity.WithDrawRecordBean;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity<WithDrawContract.View, WithDrawPresenterImp> implements WithDrawContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    private WithDrawAdapter withDrawAdapter;
    /**
     * Starts as an empty backing list for the adapter; each response swaps in new data through
     * setList.
     */
    private List<WithDrawRecordBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    public WithDrawPresenterImp createPresenter() {
        return new WithDrawPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("提现记录")
                .setOnLeftTextClickListener(v -> finish());
        getPresenter().getWithDrawRecord(UserInfoManager.getToken());
        initRecord();
        initListener();
    }

    private void initListener() {
        // The record request carries no page number, so load-more stays off and only
        // pull-to-refresh is offered.
        smartLayout.setEnableLoadMore(false);
        // Each pull reads the token again and repeats the full request, and the result arrives in
        // onGetRecord.
        smartLayout.setOnRefreshListener(refreshLayout -> getPresenter().getWithDrawRecord(UserInfoManager.getToken()));
    }

    private void initRecord() {
        withDrawAdapter = new WithDrawAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, Color.TRANSPARENT));
        rcvCommon.setAdapter(withDrawAdapter);
    }



    @Override
    public void onGetWithDrawInfo(WithDrawBean bean) {

    }

    @Override
    public void onGetRecord(BaseResponse<List<WithDrawRecordBean>> response) {
        // This callback serves both the first load and every refresh, so it always ends the
        // refresh animation. setList replaces the rows rather than appending to them.
        smartLayout.finishRefresh();
        List<WithDrawRecordBean> data = response.getData();
        withDrawAdapter.setList(data);
    }

    @Override
    public void commitWithDraw() {

    }

    @Override
    public WithDrawContract.View createView() {
        return this;
    }
}
