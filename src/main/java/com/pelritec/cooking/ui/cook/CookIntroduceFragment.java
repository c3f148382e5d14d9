/*
 * Fills the introduce tab with a chef's name, badges, description and a three-column dish grid. It
 * has no presenter or view contract of its own and gets all its data from the event bus event the
 * detail activity posts with code 0. Tapping a dish opens the image preview at that dish's
 * position.
 */
package com.pelritec.cooking.ui.cook;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ChefFoodAdapter;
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

public class CookIntroduceFragment extends BaseFragment {

    @BindView(R.id.tv_cook_name)
    TextView tvCookName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    private List<ChefDishesBean> list = new ArrayList<>();
    private ChefFoodAdapter foodAdapter;
    private ChefDetailBean chef;

    @Override
    public void init() {
        initFoodList();
    }

    private void initFoodList() {
        foodAdapter = new ChefFoodAdapter(list);
        rcvCommon.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing decoration set for the same 3 columns as the layout manager, with 30 as the gap.
        rcvCommon.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        rcvCommon.setAdapter(foodAdapter);
        foodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview receives the list handed to the adapter under "pic" and the tapped index
            // under "pos".
            Map<String, Object> map = new HashMap<>();
            map.put("pic", list);
            map.put("pos", position);
            UiManager.switcher(mContext, map, PreviewImgActivity.class);
        });
    }


    /**
     * Returns null: this fragment makes no requests.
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
        return R.layout.fragment_cook_introduce;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<ChefDetailBean> event) {
        ChefDetailBean data = event.getData();
        // Only code 0 with chef data is handled; posts from tab selection carry other codes and
        // are ignored.
        if (data == null || event.getCode() != 0) {
            return;
        }
        chef = data;
        tvCookName.setText(data.getChefName());

        int authStatus = data.getAuthStatus();
        String healthCardPic = data.getHealthCardPic();

        // The health badge shows only when a health card picture is set, and the real-name badge
        // only when authStatus equals 2.
        tvHealth.setVisibility(TextUtils.isEmpty(healthCardPic) ? View.GONE : View.VISIBLE);
        tvRealName.setVisibility(authStatus == 2 ? View.VISIBLE : View.GONE);
        tvIntroduce.setText(data.getSimpleDesc());

        List<ChefDishesBean> dishes = data.getDishes();
        // An empty dish list leaves the grid as it was.
        if (dishes.size() != 0) {
            foodAdapter.setList(dishes);
        }
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
