/*
 * Shows one order's details to a chef and lets the chef accept it, next to a map centred on the
 * device's own position. init reads orderId from the intent, requests the order through the
 * presenter and starts Baidu location. onGetOrderDetail fills in the fields, and onAcceptOrder
 * acts on the accept result according to its code. LocationListener receives a fix every two
 * seconds, stores its coordinates and centres the map only on the first one. The map view follows
 * the activity's resume, pause and destroy, and onDestroy stops location before it destroys the
 * map.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.pelritec.cooking.widget.MapRelativelayout;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefOrderDetailBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;

import org.greenrobot.eventbus.EventBus;

public class ChefOrderDetailActivity extends BaseActivity<OrderDetailContract.View,OrderDetailPresenterImp> implements OrderDetailContract.View {


    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.tv_dishes_count)
    TextView tvDishesCount;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_agent_buy)
    TextView tvAgentBuy;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_addr_detail)
    TextView tvAddrDetail;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_phone)
    TextView tvLeftPhone;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.rl_map)
    MapRelativelayout rlMap;
    /**
     * Found by hand in init rather than bound; it must be set before initMap reads its map.
     */
    MapView mapView;
    private int orderId;
    /**
     * Map controller taken from mapView and shared by initMap, the listener and onDestroy.
     */
    private BaiduMap baiduMap;
    /**
     * Set to false after the first fix so later fixes don't move the camera again.
     */
    private boolean isFirstLocation = true;
    /**
     * Coordinates of the latest fix, overwritten on every callback.
     */
    private double lat;
    private double lon;

    @Override
    public OrderDetailPresenterImp createPresenter() {
        return new OrderDetailPresenterImp(this);
    }

    @Override
    public OrderDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chef_order_detail;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_order_detail)
                .setOnLeftTextClickListener(v->ChefOrderDetailActivity.this.finish());
        mapView = findViewById(R.id.map_view);
        // -1 when the extra is absent; the same id goes to both the detail request and the accept
        // request.
        orderId = getIntent().getIntExtra("orderId", -1);
        String token = PreferenceTool.getString("userToken",null);
        getPresenter().getOrderDetail(token,orderId);
        initMap();
    }

    @Override
    public void onUpdateMobile() {

    }

    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        //设置初始缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // The starting zoom of 12 stays until the first fix zooms in to 18.
        builder.zoom(12.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // With all gestures off, the user cannot pan or zoom; the view only moves through
        // setPosition2Center.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        //设置定位参数
        initLocation();
        // The listener is registered and the options are set before start, so the first fix
        // already uses these settings and reaches the listener.
        mLocationClient.start();
    }

    @Override
    public void onGetOrderDetail(BaseResponse<ChefOrderDetailBean> response) {
        ChefOrderDetailBean orderDetailBean = response.getData();
        tvAddr.setText(orderDetailBean.getAddress());
        tvAddrDetail.setText(orderDetailBean.getAddressDetail());
        tvAppointmentTime.setText(orderDetailBean.getAppointTime());
        // Amounts get a yuan prefix and no formatting, so the text is however the bean's value
        // prints.
        tvPayAmount.setText("￥"+orderDetailBean.getOrderPrice());
        tvServiceFee.setText("￥"+orderDetailBean.getPlatGet());
        // This same text is what showDishes later displays in its dialog.
        tvDishesCount.setText(orderDetailBean.getChefDishes());
        tvLeftPhone.setText(orderDetailBean.getMobile());
        tvLeftName.setText(orderDetailBean.getContactName());
        // Only 1 counts as yes; any other value shows no.
        tvAgentBuy.setText(orderDetailBean.getAgentBuy()==1?"是":"否");
    }

    @Override
    public void onAcceptOrder(BaseResponse response) {
        // Code 0 means success, while 1 and 2 open prompts that lead to the profile screen or the
        // chef authentication screen; any other code changes nothing.
        int code =  response.getCode();
        switch (code){
            case 0:
                // Hiding the button stops a second accept, and the event lets other screens update
                // their order lists.
                btnAccept.setVisibility(View.GONE);
                BaseEvent<String> event = new BaseEvent<>();
                event.setCode(Constant.ACCEPT_USER_NEED_ORDER);
                EventBus.getDefault().post(event);
                break;
            case 1:
                DialogManager.editProfileDialog(mContext, new SimpleDialogCallback(){
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        // Uses the outer activity's context because this code runs inside an
                        // anonymous callback.
                        UiManager.switcher(ChefOrderDetailActivity.this.mContext, UserInfoActivity.class);
                    }
                });
                break;
            case 2:
                DialogManager.authDialog(mContext, new SimpleDialogCallback(){
                    @Override
                    public void onClickPos(String value) {
                        super.onClickPos(value);
                        UiManager.switcher(ChefOrderDetailActivity.this.mContext, ChefAuthenticationActivity.class);

                    }
                });
                break;
        }
    }

    @OnClick({R.id.btn_accept, R.id.tv_customer_service, R.id.tv_refresh, R.id.tv_dishes_count})
    public void onViewClicked(View view) {
        // Drops a tap that follows the last one too closely, so one press can't send the accept
        // request twice.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_accept:
                acceptOrder();
                break;
            case R.id.tv_dishes_count:
                showDishes();
                break;
        }
    }

    private void showDishes() {
        // Reuses the text already in tvDishesCount, so before the detail arrives it shows the
        // layout's default text.
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("菜品信息")
                .setMessage(tvDishesCount.getText().toString())
                .setPositiveButton("确定",null)
                .create()
                .show();
    }

    private void acceptOrder() {
        // The result comes back through onAcceptOrder.
        getPresenter().acceptNeesOrder(UserInfoManager.getToken(),orderId);
    }

    /**
     * An inner, non-static class, so it can write the activity's lat, lon and isFirstLocation and
     * reach baiduMap.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();
            //第一次定位时，将地图位置移动到当前位置
            if (isFirstLocation) {
                isFirstLocation = false;
                setPosition2Center(baiduMap, bdLocation,true);
            }
        }
    }

    /* 定位所需变量 */
    private LocationClient mLocationClient = null;
    /**
     * Created along with the activity, so it exists before initMap registers it, and onDestroy
     * unregisters this same object.
     */
    private BDAbstractLocationListener locationListener = new LocationListener();

    private void initLocation() {
        // With a 2000 ms scan span the client keeps delivering fixes until it is stopped in
        // onDestroy; only the first fix recentres the map.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll"); //可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(2000); //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true); //可选，默认false,设置是否使用gps
        option.setLocationNotify(true); //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true); //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true); //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false); //可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false); //可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false); //可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    /**
     * func:改变定位
     *
     * @param baiduMap   百度地图控件
     * @param location   百度地图的定位信息
     * @param isMoveCell 是否要将定位点移动到中间
     */
    public void setPosition2Center(BaiduMap baiduMap, BDLocation location, Boolean isMoveCell) {

        // The fix's radius becomes the accuracy circle drawn around the location marker.
        float radius = location.getRadius();
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(radius)
                .direction(location.getDirection())
                .latitude(location.getLatitude()) //纬度
                .longitude(location.getLongitude()) //经度
                .build();
        // The marker is updated on every call; moving the camera is optional.
        baiduMap.setMyLocationData(data);
        // 是否移动到中心
        if (isMoveCell) {
            // Zoom 18 is closer than the initial 12, so the first fix zooms in on the device.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            //设置地图中心点以及缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told of each lifecycle change so its rendering pauses and resumes with
        // the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before stop keeps any later fix from reaching the listener after destroy.
        mLocationClient.unRegisterLocationListener(locationListener);
        mLocationClient.stop();
        // The location layer is turned off while baiduMap can still be used, before the map view
        // itself is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView=null;
    }

}
