/*
 * Manages the chef's dish list on one screen. A RecyclerView shows the dishes, and a form above it
 * with a picture and a name either adds a new dish or edits one loaded from a row. The form's
 * state lives in dishesId and dishesPic. A row's edit button fills them, resetForm clears them,
 * and a finished image upload replaces the picture path. Saving validates the name and picture and
 * sends one map to the presenter. After a successful save the form is reset, and after a
 * successful save or delete the list is reloaded from the server by chefId.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ChefDishesContract;
import com.pelritec.cooking.mvp.presenter.ChefDishesPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.DishesBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的菜品（key 为 chefId）：列表；上方表单新增或编辑（图片 + 名称），列表项可编辑、删除
 */
public class ChefDishesActivity extends BaseActivity<ChefDishesContract.View, ChefDishesPresenterImp>
        implements ChefDishesContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    /**
     * Built over list; later data is swapped in with setList rather than by editing list directly.
     */
    private BaseQuickAdapter<DishesBean, BaseViewHolder> dishesAdapter;
    private List<DishesBean> list = new ArrayList<>();
    /**
     * Taken from the "chefId" extra and used only to fetch the list; a missing extra gives 0.
     */
    private int chefId;
    /**
     * The dish loaded into the form, 0 while the form adds a new one.
     */
    private int dishesId;
    /**
     * The form's picture as the server path; null until one is uploaded or an edit loads it.
     */
    private String dishesPic;

    @Override
    public ChefDishesPresenterImp createPresenter() {
        return new ChefDishesPresenterImp(this);
    }

    @Override
    public ChefDishesContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chef_dishes;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("我的菜品")
                .setRightText("新增")
                .setOnRightTextClickListener(v -> resetForm())
                .setOnLeftTextClickListener(v -> finish());
        chefId = getIntent().getIntExtra("chefId", 0);
        // Each row shows the dish name and its picture with corners rounded by 10.
        dishesAdapter = new BaseQuickAdapter<DishesBean, BaseViewHolder>(R.layout.item_dishes_manage, list) {
            @Override
            protected void convert(BaseViewHolder holder, DishesBean item) {
                holder.setText(R.id.tv_name, item.getDishesName());
                LogoManager.setRoundImage(getContext(), item.getDishesPic(), holder.getView(R.id.iv_dish), 10);
            }
        };
        // Only these two child ids forward clicks to the listener below, so its else branch always
        // means delete.
        dishesAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_del);
        dishesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's bean is looked up by its adapter position at click time.
            DishesBean bean = dishesAdapter.getItem(position);
            if (view.getId() == R.id.tv_edit) {
                // Editing copies the row into the form; the stored picture path is kept, so saving
                // without picking a new image keeps the old picture.
                dishesId = bean.getDishesId();
                dishesPic = bean.getDishesPic();
                etName.setText(bean.getDishesName());
                LogoManager.setImageViewBitmap(mContext, dishesPic, ivPic);
            } else {
                delete(bean);
            }
        });
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.setAdapter(dishesAdapter);
        // Fills the list once on open; it is fetched again only after a delete or a save.
        loadDishes();
    }

    private void loadDishes() {
        getPresenter().getDishes(UserInfoManager.getToken(), chefId);
    }

    /**
     * After this the next save adds a new dish, and a picture must be uploaded again because
     * dishesPic is cleared.
     */
    private void resetForm() {
        dishesId = 0;
        dishesPic = null;
        etName.setText("");
        ivPic.setImageDrawable(null);
    }

    private void delete(DishesBean bean) {
        // Deletion runs only on the positive button; the result arrives in onDelDishes, which
        // reloads the list.
        new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("删除菜品")
                .setMessage(String.format("确定删除%s吗？", bean.getDishesName()))
                .setPositiveButton("确定", (dialog, which) ->
                        getPresenter().delDishes(UserInfoManager.getToken(), bean.getDishesId()))
                .setNegativeButton("取消", null)
                .create().show();
    }

    @OnClick({R.id.iv_pic, R.id.btn_save})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_pic:
                // Dish pictures are cropped square, unlike the 16:9 cover; the file comes back in
                // onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Trimming makes a name of only spaces fail the empty check.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入菜品名称");
            return;
        }
        // A form loaded from a row passes here because its picture path was copied in, even though
        // nothing was uploaded.
        if (TextUtils.isEmpty(dishesPic)) {
            ToastUtil.initToast("请上传菜品图片");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserInfoManager.getToken());
        map.put("dishesName", name);
        map.put("dishesPic", dishesPic);
        // Without dishesId the server adds a new dish.
        if (dishesId != 0) {
            map.put("dishesId", dishesId);
        }
        // Success is reported in onUpdateDishes, which clears the form and reloads.
        getPresenter().updateDishes(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form's picture as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // Compressed output if present, else the crop output; the file is uploaded before it
            // becomes part of the dish.
            String path = media.isCompressed() ? media.getCompressPath() : media.getCutPath();
            getPresenter().uploadImg(UserInfoManager.getToken(), new File(path));
        }
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> uploadBean) {
        ImgUploadBean data = uploadBean.getData();
        // Only the server path is kept for saving; the upload alone does not change the dish until
        // Save is pressed.
        dishesPic = data.getPath();
        LogoManager.setImageViewBitmap(mContext, data.getShowPath(), ivPic);
    }

    @Override
    public void onGetDishes(BaseResponse<List<DishesBean>> response) {
        // Replaces the adapter's whole contents with the server's list.
        dishesAdapter.setList(response.getData());
    }

    @Override
    public void onDelDishes() {
        ToastUtil.initToast("删除成功");
        loadDishes();
    }

    @Override
    public void onUpdateDishes(BaseResponse baseResponse) {
        ToastUtil.initToast("保存成功");
        // The form is cleared before the reload, so an edited dish does not stay loaded and the
        // next save adds a new one.
        resetForm();
        loadDishes();
    }
}
