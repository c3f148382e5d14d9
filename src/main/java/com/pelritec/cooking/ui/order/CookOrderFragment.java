/*
 * Shows a chef's orders of one status in a paged, pull-to-refresh list and turns row buttons into
 * presenter requests, most of them behind a confirmation or text-entry dialog. Pages of ten are
 * loaded on first display and on refresh or load-more, and onGetOrder replaces the list for page 1
 * and appends for later pages. Presenter callbacks and four event-bus codes trigger a refresh.
 * Completing an order opens the comment screen for the order whose button was last tapped, which
 * is tracked in currId.
 */
package com.pelritec.cooking.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.adapter.CookOrderAdapter;
import com.pelritec.cooking.mvp.contract.ChefOrderContract;
import com.pelritec.cooking.mvp.presenter.ChefOrderPresenterImp;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.widget.SlideRecyclerView;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseLazyFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefCancelTimesBean;
import com.pelritec.lib_common.entity.ChefOrderBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookOrderFragment extends BaseLazyFragment<ChefOrderContract.View,ChefOrderPresenterImp> implements ChefOrderContract.View {

    @BindView(R.id.rcv_common)
    SlideRecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Backs orderAdapter; row positions from the click listeners index into this list.
     */
    private List<ChefOrderBean> list = new ArrayList<>();
    private CookOrderAdapter orderAdapter;
    /**
     * Page numbers start at 1; load-more advances the page and refresh resets it, each before its
     * request.
     */
    private int currPage = 1;
    private int pageSize = 10;
    //订单状态
    private int orderStatus;
    //当前点击订单id
    private int currId = -1;

    /**
     * Statuses 3 and 4 are swapped before being stored, and all other values pass through. For
     * example, getInstance(3) queries status 4. The status is also kept in the arguments, so a
     * fragment the system recreates reads it back in init.
     */
    public static CookOrderFragment getInstance(int state) {
        CookOrderFragment fragment = new CookOrderFragment();
        if(state==3){
            state=4;
        }else if(state==4){
            state=3;
        }
        fragment.orderStatus = state;
        Bundle args = new Bundle();
        args.putInt("orderStatus", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public ChefOrderPresenterImp createPresenter() {
        return new ChefOrderPresenterImp(mContext);
    }

    @Override
    public ChefOrderContract.View createView() {
        return this;
    }

    @Override
    public void init(View view) {
        // Must run before initOrder, which passes orderStatus to the adapter.
        if (getArguments() != null) orderStatus = getArguments().getInt("orderStatus");
        initOrder();

        // setListener comes after initOrder because it attaches listeners to orderAdapter.
        setListener();
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        // The first request uses currPage, which is still 1 here.
        getPresenter().getOrderList(orderStatus, currPage, pageSize);
    }

    private void setListener() {
        // Load-more stays off until onGetOrder receives a full page.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so onGetOrder sees a value above 1 and
                // appends.
                currPage++;
                getPresenter().getOrderList(orderStatus, currPage, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                getPresenter().getOrderList(orderStatus, currPage, pageSize);
            }
        });

        //所有按钮事件
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            ChefOrderBean order = list.get(position);
            // Kept for onFinishOrder, which needs the id after the presenter call returns.
            currId = order.getOrderId();

            switch (view.getId()) {
                case R.id.iv_call:
                    //拨打电话

                    getPresenter().callChef(order.getMobile());

                    break;
                case R.id.tv_cancel_order:
                    //取消订单

                    showCancel(order.getOrderId());
                    break;
                case R.id.tv_complete:
                    //订单完成
                    completeOrder(order.getOrderId());
                    break;
                case R.id.tv_complain:
                    //投诉
                    complainOrder(order.getOrderId());
                    break;
                case R.id.tv_evaluate:
                    //评价订单

                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", order.getOrderId());
                    UiManager.switcher(mContext, map, CommentOrderActivity.class);
                    break;
                case R.id.tv_del:
                    //删除订单
                    if(orderStatus<3){
                        ToastUtil.initToast("当前订单不可删除");
                        return;
                    }
                    showDelOrder(order.getOrderId());
                    break;
            }
        });


        // The detail screen receives both the order id and this list's status.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", list.get(position).getOrderId());
            map.put("status", orderStatus);
            UiManager.switcher(mContext, map, OrderDetailActivity.class);

        });

    }

    private void showDelOrder(int orderId){
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("提示")
                .setMessage("删除订单？")
                .setPositiveButton("确定", (dialog, which) -> {
                    getPresenter().delOrder(orderId);
                })
                .setNegativeButton("取消", null).create().show();
    }

    private void complainOrder(int orderId) {
        DialogManager.editDialog(mContext, "订单投诉", "请输入投诉内容", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                //投诉

                getPresenter().complainOrder(orderId, text);
            }
        });
    }

    private void completeOrder(int orderId) {
        DialogManager.sureHintDialog(mContext, "订单已完成？", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                // On success the presenter calls back onFinishOrder.
                getPresenter().finishOrder(orderId);
            }
        });

    }

    private void initOrder() {
        orderAdapter = new CookOrderAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, -30, Color.TRANSPARENT));
        rcvCommon.setAdapter(orderAdapter);
        // The adapter gets the same status that is used for the list request.
        orderAdapter.setState(orderStatus);

    }

    private void showCancel(int orderId) {

        DialogManager.editDialog(getActivity(), "取消订单","请输入取消原因" , new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                //取消订单
                getPresenter().cancelOrder(orderId, text);
            }
        });


    }

    @Override
    public void onGetOrder(BaseResponse<List<ChefOrderBean>> listBaseResponse) {
        List<ChefOrderBean> data = listBaseResponse.getData();
        // A full page means more may follow: 10 items on a 10-item page keep load-more on, and 7
        // turn it off.
        smartLayout.setEnableLoadMore(data.size() == pageSize);
        // Page 1 replaces the list and ends the refresh animation. Later pages end the load-more
        // animation and are appended.
        if (currPage == 1) {
            smartLayout.finishRefresh();
            orderAdapter.setList(data);
        } else {
            smartLayout.finishLoadMore();
            orderAdapter.addData(data);
        }
    }

    @Override
    public void onCancelOrder() {
        showCancelTip();

    }

    @Override
    public void onFinishOrder() {
        // autoRefresh runs onRefresh, which resets to page 1.
        smartLayout.autoRefresh();
        // currId is the order whose button was last tapped; completing order 42 sets it to 42 and
        // opens the comment screen for 42.
        startActivity(new Intent(mContext, CommentOrderActivity.class).putExtra("orderId", currId));

    }

    @Override
    public void onComplain() {
        ToastUtil.initToast("投诉提交成功");

    }

    @Override
    public void onDelOrder() {
        smartLayout.autoRefresh();
    }

    private void showCancelTip() {
        // The list refreshes only after the user confirms this tip.
        DialogManager.sureHintDialog(getActivity(), "订单申请已经提交", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                //刷新列表
                smartLayout.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cook_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent baseEvent) {
        int code = baseEvent.getCode();
        // CommentOrderActivity posts COMMENT_SUCCESS once a comment is accepted, and the payment
        // and accept codes are handled the same way; other codes are ignored.
        switch (code) {
            case Constant.MALL_PAY_SUCCESS:
            case Constant.COOK_PAY_SUCCESS:
            case Constant.ACCEPT_ORDER_SUCCESS:
            case Constant.COMMENT_SUCCESS:
                //评价成功等事件后刷新列表
                smartLayout.autoRefresh();
                break;
        }

    }

    @Override
    public void onAgreeCancel() {

    }

    @Override
    public void onGetCancelTimes(BaseResponse<ChefCancelTimesBean> response) {

    }

}
