/*
 * Home screen for a customer: a banner, a fixed row of cuisine categories, four shortcut tiles and
 * a two-column grid of chefs. initData is the single loader. It fetches banners and then requests
 * chefs, filtered by city, keyword and an optional ranking type. The first lazy display,
 * pull-to-refresh, keyboard search, the ranking tiles and location or city events all lead to it.
 * The presenter answers through onGetBanner and onGetChef, and taps on banners, categories and
 * chefs open other screens.
 */
package com.pelritec.cooking.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.baidu.location.BDLocation;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CookListAdapter;
import com.pelritec.cooking.adapter.HomeMenuAdapter;
import com.pelritec.cooking.adapter.ImgBannerAdapter;
import com.pelritec.cooking.bean.MenuItem;
import com.pelritec.cooking.mvp.contract.HomeContract;
import com.pelritec.cooking.mvp.presenter.HomePresenterImp;
import com.pelritec.cooking.ui.cook.CookDetailActivity;
import com.pelritec.cooking.ui.cook.CookListActivity;
import com.pelritec.cooking.ui.cook.HomeServiceActivity;
import com.pelritec.cooking.ui.system.WebviewActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseLazyFragment;
import com.pelritec.lib_common.entity.BannerBean;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.ChefsBean;
import com.pelritec.lib_common.entity.IndexChefEntity;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseLazyFragment<HomeContract.View, HomePresenterImp> implements HomeContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_main_menu)
    RecyclerView rcvMainMenu;
    @BindView(R.id.rcv_cook)
    RecyclerView rcvCook;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Adapter over the cook list; chef taps look up the chef id in cook by position.
     */
    private CookListAdapter cookListAdapter;
    /**
     * Sent as "limit", so up to 10 chefs are requested per load.
     */
    private int pageSize = 10;
    private List<ChefsBean> cook = new ArrayList<>();
    /**
     * Empty until a location or city event sets it, and sent as it is until then.
     */
    private String city = "";
    /**
     * Ranking filter; -1 means no filter, and the "type" key is left out of the request.
     */
    private int type = -1;
    private String keyWord = "";

    @Override
    public HomePresenterImp createPresenter() {
        return new HomePresenterImp(mContext);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init(View view) {
        initMenuData();
        initBanner();
        initCookList();
        setListener();
    }

    private void initBanner() {
        List<BannerBean> banners = new ArrayList<>();
        // The banner lifecycle follows this fragment; it starts empty until onGetBanner supplies
        // data.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImgBannerAdapter(banners))
                .setIndicator(new CircleIndicator(mContext))
                .start();
        banner.setOnBannerListener((data, position) -> {
            if (data instanceof BannerBean) {
                String link = ((BannerBean) data).getAdLink();
                // A missing link or one that is only whitespace opens nothing. A non-blank link is
                // passed untrimmed.
                if (link != null && !TextUtils.isEmpty(link.trim())) {
                    startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url", link));
                }
            }
        });
    }

    private void setListener() {
        cookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the chef detail screen with the tapped chef's id as "chef_id".
            startActivity(new Intent(mContext, CookDetailActivity.class).putExtra("chef_id", cook.get(position).getChefId()));
        });

        // Load-more is off; the list is always loaded as one page of pageSize items.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyWord follows every edit, so any later reload uses the current text even
                // without a search action.
                keyWord = etSearch.getText().toString();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.closeKeyboard(etSearch);
                    initData();
                }
                return false;
            }
        });
    }

    private void initCookList() {
        cookListAdapter = new CookListAdapter(cook);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCook.setLayoutManager(manager);
        // Two columns with 20 px spacing; the true flag also applies spacing at the outer edges.
        rcvCook.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        rcvCook.setAdapter(cookListAdapter);
    }

    private void initMenuData() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("中餐", R.drawable.ic_food_cn));
        menuItems.add(new MenuItem("西餐", R.drawable.ic_food_west));
        menuItems.add(new MenuItem("日料", R.drawable.ic_food_jp));
        menuItems.add(new MenuItem("家常菜", R.drawable.ic_food_family));
        menuItems.add(new MenuItem("其他", R.drawable.ic_food_other));

        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(menuItems);
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMainMenu.setLayoutManager(manager);
        rcvMainMenu.addItemDecoration(new GridSpacingItemDecoration(5, 20, true));
        rcvMainMenu.setAdapter(homeMenuAdapter);

        // cookStyle is the position plus one, so the third entry (position 2) opens the list with
        // cookStyle 3; reordering menuItems changes which style each entry sends.
        homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("title", menuItems.get(position).getName());
            params.put("cookStyle", position + 1);
            UiManager.switcher(mContext, params, CookListActivity.class);
        });
    }

    /**
     * First data load happens on the fragment's first lazy display, not in init.
     */
    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        initData();
    }

    @OnClick({R.id.rl_service_on_call, R.id.rl_beauty_cook, R.id.rl_hot, R.id.rl_high_opinion})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any navigation or refresh.
        if (DoubleUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_service_on_call:
                startActivity(new Intent(mContext, HomeServiceActivity.class));
                break;
            case R.id.rl_beauty_cook:
                // Each ranking tile sets type and calls autoRefresh, which runs the refresh
                // listener and so initData. The type stays set for all later reloads, including
                // searches.
                type = 3;
                smartLayout.autoRefresh();
                break;
            case R.id.rl_hot:
                type = 1;
                smartLayout.autoRefresh();
                break;
            case R.id.rl_high_opinion:
                type = 2;
                smartLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onGetBanner(BannerEntity bean) {
        // The refresh indicator is stopped when banners arrive, not when the chef list arrives.
        smartLayout.finishRefresh();
        List<BannerBean> list = bean.getData();
        List<BannerBean> result = new ArrayList<>();
        // Only banners whose ad name contains the fixed marker string are shown.
        for (BannerBean item : list) {
            if (item.getAdName().contains("首页")) {
                result.add(item);
            }
        }
        // An empty response leaves the banner unchanged, but a non-empty response with no matching
        // names clears it to an empty list.
        if (list.size() != 0) banner.setDatas(result);
    }

    @Override
    public void onGetChef(IndexChefEntity bean) {
        List<ChefsBean> list = bean.getChefs();
        // A null chef list keeps the current grid; an empty list clears it.
        if (list != null) {
            cookListAdapter.setList(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        // A location payload sets city from the location and reloads.
        if (event.getData() instanceof BDLocation) {
            BDLocation location = (BDLocation) event.getData();
            city = location.getCity();
            initData();
        }
        // A non-empty message is taken as a city name and replaces city, so an event with both a
        // location and a message reloads twice and ends with the message as city.
        if (!TextUtils.isEmpty(event.getMsg())) {
            city = event.getMsg();
            initData();
        }
    }

    private void initData() {
        // Banners are refetched on every load, in parallel with the chef request.
        getPresenter().getBanner();
        Map<String, Object> params = new HashMap<>();
        // The token is sent only when a user is logged in; guests request chefs without one.
        if (UserInfoManager.isUserLogin())
            params.put("token", UserInfoManager.getToken());
        params.put("city", city);
        params.put("limit", pageSize);
        params.put("keyWord", keyWord);
        if (type != -1) params.put("type", type);
        getPresenter().getChef(params);
    }
}
