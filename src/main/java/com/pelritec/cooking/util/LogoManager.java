/*
 * Loads server images into ImageViews with Glide as plain, rounded-corner or circular pictures.
 * Every entry point first passes the path through fullUrl, so relative server paths get the image
 * base prefix.
 */
package com.pelritec.cooking.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.common.AppConfig;

/**
 * 图片加载（Glide）
 */
public class LogoManager {

    /**
     * 普通图片
     */
    public static void setImageViewBitmap(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 px
     */
    public static void setRoundImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped, view-sized
        // bitmap.
        Glide.with(context).load(fullUrl(url)).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void setCircleImage(Context context, String url, ImageView imageView) {
        // Delegates with avatar false, so no placeholder or error image is set.
        setCircleImage(context, url, imageView, false);
    }

    /**
     * 圆形图片，avatar 为 true 时加载中和失败都显示默认头像
     */
    public static void setCircleImage(Context context, String url, ImageView imageView, boolean avatar) {
        // circleCrop crops the loaded image to a circle inside the view's bounds.
        RequestBuilder<Drawable> request = Glide.with(context).load(fullUrl(url)).circleCrop();
        if (avatar) {
            // The default avatar shows while the image loads and stays if the load fails.
            request = request.placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);
        }
        request.into(imageView);
    }

    /**
     * Server paths such as "img/a.png" are relative to the image base; full URLs and local files
     * are used as they are.
     */
    private static String fullUrl(String url) {
        // "img/a.png" becomes BASE_IMG_URL + "img/a.png". A string containing "://" or starting
        // with "/" is returned as is, and so are null and "".
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        // Plain concatenation: no separator is added between the base and the path.
        return AppConfig.BASE_IMG_URL + url;
    }
}
