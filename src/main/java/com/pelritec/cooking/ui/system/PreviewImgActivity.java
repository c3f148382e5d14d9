/*
 * Pages through full-size dish pictures. init reads the dish list under "pic" and the start index
 * under "pos". It backs the ViewPager with an inline PagerAdapter that builds one ImageView for
 * each page it instantiates. It also keeps the title in step with the selected page. This class
 * never changes the list after reading it, so the adapter's count stays the same.
 */
package com.pelritec.cooking.ui.system;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefDishesBean;

import java.util.List;

/**
 * 菜品大图预览：传入菜品列表（key 为 pic）与起始位置（key 为 pos），左右滑动翻页
 */
public class PreviewImgActivity extends BaseActivity<BaseViewImp, BasePresenter<BaseViewImp>> {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.vp_img)
    ViewPager vpImg;
    private List<ChefDishesBean> list;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        titleBar.setOnLeftTextClickListener(v -> finish());
        // The extra must be a serializable List of ChefDishesBean, for example an ArrayList. The
        // cast is unchecked, so a list with other element types fails only when an item is read.
        list = (List<ChefDishesBean>) getIntent().getSerializableExtra("pic");
        vpImg.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's object is its ImageView, so an identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is created for each instantiated page, and LogoManager loads
                // that dish's picture into it.
                ImageView imageView = new ImageView(mContext);
                LogoManager.setImageViewBitmap(mContext, list.get(position).getDishesPic(), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page the ViewPager has dropped, which with the default offscreen limit
                // means one more than a page away from the current one.
                container.removeView((View) object);
            }
        });
        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updates the title on every swipe.
                showTitle(position);
            }
        });
        // Setting the current item to an index that is already current, such as 0, fires no
        // onPageSelected. showTitle is therefore called directly for the start index.
        int pos = getIntent().getIntExtra("pos", 0);
        vpImg.setCurrentItem(pos);
        showTitle(pos);
    }

    /**
     * The title shows the dish name and the page, e.g. "宫保鸡丁 1/3".
     */
    private void showTitle(int position) {
        titleBar.setTitleMainText(String.format("%s %d/%d", list.get(position).getDishesName(), position + 1, list.size()));
    }

    @Override
    public BasePresenter<BaseViewImp> createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_img;
    }
}
