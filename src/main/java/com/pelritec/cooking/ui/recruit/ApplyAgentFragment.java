/*
 * Handles an agent application: init asks the presenter for the logged-in user's application
 * state, and the reply shows either the form or a status label. Tapping the address opens a
 * province chooser and sets canUpdateAddr. The chosen address comes back as an event bus message
 * and is stored only while that flag is set. Submitting checks the mobile number, name and address
 * before it hands the token and fields to the presenter. The presenter's success callback shows a
 * dialog that clears the form.
 */
package com.pelritec.cooking.ui.recruit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.mvp.contract.ApplyAgentContract;
import com.pelritec.cooking.mvp.presenter.ApplyAgentPresenterImp;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgentApplyState;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyAgentFragment extends BaseFragment<ApplyAgentContract.View, ApplyAgentPresenterImp> implements ApplyAgentContract.View {
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Filled only by onMainEvent and sent as they are by commitInfo; they stay null until an
     * address is chosen.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Set when this fragment opens the address chooser and cleared by the first address event that
     * follows, so address events that arrive while it is false leave the form untouched.
     */
    private boolean canUpdateAddr;


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_agent;
    }

    @Override
    public void init() {
        // A logged-out user gets no state request, so the form and the status label keep the
        // visibility the layout gives them.
        if (UserInfoManager.isUserLogin()) {
            getPresenter().getApplyState(UserInfoManager.getToken());
        }
    }

    @Override
    public void onGetApplyState(BaseResponse<AgentApplyState> data) {
        AgentApplyState entity = data.getData();
        int authStatus = entity.getAuthStatus();
        // Status 0 shows the form. Statuses 1, 2 and 3 hide the form and show the pending,
        // approved or rejected text. Any other non-zero value hides the form and shows the label
        // with whatever text it already had.
        if (authStatus == 0) {
            llApply.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            tvAuthState.setVisibility(View.GONE);
        } else {
            llApply.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            tvAuthState.setVisibility(View.VISIBLE);
            switch (authStatus) {
                case 1 -> tvAuthState.setText("待审核");
                case 2 -> tvAuthState.setText("审核通过");
                case 3 -> tvAuthState.setText("审核驳回");
                default -> {
                }
            }
        }
    }

    @Override
    public void onApplyAgent() {
        // The form is cleared only when the dialog's positive button is pressed; province, city
        // and area keep their values, but with tvAddr empty commitInfo demands a new address.
        DialogManager.sureHintDialog(mContext, "申请提交成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String content) {
                super.onClickPos(content);
                tvAddr.setText("");
                etMobile.setText("");
                etName.setText("");
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.tv_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commitInfo();
                break;
            case R.id.tv_addr:
                // Set before leaving so that onMainEvent accepts the address event that comes
                // back.
                canUpdateAddr = true;
                UiManager.switcher(mContext, ChoseProvinceActivity.class);
                break;
            default:
                break;
        }
    }

    private void commitInfo() {
        // Checks run in order (mobile, name, address) and stop at the first failure with a toast;
        // a valid mobile with a blank name shows the name toast and never checks the address.
        String mobile = etMobile.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String addr = tvAddr.getText().toString();
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.initToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("其输入真是姓名");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.initToast("请选择地址");
            return;
        }
        // Sends the stored province, city and area, not the displayed address text.
        getPresenter().applyAgent(UserInfoManager.getToken(), province, city, area, mobile, name);
    }

    /**
     * Runs on the main thread so tvAddr can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event) {
        AddressBean address = event.getData();
        if (canUpdateAddr) {
            canUpdateAddr = false;
            province = address.getProvince();
            city = address.getCity();
            area = address.getArea();
            // Joins the three parts with no separator, so province "A", city "B" and area "C" show
            // as "ABC"; a null part is printed as "null".
            tvAddr.setText(String.format("%s%s%s", province, city, area));
        }
    }

    @Override
    public ApplyAgentPresenterImp createPresenter() {
        return new ApplyAgentPresenterImp(mContext);
    }

    @Override
    public ApplyAgentContract.View createView() {
        return this;
    }
}
