/*
 * Lets the user pick a VIP package and go on to pay for it. init asks VipPresenterImp for the
 * packages with the stored token. onGetVipCoupon fills a three-column grid and preselects the
 * first package. Each selection, whether by load or by tap, stores the package's setId and
 * chargeMoney and shows its privileges. The open button hands those two values to VipPayActivity.
 */
package com.pelritec.cooking.ui.user;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.VipCouponAdapter;
import com.pelritec.cooking.mvp.contract.VipContract;
import com.pelritec.cooking.mvp.presenter.VipPresenterImp;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.VipInfoBean;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.GridSpacingItemDecoration;
import com.pelritec.lib_common.utils.PreferenceTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpenVipActivity extends BaseActivity<VipContract.View, VipPresenterImp>
        implements VipContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;

    private VipCouponAdapter couponAdapter;
    /**
     * Until a package is selected these stay -1 and 0.0, and those are the values the open button
     * passes on.
     */
    private int setId = -1;
    private double chargeMoney;

    @Override
    public VipPresenterImp createPresenter() {
        return new VipPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setOnLeftTextClickListener(v -> finish());
        initCoupon();
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getVipCoupon(token);
    }

    private void initCoupon() {
        // The click listener reads the tapped package from this list by position.
        List<VipInfoBean> list = new ArrayList<>();
        couponAdapter = new VipCouponAdapter(list);
        rcvCommon.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The spacing uses the same three columns set on the layout manager.
        rcvCommon.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        rcvCommon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            couponAdapter.selectItem(position);
            setId = list.get(position).getSetId();
            chargeMoney = list.get(position).getChargeMoney();
            tvVipInfo.setText(list.get(position).getPrivileges());
        });
    }

    @OnClick(R.id.btn_open_vip)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Keys "amount" and "setId" carry the selection to VipPayActivity through
        // UiManager.switcher.
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("amount", chargeMoney);
        bundle.put("setId", setId);
        UiManager.switcher(mContext, bundle, VipPayActivity.class);
    }

    @Override
    public void onGetVipCoupon(BaseResponse<List<VipInfoBean>> baseResponse) {
        List<VipInfoBean> data = baseResponse.getData();
        couponAdapter.setList(data);
        // An empty reply leaves nothing selected and the info text unchanged.
        if (data.isEmpty()) return;
        // Selecting index 0 by default means the open button has values to pass without a tap, as
        // long as at least one package loaded.
        couponAdapter.selectItem(0);
        setId = data.get(0).getSetId();
        chargeMoney = data.get(0).getChargeMoney();
        tvVipInfo.setText(data.get(0).getPrivileges());
    }

    @Override
    public void onOpenVip(JSONObject result) {
    }

    @Override
    public VipContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }
}
