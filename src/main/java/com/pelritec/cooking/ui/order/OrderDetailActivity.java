/*
 * Shows one order's detail to either a customer or a chef, and lets a chef accept the order or a
 * customer change the contact phone. init takes the order id and status from the intent, fetches
 * the detail through the presenter call that matches the user type, and sets section visibility
 * from the status. For statuses below 3 it also builds a Baidu map and starts a location client.
 * That client's listener keeps the latest coordinates and centres the map once. Presenter results
 * return through onGetOrderDetail, onAcceptOrder and onUpdateMobile, and the map view follows the
 * activity lifecycle.
 */
package com.pelritec.cooking.ui.order;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.OrderDetailContract;
import com.pelritec.cooking.mvp.presenter.OrderDetailPresenterImp;
import com.pelritec.cooking.ui.user.ChefAuthenticationActivity;
import com.pelritec.cooking.ui.user.UserInfoActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefOrderDetailBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailPresenterImp> implements OrderDetailContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_phone)
    TextView tvLeftPhone;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.rl_order_num)
    RelativeLayout rlOrderNum;
    @BindView(R.id.tv_addr_detail)
    TextView tvAddrDetail;
    @BindView(R.id.tv_dishes_count)
    TextView tvDishesCount;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.btn_operate)
    Button btnOperate;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_agent_buy)
    TextView tvAgentBuy;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    MapView mapView;
    /**
     * Both baiduMap and mLocationClient stay null unless initMap runs, which happens only for
     * status below 3.
     */
    private BaiduMap baiduMap;
    /**
     * Cleared by the first location fix, so only that fix recentres the map; later fixes just
     * update lat and lon.
     */
    private boolean isFirstLocation = true;
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener locationListener = new LocationListener();
    /**
     * Both come from intent extras, with -1 when absent. orderStatus is never updated from the
     * fetched detail, so every status check on this screen uses the launching value.
     */
    private int orderId;
    private int orderStatus;
    /**
     * Overwritten with every fix the location client delivers.
     */
    private double lat;
    private double lon;

    @Override
    public OrderDetailContract.View createView() {
        return this;
    }

    @Override
    public OrderDetailPresenterImp createPresenter() {
        return new OrderDetailPresenterImp(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_order_detail).setOnLeftTextClickListener(v -> finish());
        mapView = findViewById(R.id.map_view);
        orderId = getIntent().getIntExtra("orderId", -1);
        // A missing status gives -1, which counts as below 3: the order number row and the map
        // stay visible, and the map and location client start.
        orderStatus = getIntent().getIntExtra("status", -1);
        getOrderDetail();
        initOrderStatus();
    }

    private void getOrderDetail() {
        // User type 2 uses the customer endpoint; every other type, including 1 (chef), uses the
        // chef one. onUpdateMobile reuses this branch.
        if (UserInfoManager.getUserType() == 2) {
            //用户角色
            getPresenter().getUserOrderDetail(UserInfoManager.getToken(), orderId);
        } else {
            //厨师角色
            getPresenter().getOrderDetail(UserInfoManager.getToken(), orderId);
        }
    }

    private void initOrderStatus() {
        // Status 1 hides the order number row, any status above 2 hides the map area, and only 4
        // shows the cancel reason section. For example, status 3 shows the order number but hides
        // both the map and the cancel section.
        rlOrderNum.setVisibility(orderStatus == 1 ? View.GONE : View.VISIBLE);
        rlMap.setVisibility(orderStatus > 2 ? View.GONE : View.VISIBLE);
        llCancel.setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        // Map and location start only below status 3. onDestroy repeats the same test, so it tears
        // down only what was started here (and the map view in any case).
        if (orderStatus < 3)
            initMap();
    }

    private void initMap() {
        // The map is fixed at zoom 12 with all gestures off, so the user cannot pan or zoom; the
        // first fix later moves it to zoom 18.
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(12f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // The listener is registered and the options from initLocation are applied before start,
        // so the first request already uses them.
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(locationListener);
        initLocation();
        mLocationClient.start();
    }

    @OnClick({R.id.btn_operate, R.id.tv_dishes_count, R.id.tv_left_phone, R.id.tv_refresh, R.id.tv_customer_service})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_operate:
                //接单
                getPresenter().acceptOrder(UserInfoManager.getToken(), orderId);
                break;
            case R.id.tv_dishes_count:
                showDishes();
                break;
            case R.id.tv_refresh:
                break;
            case R.id.tv_left_phone:
                updateMobile();
                break;
            case R.id.tv_customer_service:
                break;
        }
    }

    //展示菜品信息
    private void showDishes() {
        // Shows the dish text that onGetOrderDetail wrote into tvDishesCount, so before the detail
        // arrives it shows the layout text.
        UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(mContext).setTitle("菜品信息").setMessage(tvDishesCount.getText().toString()).setPositiveButton("确定", null).create();
        dialog.show();
    }

    //修改电话号码
    private void updateMobile() {
        // Both checks use values known before any detail arrives. A status above 2 (for example 3
        // or 4) or a chef user (type 1) gets only a toast and no dialog.
        if (orderStatus > 2) {
            ToastUtil.initToast("此状态订单不可修改手机号");
            return;
        }
        if (UserInfoManager.getUserType() == 1) {
            ToastUtil.initToast("厨师不可修改");
            return;
        }
        @SuppressLint("InflateParams") View content = this.getLayoutInflater().inflate(R.layout.view_common_input, null, false);
        final EditText editText = content.findViewById(R.id.ret_input);
        // A blank entry after trimming only shows a toast; otherwise the trimmed number is sent
        // with the intent's order id, and success comes back through onUpdateMobile.
        final UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(mContext).setTitle("请输入手机号").setView(content).setPositiveButton("确定", (dialogInterface, which) -> {
            String s = editText.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.initToast("手机号不可为空");
                return;
            }
            getPresenter().updateChefOrderMobile(UserInfoManager.getToken(), orderId, s);
        }).setNegativeButton("取消", null).create();

        dialog.show();
        KeyboardHelper.openKeyboard(editText);
    }

    @Override
    public void onGetOrderDetail(BaseResponse<ChefOrderDetailBean> response) {
        ChefOrderDetailBean detail = response.getData();
        tvOrderNum.setText(detail.getOrderNo());
        tvAddr.setText(detail.getAddress());
        tvAddrDetail.setText(detail.getAddressDetail());
        tvAppointmentTime.setText(detail.getAppointTime());
        tvDishesCount.setText(detail.getChefDishes());
        tvLeftPhone.setText(detail.getMobile());
        // Amounts are the raw values from the bean with a unit suffix appended, without any
        // formatting.
        tvPayAmount.setText(detail.getOrderPrice() + "元");
        tvServiceType.setText(detail.getServiceCat());
        tvNote.setText(detail.getRemark());
        tvCancelReason.setText(detail.getCancleReason());
        tvLeftName.setText(detail.getContactName());
        // Only the value 1 picks the first label; any other value picks the second.
        tvAgentBuy.setText(detail.getAgentBuy() == 1 ? "是" : "否");
        tvRefundAmount.setText(detail.getChargePrice() + "元");
        // The accept button row is shown only to a chef (type 1) viewing a status-1 order; every
        // other combination hides it.
        if (UserInfoManager.getUserType() == 1 && orderStatus == 1) {
            llButton.setVisibility(View.VISIBLE);
            btnOperate.setText("接单");
        } else {
            llButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAcceptOrder(BaseResponse response) {
        // Code 0 posts an ACCEPT_ORDER_SUCCESS event on the default EventBus for other subscribers
        // and closes this screen. Codes 1 and 2 open a dialog whose positive button leads to the
        // profile screen or the certification screen. Any other code does nothing.
        switch (response.getCode()) {
            //接单成功
            case 0:
                ToastUtil.initToast("接单成功");
                BaseEvent event = new BaseEvent<>();
                event.setCode(Constant.ACCEPT_ORDER_SUCCESS);
                EventBus.getDefault().post(event);
                finish();
                break;
            //1，个人信息未完善
            case 1:
                DialogManager.editProfileDialog(mContext, new SimpleDialogCallback() {
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        UiManager.switcher(mContext, UserInfoActivity.class);
                    }
                });
                break;
            //2，资质未认证
            case 2:
                DialogManager.authDialog(mContext, new SimpleDialogCallback() {
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        UiManager.switcher(mContext, ChefAuthenticationActivity.class);
                    }
                });
                break;


        }
    }

    /**
     * Shows a toast, then fetches the detail again through the same user-type branch, so the new
     * phone comes from the server.
     */
    @Override
    public void onUpdateMobile() {
        ToastUtil.initToast("修改成功");
        getOrderDetail();
    }

    /**
     * 地图定位相关
     **/
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy);//可选，高精度定位模式
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系

        // With a 2000 ms span, the client keeps delivering a fix every two seconds until it is
        // stopped in onDestroy, rather than giving one single fix.
        int span = 2000;
        option.setScanSpan(span);//可选，默认0，主动定位，设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//可选，默认false，设置是否需要地址信息
        option.setOpenGps(true);//开启gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1s/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要

        mLocationClient.setLocOption(option);
    }

    /**
     * An inner, non-static class, so it can write the activity's lat, lon and isFirstLocation and
     * reach baiduMap, which initMap sets before the client starts.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();
            if (isFirstLocation) {
                isFirstLocation = false;
                setPosition2Center(baiduMap, bdLocation, true);
            }

        }

    }

    /**
     * Feeds the fix's radius, direction and position to the map's location layer. When isShowLoc
     * is true, it then animates the camera to that point at zoom 18, closer than the 12 set in
     * initMap.
     */
    public void setPosition2Center(BaiduMap map, BDLocation bdLocation, Boolean isShowLoc) {
        //MyLocationData.Builder定位数据建造器
        MyLocationData.Builder builder = new MyLocationData.Builder();
        //设置定位数据
        builder.accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude());
        //MyLocationData 定位数据
        MyLocationData data = builder.build();
        //给地图设置 定位数据
        map.setMyLocationData(data);
        if (isShowLoc) {
            //移动到某经纬度
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder bu = new MapStatus.Builder();
            bu.target(ll).zoom(18.0f);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(bu.build()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient and baiduMap are only created by initMap, which runs for status below 3,
        // so they are only touched under the same test. The map view is looked up for every status.
        if (orderStatus < 3) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
            // 关闭定位图层
            baiduMap.setMyLocationEnabled(false);
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }
}
