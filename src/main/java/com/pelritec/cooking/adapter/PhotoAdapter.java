/*
 * Shows a list of image path strings as rounded thumbnails, each with a delete button. Clicks on
 * the image container and on the delete button are reported to the owner.
 */
package com.pelritec.cooking.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(List<String> data) {
        super(R.layout.item_selecte_img, data);
        addChildClickViewIds(R.id.rl_img, R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageView ivDel = holder.getView(R.id.iv_del);
        // A null or empty string still takes up a cell, but both the picture and the delete button
        // are hidden, so that cell shows only the rest of its layout, including rl_img, which
        // stays clickable.
        if (TextUtils.isEmpty(item)) {
            ivImg.setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
            LogoManager.setRoundImage(getContext(), item, ivImg,10);
        }
    }
}
