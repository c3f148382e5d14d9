/*
 * Shows chefs in a two-column grid that the user can re-sort and filter, with pull-to-refresh
 * reloading the list. init checks the first sort button, reads the token and city from
 * preferences, and asks the presenter for both the cuisine tags and the chef list; the answers
 * come back through onGetChefs and onGetServiceCat. The filter state lives in four int fields
 * (cookStyle, defServiceType, defServiceCatId, defServiceFeeFilter) that every getChefs call
 * sends. A radio change or a popup pick only updates a field and calls autoRefresh, whose
 * onRefresh sends the request with the token and city stored by init.
 */
package com.pelritec.cooking.ui.cook;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CookListAdapter;
import com.pelritec.cooking.adapter.FilterTagAdapter;
import com.pelritec.cooking.bean.MenuItem;
import com.pelritec.cooking.mvp.contract.ChefListContract;
import com.pelritec.cooking.mvp.presenter.ChefListPresenterImp;
import com.pelritec.cooking.widget.popup.CommonPopupWindow;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefsBean;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.entity.CustomTagFilterEntity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.GridSpacingItemDecoration;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨师列表
 */
public class CookListActivity extends BaseActivity<ChefListContract.View, ChefListPresenterImp> implements ChefListContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_cook)
    RecyclerView rcvCook;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rg_filter)
    RadioGroup rgFilter;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_cook_style)
    TextView tvCookStyle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Backing list handed to the adapter at construction; the item click reads the chef id from it
     * by position.
     */
    private List<ChefsBean> cooks = new ArrayList<>();
    private CookListAdapter cookListAdapter;
    /**
     * Read from the intent extra "cookStyle" in initCook, -1 when absent, and sent with both the
     * tag request and every chef request.
     */
    private int cookStyle;
    /**
     * Set to the checked radio button's index plus one, so the first button gives 1 and the third
     * gives 3.
     */
    private int defServiceType = 1; //服务排序类型 默认：1
    /**
     * Stays -1 until a fee option is picked, then holds that option's tag id (1 or 2 from
     * showServiceFeeWindow).
     */
    private int defServiceFeeFilter = -1;
    /**
     * Cuisine tags from onGetServiceCat; while empty, tapping the cuisine label re-requests tags
     * instead of opening a popup.
     */
    private List<CustomTagFilterEntity> cookStyles = new ArrayList<>();
    /**
     * Stays -1 until a cuisine tag is picked, then holds that tag's id.
     */
    private int defServiceCatId = -1;
    /**
     * Latest popup, kept so the item click inside showFilterWindow can dismiss it.
     */
    private CommonPopupWindow popupWindow;
    private String token;
    private String city;

    @Override
    public ChefListPresenterImp createPresenter() {
        return new ChefListPresenterImp(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cook_list;
    }

    @Override
    public void init() {
        // Checked before setListener registers the change listener, so this does not trigger a
        // refresh; the first load comes from the getChefs call below.
        RadioButton radioButton = (RadioButton) rgFilter.getChildAt(0);
        radioButton.setChecked(true);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitleMainText(title).setOnLeftTextClickListener(v -> finish());
        initCook();
        setListener();
        // Defaults to null when no token is stored, and that null is passed to the presenter as
        // is.
        token = PreferenceTool.getString("userToken", null);
        city = PreferenceTool.getString("city", "");
        getPresenter().getServiceCatIds(token, cookStyle);
        getPresenter().getChefs(token, cookStyle, defServiceType, defServiceCatId, defServiceFeeFilter, city);
    }

    private void setListener() {
        // Only pull-to-refresh is used; the empty onLoadMore is never reached while load-more is
        // off.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getChefs(token, cookStyle, defServiceType, defServiceCatId, defServiceFeeFilter, city);
            }
        });
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scans every child, each cast to RadioButton; e.g. with the second button
                // checked, defServiceType becomes 2.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton child = (RadioButton) group.getChildAt(i);
                    if (child.isChecked()) {
                        defServiceType = i + 1;
                    }
                }
                // If a refresh is already running, the new type is only stored and goes out with
                // the next request; otherwise the group is disabled until onGetChefs re-enables
                // it.
                if (!smartLayout.isRefreshing()) {
                    rgFilter.setEnabled(false);
                    smartLayout.autoRefresh();
                }

            }
        });
        cookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a tap that follows the previous one too quickly, so one chef does not open
            // twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            int chefId = cooks.get(position).getChefId();
            Intent intent = new Intent(mContext, CookDetailActivity.class);
            // The detail screen receives the id under the key "chef_id".
            intent.putExtra("chef_id", chefId);
            startActivity(intent);
        });
    }

    private void initCook() {
        cookStyle = getIntent().getIntExtra("cookStyle", -1);
        cookListAdapter = new CookListAdapter(cooks);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCook.setLayoutManager(gridLayoutManager);
        // Two columns with spacing 20; false leaves the outer edges without spacing.
        rcvCook.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        rcvCook.setAdapter(cookListAdapter);
    }

    @Override
    public void onGetChefs(BaseResponse<List<ChefsBean>> response) {
        // The refresh is ended and the radio group re-enabled even when data is null, in which
        // case the current list stays on screen.
        smartLayout.finishRefresh();
        rgFilter.setEnabled(true);
        List<ChefsBean> chefs = response.getData();
        if (chefs != null) {
            cookListAdapter.setList(chefs);
        }
    }

    @Override
    public void onGetServiceCat(BaseResponse<List<CookStyleBean>> response) {
        List<CookStyleBean> styleBeans = response.getData();
        // A null response keeps the previously loaded tags.
        if (styleBeans != null) {
            cookStyles.clear();
            cookStyles.addAll(styleBeans);
        }
    }

    @OnClick({R.id.tv_service_fee, R.id.tv_cook_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_fee:
                showServiceFeeWindow();
                break;
            case R.id.tv_cook_style:
                showCookStyleWindow();
                break;
        }
    }

    /**
     * 费用筛选
     */
    private void showServiceFeeWindow() {
        List<CustomTagFilterEntity> feeEntities = new ArrayList<>();
        // MenuItem serves as a CustomTagFilterEntity here; the ids 1 and 2 become
        // defServiceFeeFilter when picked.
        feeEntities.add(new MenuItem("升序", 1));
        feeEntities.add(new MenuItem("降序", 2));
        showFilterWindow(tvServiceFee, feeEntities);
    }

    /**
     * 厨师菜系
     */
    private void showCookStyleWindow() {
        // When tags have not arrived yet, this only re-requests them; onGetServiceCat stores them
        // without opening the popup, so a second tap is needed.
        if (cookStyles.size() == 0) {
            getPresenter().getServiceCatIds(token, cookStyle);
        } else {
            showFilterWindow(tvCookStyle, cookStyles);
        }
    }

    /**
     * Builds a new popup on every call, listing the given entities in a vertical list.
     */
    private void showFilterWindow(View anchor, List<CustomTagFilterEntity> entities) {
        View content = LayoutInflater.from(this).inflate(R.layout.view_common_filter, null, false);
        RecyclerView rcvCommon = content.findViewById(R.id.rcv_common);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvCommon.setLayoutManager(layoutManager);
        FilterTagAdapter adapter = new FilterTagAdapter(entities);
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        rcvCommon.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CustomTagFilterEntity tagFilterEntity = entities.get(position);
            // The anchor's id decides which label and which filter field the picked tag updates.
            switch (anchor.getId()) {
                case R.id.tv_cook_style:
                    tvCookStyle.setText(tagFilterEntity.getTagName());
                    defServiceCatId = tagFilterEntity.getTagId();

                    break;
                case R.id.tv_service_fee:
                    tvServiceFee.setText(tagFilterEntity.getTagName());
                    defServiceFeeFilter = tagFilterEntity.getTagId();

                    break;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Starts a refresh whose onRefresh sends all current filter fields.
            smartLayout.autoRefresh();
        });
        popupWindow = new CommonPopupWindow.Builder(this).setView(content).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setOutsideTouchable(true).create();
        // Drops down under the whole filter bar, offset 10 px right and down, whichever label was
        // tapped.
        popupWindow.showAsDropDown(llFilter, 10, 10);
    }

    @Override
    public ChefListContract.View createView() {
        return this;
    }
}
