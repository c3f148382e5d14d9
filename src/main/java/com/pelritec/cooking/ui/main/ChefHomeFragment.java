/*
 * Home screen for a cook: shows a banner and a list of open order requests and lets the cook open
 * one or grab it. refreshData builds the order query from the current page, search keyword and
 * last known location, and fetches banners only on the first page. The presenter answers through
 * onGetOrder, onGetBanner and onAcceptOrder. Location updates and order events from EventBus
 * change the query state and reload, and a grabbed order is broadcast to other subscribers.
 */
package com.pelritec.cooking.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.baidu.location.BDLocation;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ChefOrderAdapter;
import com.pelritec.cooking.adapter.ImgBannerAdapter;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.ChefHomeContract;
import com.pelritec.cooking.mvp.presenter.ChefHomePresenterImp;
import com.pelritec.cooking.ui.order.ChefOrderDetailActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseLazyFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.ChefRequestBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChefHomeFragment extends BaseLazyFragment<ChefHomeContract.View, ChefHomePresenterImp> implements ChefHomeContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * Page number sent to the server, starting at 1; onGetOrder replaces the list when it is 1 and
     * appends otherwise.
     */
    private int currPage = 1;
    /**
     * Sent as "limit", so each request asks for up to 6 orders.
     */
    private int pageSize = 6;
    /**
     * Backs the adapter; click handlers use the clicked position to look up the order id here.
     */
    private List<ChefRequestBean> orders = new ArrayList<>();
    private ChefOrderAdapter chefOrderAdapter;
    /**
     * City, latitude and longitude stay null and 0.0 until the first location event arrives, and
     * are sent as they are until then.
     */
    private String city;
    private double latitude;
    private double longitude;
    /**
     * Kept in sync by the text watcher, so whatever is typed is sent on the next reload, not only
     * after a search action.
     */
    private String keyWord = "";


    @Override
    public ChefHomePresenterImp createPresenter() {
        return new ChefHomePresenterImp(mContext);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public ChefHomeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chef_home;
    }

    @Override
    public void init(View view) {
        initBanner();
        initOrderList();
        setListener();
    }

    private void refreshData() {
        // The token can be null if no "userToken" was saved; it is put into the map as null, not
        // left out.
        String token = PreferenceTool.getString("userToken", null);
        // Banners are refetched only with the first page, so appending later pages does not reload
        // the banner.
        if (currPage == 1) {
            getPresenter().getBanner();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", currPage);
        params.put("limit", pageSize);
        params.put("city", city);
        params.put("lat", latitude);
        params.put("lon", longitude);
        params.put("keyword", keyWord);
        getPresenter().getOrder(params);
    }

    private void initBanner() {
        List<BannerBean> banners = new ArrayList<>();
        // The banner's lifecycle is tied to the hosting activity, not this fragment; it starts
        // with an empty list until onGetBanner supplies data.
        banner.addBannerLifecycleObserver(getActivity())
                .setAdapter(new ImgBannerAdapter(banners))
                .setIndicator(new CircleIndicator(mContext))
                .start();
    }

    private void setListener() {
        // Opens the detail screen with the order id of the tapped row, read from orders by the
        // adapter position.
        chefOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", orders.get(position).getOrderId());
            UiManager.switcher(mContext, params, ChefOrderDetailActivity.class);
        });

        chefOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the grab-order child view acts; other child clicks on the row are ignored.
            if (view.getId() == R.id.tv_catch_order) {
                String token = PreferenceTool.getString("userToken", null);
                getPresenter().acceptOrder(token, orders.get(position).getOrderId());
            }
        });

        // Only pull-to-refresh is enabled, and it reloads with the current page, keyword and
        // location.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = etSearch.getText().toString();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search is run only on the keyboard's search action; returning false lets the
                // editor continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.closeKeyboard(etSearch);
                    refreshData();
                }
                return false;
            }
        });
    }

    private void initOrderList() {
        chefOrderAdapter = new ChefOrderAdapter(orders);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical divider between order rows.
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, 0));
        rcvCommon.setAdapter(chefOrderAdapter);
    }

    @Override
    public void onGetOrder(BaseResponse<List<ChefRequestBean>> baseBean) {
        List<ChefRequestBean> list = baseBean.getData();
        // With currPage 1 the list is replaced and the refresh spinner stopped; any other page
        // appends and stops the load-more spinner.
        if (currPage == 1) {
            smartLayout.finishRefresh();
            chefOrderAdapter.setList(list);
        } else {
            smartLayout.finishLoadMore();
            chefOrderAdapter.addData(list);
        }
    }

    @Override
    public void onGetBanner(BannerEntity bean) {
        // The refresh indicator is also stopped here, since the banner and order calls answer
        // separately.
        smartLayout.finishRefresh();
        List<BannerBean> list = bean.getData();
        List<BannerBean> result = new ArrayList<>();
        // Keeps only banners whose ad name contains the fixed marker string.
        for (BannerBean item : list) {
            if (item.getAdName().contains("首页")) {
                result.add(item);
            }
        }
        // The check is on the unfiltered list: an empty response leaves the banner unchanged, but
        // a non-empty one with no matching name sets an empty banner list.
        if (list.size() != 0) banner.setDatas(result);
    }

    @Override
    public void onAcceptOrder() {
        // After a successful grab, a confirmation dialog appears; nothing else happens until its
        // positive button is pressed.
        DialogManager.sureHintDialog(mContext, "抢单成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String tips) {
                super.onClickPos(tips);
                // The success event is posted before reloading, so other subscribers learn of the
                // grab even though this fragment also reloads itself.
                BaseEvent<Object> baseEvent = new BaseEvent<>();
                baseEvent.setCode(Constant.ACCEPT_ORDER_SUCCESS);
                EventBus.getDefault().post(baseEvent);
                refreshData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        // A location payload updates city and coordinates and reloads the orders for the new
        // position.
        if (event.getData() instanceof BDLocation) {
            BDLocation location = (BDLocation) event.getData();
            city = location.getCity();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            refreshData();
        }
        // This check is separate from the location check, so an event that has both a location and
        // this code reloads twice.
        if (event.getCode() == Constant.ACCEPT_USER_NEED_ORDER) {
            refreshData();
        }
    }
}
