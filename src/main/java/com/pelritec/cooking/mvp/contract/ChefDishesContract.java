/*
 * MVP contract for a chef's dishes: it lists them by chef id, deletes one by menu id, uploads
 * pictures, and updates a dish from a parameter map. Deleting reports through a callback with no
 * data. Updating passes back a raw BaseResponse with no type argument, so the view has to cast
 * whatever data it reads from it.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.DishesBean;
import com.pelritec.lib_common.entity.ImgUploadBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ChefDishesContract {

    interface View extends BaseViewImp {
        void onUploadImg(BaseResponse<ImgUploadBean> uploadBean);

        void onGetDishes(BaseResponse<List<DishesBean>> response);

        void onDelDishes();

        void onUpdateDishes(BaseResponse baseResponse);
    }

    /**
     * Implementations extend Prsenter, spelled this way, not Presenter.
     */
    abstract class Prsenter extends BasePresenter<View> {
        public abstract void uploadImg(String token, File file);

        /**
         * Takes the chef id; the list is not paged.
         */
        public abstract void getDishes(String token, int chefId);

        /**
         * Deleting takes a menuId, while listing takes a chefId.
         */
        public abstract void delDishes(String token, int menuId);

        public abstract void updateDishes(Map<String, Object> map);
    }
}
