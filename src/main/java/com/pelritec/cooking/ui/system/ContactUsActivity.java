/*
 * Shows customer-service contact details. init asks ServicePresenterImp for them using the user's
 * token. onGetServiceInfo fills the phone and QQ texts and keeps the phone number. Tapping the
 * phone row dials that number through IntentUtils.
 */
package com.pelritec.cooking.ui.system;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ServiceContract;
import com.pelritec.cooking.mvp.presenter.ServicePresenterImp;
import com.pelritec.cooking.util.IntentUtils;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.utils.DoubleUtils;

/**
 * 联系客服：客服电话（点击拨打）、客服QQ与工作时间
 */
public class ContactUsActivity extends BaseActivity<ServiceContract.View, ServicePresenterImp> implements ServiceContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    /**
     * Stays null until onGetServiceInfo runs, so a tap before the reply passes null to
     * IntentUtils.call.
     */
    private String phone;

    @Override
    public ServicePresenterImp createPresenter() {
        return new ServicePresenterImp(this);
    }

    @Override
    public ServiceContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("联系客服")
                .setOnLeftTextClickListener(v -> finish());
        getPresenter().getServiceInfo(UserInfoManager.getToken());
    }

    @Override
    public void onGetServiceInfo(BaseResponse<CustomerServiceBean> msg) {
        CustomerServiceBean data = msg.getData();
        // Kept in a field as well as shown, because the click handler dials this value rather than
        // reading the text view.
        phone = data.getPlatformMobile();
        tvPhone.setText(phone);
        tvQq.setText(data.getPlatformQQ());
    }

    @OnClick(R.id.rl_phone)
    public void onViewClicked() {
        // A quick repeated tap is ignored, so the dial intent is not launched twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        IntentUtils.call(phone);
    }
}
