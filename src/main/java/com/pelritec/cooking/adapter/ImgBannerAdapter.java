/*
 * Feeds banner entries to a youth banner as full-size image pages. onCreateHolder builds a bare
 * ImageView in code, with no layout file, and wraps it in a BannerViewHolder. onBindView then
 * loads each entry's ad picture into that view through LogoManager.
 */
package com.pelritec.cooking.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImgBannerAdapter extends BannerAdapter<BannerBean, ImgBannerAdapter.BannerViewHolder> {


    public ImgBannerAdapter(List<BannerBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the picture to the page's bounds, so an image with a different aspect
        // ratio is distorted rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        LogoManager.setImageViewBitmap(holder.imageView.getContext(),data.getAdPic(),holder.imageView);
    }

    /**
     * Keeps the page's ImageView so onBindView can reach it directly, without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
