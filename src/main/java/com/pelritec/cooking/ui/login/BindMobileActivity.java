/*
 * Links a phone number to a third-party login and then signs the user in. init takes the
 * ThirdLoginBean from the "login" extra. onMainEvent and bindMobile fill its city id, mobile and
 * SMS code before it is turned into a map for the presenter's bindPhone call. Of the view
 * callbacks, onGetMsgCode starts a 60-second resend countdown, and onBindPhone saves the returned
 * login data and opens the main screen. The countdown subscription lives in disposable, which both
 * the observer and onDestroy use.
 */
package com.pelritec.cooking.ui.login;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.bean.ThirdLoginBean;
import com.pelritec.cooking.mvp.contract.BindPhoneContract;
import com.pelritec.cooking.mvp.presenter.BindPhonePresenterImp;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.util.MapTrunPojo;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.entity.LoginBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：三方登录绑定手机号界面</p>
 * <p>
 * 需要传参(ThirdLoginBean)，key 为 login<br>
 * </p>
 */
public class BindMobileActivity extends BaseActivity<BindPhoneContract.View, BindPhonePresenterImp> implements BindPhoneContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_origin_phone)
    EditText etOriginPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    /**
     * Null until the first code is sent; onDestroy disposes it so the countdown stops writing to
     * views.
     */
    private Disposable disposable;//倒计时该变量控制
    /**
     * Mutated in place by onMainEvent (cityId) and bindMobile (mobile, smsCode), so whatever it
     * holds when bindMobile runs is what gets sent.
     */
    private ThirdLoginBean bean;//传给服务器参数
    /**
     * Length of the resend countdown in seconds; it also sets how many ticks are taken.
     */
    private int countDownTime = 60;

    /**
     * Turned on because onMainEvent depends on receiving EventBus events.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public BindPhoneContract.View createView() {
        return this;
    }

    @Override
    public BindPhonePresenterImp createPresenter() {
        return new BindPhonePresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("绑定手机号")
                .setOnLeftTextClickListener(view -> finish());
        bean = (ThirdLoginBean) getIntent().getSerializableExtra("login");
        // A missing extra shows a toast and closes the screen; bean stays null.
        if (bean == null) {
            ToastUtil.initToast("参数错误");
            finish();
        }
    }

    /**
     * 短信发送完成
     */
    @Override
    public void onGetMsgCode() {
        ToastUtil.initToast("短信已发送");
        // take(61) lets ticks 0 to 60 through, and map turns them into 60 down to 0. The first
        // tick arrives after one second and shows "60s"; the last shows "0s", then onComplete
        // runs.
        Observable.interval(1, TimeUnit.SECONDS).take(countDownTime + 1)
                .map(aLong -> countDownTime - aLong)//转换为从60到0的整数
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the countdown; the code button stays disabled until
                // onComplete.
                disposable = d;
                if (!BindMobileActivity.this.disposable.isDisposed()) {
                    tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void onNext(Long value) {
                if (!BindMobileActivity.this.disposable.isDisposed()) {
                    tvGetCode.setText(value + "s");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Re-enables the button and restores its label so a new code can be requested.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
                disposable.dispose();
            }
        });
    }

    /**
     * 绑定手机号成功
     */
    @Override
    public void onBindPhone(LoginBean bean) {
        // payPassword is stored as a flag, true only when the response has a non-empty pay
        // password. userMobile comes from the input field, not from the response.
        PreferenceTool.putInt("userType", bean.getUserType());
        PreferenceTool.putInt("userId", bean.getUserId());
        PreferenceTool.putString("userToken", bean.getToken());
        PreferenceTool.putBoolean("payPassword", !TextUtils.isEmpty(bean.getPayPassword()));
        PreferenceTool.putString("userMobile", etOriginPhone.getText().toString().trim());
        PreferenceTool.apply();
        ToastUtil.initToast("登录成功");
        startActivity(new Intent(mContext, MainActivity.class));
        UiManager.switchMain(mContext);
        finish();
    }

    @OnClick({R.id.tv_addr, R.id.tv_get_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        // This check is in addition to the debounced listener installed by the view binding.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                getMsgCode();
                break;
            case R.id.btn_bind:
                bindMobile();
                break;
            case R.id.tv_addr:
                UiManager.switcher(this, ChoseProvinceActivity.class);
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void bindMobile() {
        // Checks run in order (mobile format, code non-empty, address chosen), and the first
        // failure shows a toast and stops.
        String mobile = etOriginPhone.getText().toString().trim();
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.initToast("请输入正确的手机号");
            return;
        }
        String msgCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(msgCode)) {
            ToastUtil.initToast("请输入验证码");
            return;
        }

        // In this class only onMainEvent writes this label, and that same method sets the bean's
        // cityId.
        String addr = tvAddr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.initToast("请选择注册地址");
            return;
        }

        // These values must be set before the conversion so that the map carries them along with
        // cityId.
        bean.setMobile(mobile);
        bean.setSmsCode(msgCode);
        Map<String, Object> map = MapTrunPojo.object2Map(bean);
        getPresenter().bindPhone(map);
    }

    /**
     * 获取验证码
     */
    private void getMsgCode() {
        String mobile = etOriginPhone.getText().toString().trim();
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.initToast("请输入正确的手机号");
            return;
        }
        // The code request also sends the bean's userType and authType.
        getPresenter().getMsgCode(mobile, bean.getUserType(), bean.getAuthType());
    }

    /**
     * Runs on the main thread because it updates tvAddr. Province "A" and city "B" are shown as
     * "AB".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event) {
        AddressBean data = event.getData();
        String province = data.getProvince();
        String city = data.getCity();
        bean.setCityId(data.getCityId());//传给服务器城市id
        tvAddr.setText(String.format("%s%s", province, city));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != disposable) {
            disposable.dispose();
        }
    }

    /**
     * Resolves the component for the given class and returns true only if it is the base activity
     * of one of at most 10 running tasks.
     */
    private boolean isExistMainActivity(Class<?> activity) {
        // 检测是否创建其它activity的实例
        ComponentName comp = new Intent(this, activity).resolveActivity(getPackageManager());
        if (comp != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
                if (taskInfo.baseActivity.equals(comp)) {
                    return true;
                }
            }
        }
        return false;
    }
}
