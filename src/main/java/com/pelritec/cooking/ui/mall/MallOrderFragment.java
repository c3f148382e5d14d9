/*
 * Shows the signed-in user's mall orders in a paged, pull-to-refresh list and lets the user open
 * or delete an order. init builds the adapter and wires the listeners, and the first visible
 * showing makes the first request. Refresh and load-more set currPage before asking the presenter
 * for a page. The presenter answers through onGetOrder, which replaces or appends rows depending
 * on currPage. A finished delete and several payment or order events from EventBus call
 * autoRefresh, which starts again from page one.
 */
package com.pelritec.cooking.ui.mall;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.adapter.MallOrderAdapter;
import com.pelritec.cooking.mvp.contract.MallOrderContract;
import com.pelritec.cooking.mvp.presenter.MallOrderPresenterImp;
import com.pelritec.cooking.ui.order.MallOrderDetailActivity;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.SlideRecyclerView;
import com.pelritec.lib_common.base.BaseLazyFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.OrderBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderFragment extends BaseLazyFragment<MallOrderContract.View,MallOrderPresenterImp> implements MallOrderContract.View{

    @BindView(R.id.rcv_common)
    SlideRecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Handed to the adapter as its initial data, and the click handlers index it by the clicked
     * position.
     */
    private List<OrderBean> list = new ArrayList<>();
    private MallOrderAdapter orderAdapter;
    /**
     * One-based page number. A value of 1 makes the next response replace the rows, and any higher
     * value makes it append them.
     */
    private int currPage = 1;
    /**
     * A response holding exactly this many rows means more may follow, which is what turns
     * load-more on.
     */
    private int pageSize = 10;

    @Override
    public MallOrderPresenterImp createPresenter() {
        return new MallOrderPresenterImp(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_order;
    }


    @Override
    public void init(View view) {
        initOrder();
        setListener();
    }


    private void setListener() {
        // Load-more stays off until a full page arrives in onGetOrder.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 1 to 2, so the answer is
                // appended rather than replacing the list.
                currPage++;
                refreshData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                refreshData();
            }
        });

        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap inside the debounce window is ignored, so the detail screen opens once
            // per tap.
            if (DoubleUtils.isFastDoubleClick()) return;
            OrderBean order = list.get(position);
            startActivity(new Intent(mContext, MallOrderDetailActivity.class).putExtra("order",order));
        });

        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_del){
                OrderBean order = list.get(position);
                int orderStatus = order.getOrderStatus();
                // Orders with status 1 or 2 are refused with a toast, and any other status goes on
                // to a confirmation dialog.
                if (orderStatus == 1 || orderStatus == 2){
                    ToastUtil.initToast("当前订单不可删除");
                }else {
                    showDelOrder(order.getOrderId());
                }
            }
        });
    }

    private void showDelOrder(int orderId) {
        // The delete request is sent only from the positive button. The negative button has no
        // listener and simply closes the dialog.
        UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("提示").setMessage("删除订单？")
                .setPositiveButton("确定", (dialog1, which) -> getPresenter().delOrder(UserInfoManager.getToken(),orderId))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private void initOrder() {
        orderAdapter = new MallOrderAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,-20,0));
        rcvCommon.setAdapter(orderAdapter);
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        // The first load waits until the fragment is first shown, not init, so hidden tabs make no
        // request.
        refreshData();
    }

    private void refreshData() {
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getOrder(token,currPage,pageSize);
    }

    @Override
    public MallOrderContract.View createView() {
        return this;
    }


    @Override
    public void onGetOrder(BaseResponse<List<OrderBean>> response) {
        List<OrderBean> data = response.getData();
        // With pageSize 10, a 10-row answer enables load-more and a 7-row answer disables it. The
        // response data must not be null here.
        smartLayout.setEnableLoadMore(data.size() == pageSize);

        // Page 1 ends the refresh animation and replaces the rows, while later pages end the
        // load-more animation and append.
        if (currPage == 1){
            smartLayout.finishRefresh();
            orderAdapter.setList(data);
        }else {
            smartLayout.finishLoadMore();
            orderAdapter.addData(data);
        }

    }

    @Override
    public void onCancelOrder() {

    }

    @Override
    public void onDelOrder() {
        // autoRefresh runs the onRefresh path, so currPage resets to 1 and the deleted order
        // disappears on reload.
        smartLayout.autoRefresh();
    }


    /**
     * Runs on the main thread because autoRefresh touches views. Event codes not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event){
        // Order-related events reload the list
        switch (event.getCode()){
            case Constant.MALL_PAY_SUCCESS:
            case Constant.COOK_PAY_SUCCESS:
            case Constant.ACCEPT_ORDER_SUCCESS:
            case Constant.COMMENT_SUCCESS:
                smartLayout.autoRefresh();
                break;
        }
    }

}
