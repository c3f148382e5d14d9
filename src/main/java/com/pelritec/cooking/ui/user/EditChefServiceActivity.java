/*
 * Edits the chef's service type, cuisine and price. Starting values come from intent extras, and
 * init also requests the list of service types. When that list arrives, the current type name is
 * matched against it to recover typeId. The cuisine picker needs typeId; it asks the presenter for
 * that type's cuisines, and the response opens a sheet that sets serviceCatId. Confirm requires a
 * cuisine and a price and sends only serviceCatId and the price text. Success posts an EventBus
 * event and closes the screen.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.CookStyleContract;
import com.pelritec.cooking.mvp.presenter.CookStylePresenterImp;
import com.pelritec.cooking.util.EditTextUtils;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改服务类型、菜系与服务价格。传参：type（服务类型名）、catId（菜系id）、catName（菜系名）、price（价格）
 */
public class EditChefServiceActivity extends BaseActivity<CookStyleContract.View, CookStylePresenterImp>
        implements CookStyleContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_cook_style)
    TextView tvCookStyle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Empty until the first type list arrives; selectServiceType treats an empty list as not yet
     * loaded.
     */
    private List<ServiceTypeBean> types = new ArrayList<>();
    /**
     * Id of the chosen service type, whose cuisines are offered. 0 until the type list matches the
     * current name or the user picks one.
     */
    private int typeId;
    /**
     * Id of the chosen cuisine, the value sent as serviceCatId. 0 means none chosen.
     */
    private int serviceCatId;

    @Override
    public CookStylePresenterImp createPresenter() {
        return new CookStylePresenterImp(this);
    }

    @Override
    public CookStyleContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_chef_service;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("服务类型")
                .setOnLeftTextClickListener(v -> finish());
        Intent intent = getIntent();
        tvServiceType.setText(intent.getStringExtra("type"));
        tvCookStyle.setText(intent.getStringExtra("catName"));
        // A missing "catId" extra leaves 0, which commit treats as no cuisine chosen.
        serviceCatId = intent.getIntExtra("catId", 0);
        double price = intent.getDoubleExtra("price", 0);
        // A price of 0 or a missing extra leaves the field empty; otherwise trailing zeros go,
        // e.g. 40.0 becomes "40" and 35.50 becomes "35.5".
        if (price > 0) {
            etPrice.setText(BigDecimal.valueOf(price).stripTrailingZeros().toPlainString());
        }
        EditTextUtils.afterDotTwo(etPrice);
        // The response lands in onGetCookStyle, which fills types and typeId.
        getPresenter().getCookStyle(UserInfoManager.getToken());
    }

    @OnClick({R.id.rl_service_type, R.id.rl_cook_style, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_service_type:
                selectServiceType();
                break;
            case R.id.rl_cook_style:
                // typeId is 0 until the type list matches the passed name or the user picks a
                // type.
                if (typeId == 0) {
                    ToastUtil.initToast("请先选择服务类型");
                    return;
                }
                // The cuisines arrive in onGetServiceCat, which opens the choice sheet.
                getPresenter().getChefCookStyle(UserInfoManager.getToken(), typeId);
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }

    private void selectServiceType() {
        // The list arrives with onGetCookStyle; until then a tap asks for it again.
        if (types.isEmpty()) {
            getPresenter().getCookStyle(UserInfoManager.getToken());
            return;
        }
        // names is built in the same order as types, so a sheet position indexes both lists.
        List<String> names = new ArrayList<>();
        for (ServiceTypeBean bean : types) {
            names.add(bean.getServiceName());
        }
        new UIActionSheetDialog.ListSheetBuilder(mContext)
                .addItems(names)
                .setOnItemClickListener((dialog, itemView, position) -> {
                    int id = types.get(position).getServiceCatId();
                    // A new type invalidates the cuisine chosen under the old one.
                    if (id != typeId) {
                        typeId = id;
                        serviceCatId = 0;
                        tvCookStyle.setText("");
                    }
                    // The label changes even when the same type is picked again, in which case the
                    // chosen cuisine is kept.
                    tvServiceType.setText(names.get(position));
                })
                .setCancel("取消")
                .setTitle("选择服务类型")
                .create().show();
    }

    private void commit() {
        // Picking a different type resets this to 0, so confirm is blocked until a cuisine under
        // the new type is chosen.
        if (serviceCatId == 0) {
            ToastUtil.initToast("请选择菜系");
            return;
        }
        // The price is sent as the trimmed text, not parsed to a number here.
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.initToast("请输入服务价格");
            return;
        }
        // The third argument is sent as chefPrice.
        getPresenter().changeCookStyle(UserInfoManager.getToken(), serviceCatId, price);
    }

    @Override
    public void onGetCookStyle(BaseResponse<List<ServiceTypeBean>> msg) {
        // Replaces the list each time it arrives, including after a retry from selectServiceType.
        types = msg.getData();
        String current = tvServiceType.getText().toString();
        // The loop does not stop at a match, so the last matching name wins; with no match typeId
        // keeps its earlier value.
        for (ServiceTypeBean bean : types) {
            if (current.equals(bean.getServiceName())) {
                typeId = bean.getServiceCatId();
            }
        }
    }

    @Override
    public void onGetServiceCat(BaseResponse<List<CookStyleBean>> msg) {
        List<CookStyleBean> styles = msg.getData();
        // names follows the order of styles, so a sheet position maps back to its cuisine.
        List<String> names = new ArrayList<>();
        for (CookStyleBean bean : styles) {
            names.add(bean.getServiceName());
        }
        new UIActionSheetDialog.ListSheetBuilder(mContext)
                .addItems(names)
                .setOnItemClickListener((dialog, itemView, position) -> {
                    serviceCatId = styles.get(position).getServiceCatId();
                    tvCookStyle.setText(names.get(position));
                })
                .setCancel("取消")
                .setTitle("选择菜系")
                .create().show();
    }

    @Override
    public void onChangeCookStyle() {
        ToastUtil.initToast("修改成功");
        BaseEvent event = new BaseEvent();
        event.setCode(Constant.CHANGE_COOKSTYLE);//服务类型已修改
        EventBus.getDefault().post(event);
        // The event is posted before the screen closes.
        finish();
    }
}
