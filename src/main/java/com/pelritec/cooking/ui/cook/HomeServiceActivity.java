/*
 * Collects a home-cooking service request on one screen and passes it as a CustomPreOrder to
 * HomeServicePayActivity. A single preOrder object is filled piece by piece. The address event
 * handler and the geocoder set city, address and coordinates. The time picker sets the appointment
 * time, the cook-style sheet sets the service category, and the coupon result sets the coupon id.
 * commitOrder adds the typed fields last. Cook styles and the cover banner arrive asynchronously
 * through the presenter callbacks, and address choices come back over EventBus, which is why
 * enableEventBus returns true.
 */
package com.pelritec.cooking.ui.cook;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.bean.CustomPreOrder;
import com.pelritec.cooking.mvp.contract.PublishOrderContract;
import com.pelritec.cooking.mvp.presenter.PublishOrderPresenterImp;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.util.EditTextUtils;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.SwitchButton;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.TimeUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:上门服务
 *
 */
public class HomeServiceActivity extends BaseActivity<PublishOrderContract.View, PublishOrderPresenterImp> implements PublishOrderContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;

    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_afford)
    EditText etAfford;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    @BindView(R.id.tv_cook_style)
    TextView tvCookStyle;
    @BindView(R.id.et_cook_content)
    EditText etCookContent;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Kept as a field so the change listener built inside selectTime can reset the picker it
     * belongs to. Each selectTime call replaces it with a new picker.
     */
    private TimePickerView timePickerView;
    /**
     * The order under construction, shared by every selection callback. commitOrder passes this
     * same instance on, so values chosen earlier are kept until submit.
     */
    private CustomPreOrder preOrder;

    @Override
    public PublishOrderPresenterImp createPresenter() {
        return new PublishOrderPresenterImp(this);

    }

    {
        // Instance initializer, so preOrder already exists before init or any callback runs, and
        // setters in event handlers never meet null.
        preOrder = new CustomPreOrder();
    }

    @Override
    public void init() {
        // The visibility listener takes no action and only returns false. The call's effect lies
        // in enabling the helper for this activity.
        KeyboardHelper.with(this).setEnable().setOnKeyboardVisibilityChangedListener((activity, visible, height, extra) -> {
            return false;
        });
        titleBar.setTitleMainText(R.string.str_appoint_chef).setOnLeftTextClickListener(v -> finish());
        // Prefills the stored mobile number. When none is stored the default is null, and the
        // field shows empty text.
        etPhone.setText(PreferenceTool.getString("userMobile", null));

        EditTextUtils.afterDotTwo(etAfford);
        // Asynchronous. The banners arrive later in onGetBanner, which picks the cover image.
        getPresenter().getBanner();

    }

    @OnClick({R.id.rl_addr, R.id.rl_time, R.id.btn_commit, R.id.tv_cook_style, R.id.tv_coupon})
    public void onViewClicked(View view) {
        // A click reported as a fast repeat is ignored entirely, before any sheet, picker or
        // screen is opened.
        if (DoubleUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_addr:
                selectAddr();
                break;
            case R.id.rl_time:
                selectTime();
                break;
            case R.id.tv_cook_style:
                selectCookStyle();
                break;
            case R.id.btn_commit:
                commitOrder();
                break;
            case R.id.tv_coupon:
                // Request code 100 is the value onActivityResult requires before it reads the
                // coupon extras.
                UiManager.switcher(HomeServiceActivity.this, CouponActivity.class, 100);
                break;
        }
    }

    private void selectCookStyle() {
        String[] mTitles = getResources().getStringArray(R.array.serviceType);
        new UIActionSheetDialog.ListSheetBuilder(mContext).addItems(Arrays.asList(mTitles)).
                setOnItemClickListener((dialog, view, which) -> {
                    // The sheet index is zero-based, so which + 1 sends 1 for the first service
                    // type and 2 for the second. The returned styles are handled in
                    // onGetCookStyle.
                    getPresenter().getCookStyle(UserInfoManager.getToken(), which + 1);
                }).setCancel("取消").setTitle("选择服务类型").create().show();

    }

    private void selectTime() {

        Calendar selectedDate = Calendar.getInstance();
        // Lower bound of the picker range is one hour after now, e.g. opened at 14:20 the earliest
        // time offered is 15:20. There is no upper bound.
        selectedDate.add(Calendar.HOUR_OF_DAY, 1);
        //时间选择器
        timePickerView = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            tvAppointmentTime.setText(TimeUtils.date2String(date));
            // The same formatted string is shown and stored, so the order carries exactly what the
            // user sees.
            preOrder.setAppointTime(TimeUtils.date2String(date));

        }).setDecorView(rlParent).setRangDate(selectedDate, null).setTimeSelectChangeListener(date -> {
            Date nowTimePlusOne = TimeUtils.getDateByNow(1, 3600 * 1000);
            // dif is negative when the scrolled date is earlier than nowTimePlusOne. In that case
            // the wheels snap back to selectedDate, the bound computed when the picker opened.
            long dif = date.getTime() - nowTimePlusOne.getTime();
            if (dif < 0) {
                timePickerView.setDate(selectedDate);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 年月日时分，不显示秒
                .build();
        timePickerView.show();
    }

    private void selectAddr() {
        // No result is read from this screen. tvAddr and the address fields of preOrder are set
        // only in onMainEvent.
        UiManager.switcher(HomeServiceActivity.this, ChoseProvinceActivity.class);
    }

    private void commitOrder() {
        // Checks run in screen order and stop at the first empty field with a single toast.
        // Nothing is written to preOrder until all seven pass.
        String spaceAddress = tvAddr.getText().toString();
        if (TextUtils.isEmpty(spaceAddress)) {
            ToastUtil.initToast("请选择地址");
            return;
        }
        String addDetailAddress = etAddrDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addDetailAddress)) {
            ToastUtil.initToast("请输入详细地址");
            return;
        }
        // The cook style label is set only in onGetCookStyle, so passing this check also means
        // serviceCatId has been stored.
        String cookStyle = tvCookStyle.getText().toString().trim();
        if (TextUtils.isEmpty(cookStyle)) {
            ToastUtil.initToast("请选择菜系");
            return;
        }
        String cookContent = etCookContent.getText().toString().trim();
        if (TextUtils.isEmpty(cookContent)) {
            ToastUtil.initToast("请输入需要的菜品");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.initToast("请输入手机号");
            return;

        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入姓名");
            return;
        }
        String afford = etAfford.getText().toString().trim();
        if (TextUtils.isEmpty(afford)) {
            ToastUtil.initToast("请输入支付金额");
            return;
        }
        // Address, city, coordinates, time, category and coupon are already in preOrder from
        // earlier callbacks. Only the typed fields are copied at this point.
        preOrder.setAddressDetail(addDetailAddress);
        preOrder.setChefDishes(cookContent);
        preOrder.setOrderPrice(afford);
        preOrder.setMobile(phone);
        preOrder.setContactName(name);
        // The switch maps to 1 when checked and 0 otherwise.
        preOrder.setAgentBuy(btnSwitch.isChecked() ? 1 : 0);
        Map<String, Object> map = new HashMap<>();
        // The order is the single entry of the map handed to the pay screen, under the key
        // "customOrder".
        map.put("customOrder", preOrder);
        UiManager.switcher(mContext, map, HomeServicePayActivity.class);


    }

    @Override
    public void onGetCookStyle(BaseResponse<List<CookStyleBean>> response) {
        List<CookStyleBean> data = response.getData();
        List<String> menuStyle = new ArrayList<>();
        // Labels are built in the same order as data, so the sheet index in the click listener
        // picks the matching bean.
        for (int i = 0; i < data.size(); i++) {
            CookStyleBean cookStyleBean = data.get(i);
            menuStyle.add(cookStyleBean.getServiceName());
        }

        new UIActionSheetDialog.ListSheetBuilder(mContext).setCancel("取消").setTitle("选择菜系").addItems(menuStyle).setOnItemClickListener((dialog, view, which) -> {
            CookStyleBean cookStyleBean = data.get(which);
            tvCookStyle.setText(cookStyleBean.getServiceName());

            // Both id and name are stored, so the order carries the same category that the label
            // shows.
            preOrder.setServiceCatId(cookStyleBean.getServiceCatId());
            preOrder.setServiceCat(cookStyleBean.getServiceName());
        }).create().show();
    }

    @Override
    public PublishOrderContract.View createView() {
        return this;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onGetBanner(BannerEntity banner) {
        List<BannerBean> data = banner.getData();
        // Each banner whose ad name contains 厨师 is loaded into ivCover. With several matches the
        // loader is called again on the same view.
        for (BannerBean bannerBean : data) {
            if (bannerBean.getAdName().contains("厨师")) {
                LogoManager.setImageViewBitmap(mContext, bannerBean.getAdPic(), ivCover);

            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_service;
    }

    /**
     * Handled on the main thread because it updates tvAddr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event) {
        AddressBean data = event.getData();
        String provice = data.getProvince();
        String city = data.getCity();
        String area = data.getArea();
        preOrder.setCity(city);
        // Starts an asynchronous lookup. lat and lon are set only when its listener fires, not
        // before this method returns.
        generateAddr(city);
        // Shown and stored address is the three parts joined with no separator, e.g. province A,
        // city B and area C give "ABC".
        tvAddr.setText(String.format("%s%s%s", provice, city, area));
        preOrder.setAddress(String.format("%s%s%s", provice, city, area));

    }

    private void generateAddr(String city) {
        // A fresh coder is created for each address event, and each one is destroyed in its own
        // result callback.
        GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // One lookup per coder: it is released once its answer is in.
                mCoder.destroy();
                // On a null result, a missing location or any error code, lat and lon keep their
                // previous values.
                if (geoCodeResult == null || geoCodeResult.getLocation() == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未查询到地址
                } else {
                    double latitude = geoCodeResult.getLocation().latitude;
                    double longitude = geoCodeResult.getLocation().longitude;
                    preOrder.setLat(latitude);
                    preOrder.setLon(longitude);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // 以该城市政府的位置作为城市的经纬度
        mCoder.geocode((new GeoCodeOption()).city(city).address("政府"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries an Intent is read. Anything else returns
        // without touching preOrder.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode != 100) return;
        if (data == null) return;
        double couponAmount = data.getDoubleExtra("couponAmount", 0.0);
        int couponId = data.getIntExtra("couponId", -1);
        // A missing couponId defaults to -1 and is stored as 0, e.g. no extra gives 0 and an extra
        // of 17 gives 17.
        preOrder.setUserCouponId(couponId == -1 ? 0 : couponId);
        // The label changes only for a nonzero amount, so a zero or missing amount leaves the
        // previous text. The coupon id above is replaced regardless.
        if (couponAmount != 0.0) {
            tvCoupon.setText("￥" + couponAmount);
        }

    }
}
