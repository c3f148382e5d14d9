/*
 * Lets the user fill in the delivery details of a chef order and returns the completed order to
 * the caller. initView reads a ChefPreOrder from the "chefOrder" extra. With no address, it
 * prefills the stored phone and starts a location lookup; otherwise it copies the saved fields
 * into the form. The address can come from the location result, from an event-bus AddressBean
 * event, or from the saved order. commitInfo validates the fields in a fixed order, writes them
 * back into the same order object and returns it as the "order" result.
 */
package com.pelritec.cooking.ui.cook;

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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.bean.ChefPreOrder;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.util.LocationUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.widget.SwitchButton;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.TimeUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FillConsumerOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.et_cook_style)
    EditText etCookStyle;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    private TimePickerView timePickerView;
    /**
     * Order received from the caller; commitInfo updates this same object and sends it back.
     */
    private ChefPreOrder order;


    @Override
    public void init() {
        initView();
    }

    private void initView() {


        titleBar.setTitleMainText(R.string.str_commit_order)
                .setOnLeftTextClickListener(view -> finish());
        this.order = (ChefPreOrder) getIntent().getSerializableExtra("chefOrder");
        // An empty address marks a fresh order. A filled one means the form was completed before
        // and is now being edited.
        if (TextUtils.isEmpty(order.getAddress())) {
            // Only the phone is prefilled, from the stored mobile; the other fields stay empty.
            etPhone.setText(PreferenceTool.getString("userMobile", null));
            startLocation();
        } else {
            tvAddr.setText(order.getAddress());
            etAddrDetail.setText(order.getAddressDetail());
            tvAppointmentTime.setText(order.getAppointTime());
            etPhone.setText(order.getMobile());
            etNote.setText(order.getRemark());
            etName.setText(order.getContactName());
            etCookStyle.setText(order.getChefDishes());
        }


    }

    private void startLocation() {
        LocationUtils locationUtils = new LocationUtils(mContext);
        locationUtils.getLocation();
        // The listener fills tvAddr with province, city and district joined without separators.
        locationUtils.setOnLocationListener(bdLocation -> {
            String province = bdLocation.getProvince();
            String city = bdLocation.getCity();
            String district = bdLocation.getDistrict();
            tvAddr.setText(String.format("%s%s%s", province, city, district));
        });

    }

    /**
     * This screen uses no presenter or view contract, so both factories return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_consumer_order;
    }

    /**
     * Turning the event bus on is what lets onMainEvent receive address events.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @OnClick({R.id.tv_addr, R.id.tv_appointment_time, R.id.tv_service_type, R.id.et_cook_style, R.id.btn_commit})
    public void onViewClicked(View view) {
        // A click that DoubleUtils reports as a rapid repeat is ignored before any branch runs.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_addr:
                UiManager.switcher(mContext, ChoseProvinceActivity.class);
                break;
            case R.id.tv_appointment_time:
                selectedTime();
                break;
            case R.id.btn_commit:
                commitInfo();
                break;
            // Service-type and cook-style clicks are also bound, but they land here and do
            // nothing.
            default:
        }
    }

    /**
     * Each required field is checked in turn, and the first empty one shows a toast and stops the
     * submit. The note is the only optional text.
     */
    private void commitInfo() {
        // The address is not trimmed, so only a truly empty text fails this check.
        String addr = tvAddr.getText().toString();
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.initToast("请选择地址");
            return;
        }
        String addrDetail = etAddrDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addrDetail)) {
            ToastUtil.initToast("请输入详细地址");
            return;
        }
        String appointmentTime = tvAppointmentTime.getText().toString();
        if (TextUtils.isEmpty(appointmentTime)) {
            ToastUtil.initToast("请选择配送时间");
            return;
        }

        String cookStyle = etCookStyle.getText().toString().trim();
        if (TextUtils.isEmpty(cookStyle)) {
            ToastUtil.initToast("请输入想要的菜品");
            return;
        }
        String mobi = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobi)) {
            ToastUtil.initToast("请输入手机号");
            return;
        }

        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入姓名");
            return;
        }
        String note = etNote.getText().toString().trim();
        Intent intent = new Intent();
        order.setAddress(addr);
        order.setAddressDetail(addrDetail);
        order.setChefDishes(cookStyle);
        order.setRemark(note);
        order.setMobile(mobi);
        order.setAppointTime(appointmentTime);
        order.setContactName(name);
        // The switch maps to agentBuy as 1 when checked and 0 otherwise.
        order.setAgentBuy(btnSwitch.isChecked()?1:0);
        intent.putExtra("order", order);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a date-time picker inside rlParent whose range starts one hour from now, and writes
     * the chosen time into tvAppointmentTime.
     */
    private void selectedTime() {
        Calendar calendar = Calendar.getInstance();
        // The earliest selectable time is one hour after now; for example, at 14:20 the range
        // starts at 15:20.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        // The commit button is hidden while the picker is open and shown again by the dismiss
        // listener.
        btnCommit.setVisibility(View.INVISIBLE);
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAppointmentTime.setText(TimeUtils.date2String(date));
            }
        }).setDecorView(rlParent).setRangDate(calendar,null)
                .setTimeSelectChangeListener(date -> {
                    // one hour in milliseconds
                    Date startDate = TimeUtils.getDateByNow(1, 3600000);
                    // If the user scrolls to a time earlier than the start date, the picker snaps
                    // back to calendar.
                    long dif = date.getTime() - startDate.getTime();
                    if (dif < 0) {
                        timePickerView.setDate(calendar);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
        timePickerView.show();
        // Set after show, this listener restores the commit button whenever the picker closes,
        // whether or not a time was picked.
        timePickerView.setOnDismissListener(o -> btnCommit.setVisibility(View.VISIBLE));

    }


    /**
     * Runs on the main thread, so it can update tvAddr directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event) {
        AddressBean data = event.getData();
        String province = data.getProvince();
        String city = data.getCity();
        String area = data.getArea();
        // Uses the same no-separator join as the location result, with area in place of district.
        tvAddr.setText(String.format("%s%s%s", province, city, area));

    }


}
