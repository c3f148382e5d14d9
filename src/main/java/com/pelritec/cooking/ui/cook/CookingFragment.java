/*
 * Shows a chef's dishes in a two-column grid and opens the image preview when one is tapped. It
 * has no presenter; its data arrives only through EventBus in onMainEvent, where an event with
 * code 1 and a ChefDetailBean replaces the grid's dishes. The preview receives the list and the
 * tapped position.
 */
package com.pelritec.cooking.ui.cook;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ChefDishesAdapter;
import com.pelritec.cooking.ui.system.PreviewImgActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.entity.ChefDishesBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 厨师菜品列表
 */
public class CookingFragment extends BaseFragment {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * Passed to the adapter at construction and handed to the preview as "pic".
     */
    private List<ChefDishesBean> list = new ArrayList<>();
    private ChefDishesAdapter dishesAdapter;

    @Override
    public void init() {
        initFood();
    }

    private void initFood() {
        dishesAdapter = new ChefDishesAdapter(list);
        rcvCommon.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Unlike the chef list, true also spaces the outer edges.
        rcvCommon.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        rcvCommon.setAdapter(dishesAdapter);
        dishesAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            // Sends this field's list together with the tapped position under "pos".
            map.put("pic", list);
            map.put("pos", position);
            UiManager.switcher(mContext, map, PreviewImgActivity.class);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooking;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        // Null because the fragment loads nothing itself.
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<ChefDetailBean> event) {
        ChefDetailBean chef = event.getData();
        // Only code 1 with a non-null chef is handled; other events are ignored.
        if (null != chef && event.getCode() == 1) {
            List<ChefDishesBean> dishes = chef.getDishes();
            // An empty dish list keeps whatever the grid already shows; the list itself is assumed
            // non-null.
            if (dishes.size() == 0) return;
            dishesAdapter.setList(dishes);
        }
    }
}
