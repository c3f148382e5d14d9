/*
 * Shows one tab of chef orders for a single status as a paged, pull-to-refresh list, and sends row
 * actions to the presenter. Loading starts lazily in onFragmentFirst. Each result arrives in
 * onGetOrder, which replaces or appends rows depending on currPage. Row clicks record currOrderId
 * and open confirmation dialogs, whose positive buttons call the presenter. Success callbacks and
 * selected EventBus events call autoRefresh, which reloads from page one. Cancelling takes two
 * steps: a cancel-count lookup, then a reason dialog that uses the stored currOrderId.
 */
package com.pelritec.cooking.ui.order;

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
import com.pelritec.cooking.util.UserInfoManager;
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

public class ChefOrderFragment extends BaseLazyFragment<ChefOrderContract.View, ChefOrderPresenterImp> implements ChefOrderContract.View{
    @BindView(R.id.rcv_common)
    SlideRecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private CookOrderAdapter orderAdapter;
    /**
     * Passed to the adapter at construction. The click handlers read rows from this list by
     * adapter position.
     */
    private List<ChefOrderBean>  list= new ArrayList<>();
    private int  orderStatus;
    /**
     * currPage starts at 1. pageSize is sent with each request and compared with the returned row
     * count to decide whether more pages exist.
     */
    private int currPage=1,pageSize =10;
    /**
     * Order id of the last row whose child view was clicked, and -1 before any such click.
     * editCancelReason sends this id, so the cancel flow acts on that row.
     */
    private int currOrderId = -1;

    /**
     * Swaps statuses 3 and 4 and passes other values through unchanged. For example,
     * getInstance(3) gives orderStatus 4, and getInstance(4) gives 3. The status is also kept in
     * the arguments, so a fragment the system recreates reads it back in init.
     */
    public static ChefOrderFragment getInstance(int orderStatus){
        ChefOrderFragment fragment = new ChefOrderFragment();
        if (orderStatus==3) {
            orderStatus=4;
        }else if (orderStatus==4) {
            orderStatus=3;
        }
        fragment.orderStatus=orderStatus;
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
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
        // The argument overrides the field set in getInstance, so a recreated fragment, whose
        // fields start at their defaults, still gets the swapped status.
        if (getArguments() != null) orderStatus = getArguments().getInt("orderStatus");
        // initOrder must run before setListener, because setListener registers listeners on the
        // adapter that initOrder creates.
        initOrder();
        setListener();
    }


    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        // currPage is still 1 on this first load, so onGetOrder replaces the list rather than
        // appending.
        getPresenter().getChefOrders(orderStatus,currPage,pageSize);
    }

    private void setListener() {
        // Load-more stays off until a full page arrives, at which point onGetOrder turns it on.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currPage is advanced before the request, because onGetOrder reads it to choose
                // between append and replace.
                currPage++;
                getPresenter().getChefOrders(orderStatus,currPage,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage=1;
                getPresenter().getChefOrders(orderStatus,currPage,pageSize);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            ChefOrderBean bean = list.get(position);
            // Stored before the switch so the asynchronous cancel flow, which ends in
            // editCancelReason, knows which order to cancel.
            currOrderId= bean.getOrderId();
            switch (view.getId()) {
                case R.id.iv_call:
                    getPresenter().callChef(bean.getMobile());
                    break;
                case R.id.tv_agree_cancel:
                    showAgree(bean.getOrderId());
                    break;
                case R.id.tv_cancel_order:
                    // Does not cancel directly. It first asks the presenter for the remaining
                    // cancel count, and onGetCancelTimes continues the flow.
                    showCancel();
                    break;
                case R.id.tv_complain:
                    complainOrder(bean.getOrderId());
                    break;
                case R.id.tv_complete:
                    completeOrder(bean.getOrderId());
                    break;
                case R.id.tv_del:
                    // Deletion is refused with a toast for statuses below 3. The status compared
                    // here is the value after getInstance's 3/4 swap.
                    if (orderStatus < 3) {
                        ToastUtil.initToast("当前订单不可删除");
                        return;
                    }
                    showDelOrder(bean.getOrderId());
                    break;
                case R.id.tv_evaluate:
                    Map<String,Object> map = new HashMap<>();
                    map.put("orderId",bean.getOrderId());
                    UiManager.switcher(mContext,map, CommentOrderActivity.class);
                    break;
            }
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            Map<String,Object> map = new HashMap<>();
            map.put("orderId",list.get(position).getOrderId());
            // The detail screen receives the order id together with this fragment's status, again
            // the swapped value.
            map.put("status",orderStatus);
            UiManager.switcher(mContext,map, OrderDetailActivity.class);
        });
    }

    private void showAgree(int orderId){
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("提示")
                .setMessage("同意取消订单？")
                .setPositiveButton("确定", (dialog, which) -> {
                    getPresenter().agreeCancel(orderId);
                })
                .setNegativeButton("取消", null)
                .create().show();
    }


    private void showDelOrder(int orderId){
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("提示")
                .setMessage("删除订单？")
                .setPositiveButton("确定", (dialog, which) -> {
                    getPresenter().delOrder(orderId);
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    private void complainOrder(int orderId){
        DialogManager.editDialog(mContext, "订单投诉", "请输入投诉内容", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String s) {
                super.onClickPos(s);
                // Runs only on the dialog's positive button, with the entered text. On success
                // onComplain shows a toast without refreshing the list.
                getPresenter().complainOrder(orderId,s);
            }
        });
    }

    private void completeOrder(int orderId){
        DialogManager.sureHintDialog(mContext, "订单已完成？", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String s) {
                super.onClickPos(s);
                getPresenter().finishOrder(orderId);
            }
        });
    }


    private void initOrder() {
        orderAdapter = new CookOrderAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, -30, 0));
        rcvCommon.setAdapter(orderAdapter);
        orderAdapter.setState(orderStatus);
    }

    private void showCancel(){
        getPresenter().getCancelTimes(UserInfoManager.getToken());
    }


    @Override
    public void onGetOrder(BaseResponse<List<ChefOrderBean>> response) {
        List<ChefOrderBean> data = response.getData();
        // Example with pageSize 10: a response of 10 rows enables load-more, and 7 rows disables
        // it. A null data list would throw here.
        smartLayout.setEnableLoadMore(data.size()==pageSize);
        // Page 1 ends the refresh animation and replaces the adapter data. Later pages end the
        // load-more animation and append.
        if (currPage==1) {
            smartLayout.finishRefresh();
            orderAdapter.setList(data);
        }else {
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
        // autoRefresh runs onRefresh, which resets currPage to 1 and reloads, so the list is
        // replaced rather than appended.
        smartLayout.autoRefresh();
    }

    @Override
    public void onComplain() {
        ToastUtil.initToast("投诉提交成功");
    }

    @Override
    public void onGetCancelTimes(BaseResponse<ChefCancelTimesBean> response) {
        ChefCancelTimesBean data = response.getData();
        // A remainTimes of 0 switches the hint to a warning that cancelling blocks taking orders
        // for getUnsealDayNum days. Any other value shows the remaining count.
        int remainTimes = data.getRemainTimes();
        String hint;
        if (remainTimes==0) {
            hint ="您没有取消次数了，取消订单您在"+data.getUnsealDayNum()+"天之内将无法接单";
        }else{
            hint ="您还有"+remainTimes+"取消次数";
        }
        DialogManager.commonDialog(mContext, hint, new SimpleDialogCallback() {
            @Override
            public void onClickPos(String s) {
                super.onClickPos(s);
                // Confirming the hint opens the reason dialog. The cancel itself uses the
                // currOrderId stored when the row was clicked.
                editCancelReason();
            }
        });
    }

    @Override
    public void onDelOrder() {
        smartLayout.autoRefresh();
    }

    @Override
    public void onAgreeCancel() {
        smartLayout.autoRefresh();
    }

    private void editCancelReason(){
        DialogManager.editDialog(getActivity(), "取消订单", "请输入取消原因", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String s) {
                super.onClickPos(s);
                // currOrderId is read when the user confirms this dialog, so it is the id of the
                // most recently clicked row.
                getPresenter().cancelOrder(currOrderId,s);
            }
        });
    }

    private void showCancelTip(){
        DialogManager.sureHintDialog(getActivity(), "订单取消成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String s) {
                super.onClickPos(s);
                // The list refreshes only after the user confirms the success dialog.
                smartLayout.autoRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event){
        // Refreshes on four codes, covering the two payment successes, an accepted order and a
        // posted comment. All other codes are ignored.
        int code = event.getCode();
        if (code== Constant.MALL_PAY_SUCCESS||code==Constant.COOK_PAY_SUCCESS
        ||code== Constant.ACCEPT_ORDER_SUCCESS||code==Constant.COMMENT_SUCCESS) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chef_order;
    }
}
