/*
 * Lists system messages page by page. init builds the adapter over list and requests page 1.
 * Pull-to-refresh resets currPage to 1 and fetches again, and load-more increments currPage before
 * fetching. onGetMessages handles every reply: it chooses replace or append from currPage, and it
 * turns load-more on only when a page comes back with pageSize items. The token is read once in
 * init and reused for every request.
 */
package com.pelritec.cooking.ui.system;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.MessageAdapter;
import com.pelritec.cooking.mvp.contract.MessageContract;
import com.pelritec.cooking.mvp.presenter.MessagePresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.MessageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：分页列表，下拉刷新第 1 页，上拉加载下一页
 */
public class MessageActivity extends BaseActivity<MessageContract.View, MessagePresenterImp> implements MessageContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private MessageAdapter messageAdapter;
    /**
     * Passed only to the adapter's constructor. This class never changes it afterwards, since
     * updates go through setList and addData.
     */
    private List<MessageBean> list = new ArrayList<>();
    private int currPage = 1;
    /**
     * A reply shorter than this is treated as the last page. For example, 7 rows turn load-more
     * off and 10 rows keep it on.
     */
    private int pageSize = 10;
    private String token;

    @Override
    public MessagePresenterImp createPresenter() {
        return new MessagePresenterImp(this);
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("系统消息")
                .setOnLeftTextClickListener(v -> finish());
        messageAdapter = new MessageAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.setAdapter(messageAdapter);
        // Load-more is enabled by onGetMessages only while pages come back full.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request because onGetMessages reads currPage to
                // decide whether to append.
                currPage++;
                getPresenter().getMessages(token, currPage, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list and end the refresh indicator.
                currPage = 1;
                getPresenter().getMessages(token, currPage, pageSize);
            }
        });
        // Read once here and reused by both listeners, so a token changed later is not seen by
        // this screen.
        token = UserInfoManager.getToken();
        getPresenter().getMessages(token, currPage, pageSize);
    }

    @Override
    public void onGetMessages(BaseResponse<List<MessageBean>> msg) {
        List<MessageBean> data = msg.getData();
        // Decided before either branch, so a full page 1 also turns load-more on and a short later
        // page turns it off.
        smartLayout.setEnableLoadMore(data.size() == pageSize);
        // Page 1 replaces the rows; later pages append.
        if (currPage == 1) {
            // Each reply ends the indicator that matches its request: refresh for page 1 and
            // load-more for later pages.
            smartLayout.finishRefresh();
            messageAdapter.setList(data);
        } else {
            smartLayout.finishLoadMore();
            messageAdapter.addData(data);
        }
    }

    @Override
    public void onReadMessage() {

    }
}
