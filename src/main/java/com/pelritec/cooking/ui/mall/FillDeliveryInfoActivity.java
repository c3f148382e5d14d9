/*
 * Collects delivery details for a mall order (region, street detail, time, phone and name) and
 * returns them to the caller as a RESULT_OK intent. The caller passes a MallPreOrder under
 * "mallOrder". If that order has no province, the form starts with the saved phone number and a
 * location lookup; otherwise it is prefilled from the order. The shared fields province, city and
 * area are written by the prefill, the location callback and the EventBus address event, and
 * whichever runs last wins. commitData validates the form and hands the fields back.
 */
package com.pelritec.cooking.ui.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.bean.MallPreOrder;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.util.LocationUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.TimeUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FillDeliveryInfoActivity extends BaseActivity {


    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Kept separate from tvAddr because the result intent carries these three parts, not the
     * joined label text.
     */
    private String province, city, area;
    private TimePickerView timePickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_delivery_info;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_commit_order)
                .setOnLeftTextClickListener(view -> finish());
        // init relies on the caller always passing this extra.
        MallPreOrder order = (MallPreOrder) getIntent().getSerializableExtra("mallOrder");
        // An empty province means no delivery info has been filled for this order yet.
        if (TextUtils.isEmpty(order.getProvince())) {
            etPhone.setText(PreferenceTool.getString("userMobile", null));
            // Fills the region from the device location. The user can still replace it through the
            // address picker.
            startLocation();
        } else {
            province = order.getProvince();
            city = order.getCity();
            area = order.getArea();
            tvAddr.setText(String.format("%s%s%s", province, city, area));
            tvDeliveryTime.setText(order.getExpectTime());
            etPhone.setText(order.getMobile());
            etAddrDetail.setText(order.getDetail());
            etName.setText(order.getContactName());
        }
    }

    private void startLocation() {
        LocationUtils mLocationUtils = new LocationUtils(mContext);
        mLocationUtils.getLocation();
        // The parts are joined with no separator, so "A", "B" and "C" show as "ABC".
        mLocationUtils.setOnLocationListener(bdLocation -> {
            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            area = bdLocation.getDistrict();
            tvAddr.setText(String.format("%s%s%s", province, city, area));
        });
    }


    @OnClick({R.id.tv_addr, R.id.tv_delivery_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:
                // This start asks for no result. The region changes only through the AddressBean
                // event handled in onMainEvent.
                UiManager.switcher(mContext, ChoseProvinceActivity.class);
                break;
            case R.id.tv_delivery_time:
                selecteTime();
                break;
            case R.id.btn_commit:
                commitData();
                break;
        }
    }

    private void selecteTime() {
        // The earliest selectable time is one hour after the moment the picker opens.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        // Hidden while the picker shows; the dismiss listener makes it visible again.
        btnCommit.setVisibility(View.GONE);
        timePickerView = new TimePickerBuilder(mContext, (date, v) -> tvDeliveryTime.setText(TimeUtils.date2String(date)))
                .setDecorView(rlParent)
                .setRangDate(calendar, null)
                .setTimeSelectChangeListener(date -> {
                    // unit is one hour in milliseconds
                    Date startDate = TimeUtils.getDateByNow(1L, 3600000);
                    // If the wheels are moved to a time earlier than one hour from now, the picker
                    // snaps back to the calendar value captured when it opened.
                    if (date.getTime() - startDate.getTime() < 0) {
                        timePickerView.setDate(calendar);
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false}).build();
        timePickerView.show();
        timePickerView.setOnDismissListener(dialogInterface -> btnCommit.setVisibility(View.VISIBLE));
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast, so only one
     * message shows at a time. The region check reads the label text, not the province field. The
     * time text is not trimmed.
     */
    private void commitData() {
        String region = tvAddr.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            ToastUtil.initToast("请选择地址");
            return;
        }
        String detial = etAddrDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detial)) {
            ToastUtil.initToast("请输入详细地址");
            return;
        }
        String time = tvDeliveryTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.initToast("请选择配送时间");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.initToast("请输入收货人电话");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入收货人姓名");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("addr", detial);
        intent.putExtra("mobile", phone);
        intent.putExtra("time", time);
        intent.putExtra("name", name);
        // The extra keys set above are the ones MallCommitOrderActivity reads for request code
        // 100.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it updates tvAddr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event) {
        AddressBean data = event.getData();
        province = data.getProvince();
        city = data.getCity();
        area = data.getArea();
        tvAddr.setText(String.format("%s%s%s", province, city, area));
    }

    /**
     * No presenter or view contract; this screen makes no network requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }
}
