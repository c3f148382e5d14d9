/*
 * Renders each comment with avatar, name, time, star rating, text and tags, then builds a row of
 * thumbnails from a comma-separated picture string. Because holders are reused, the picture
 * container is emptied and rebuilt on every bind. The tags line and the picture row are each
 * hidden when they have nothing to show.
 */
package com.pelritec.cooking.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.CommentBean;

import java.util.List;

/**
 * 厨师评价：头像、昵称、星级、内容、标签和评价图片（逗号分隔）
 */
public class CookCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CookCommentAdapter(List<CommentBean> data) {
        super(R.layout.item_cook_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item) {
        LogoManager.setCircleImage(getContext(), item.getHeadPhoto(), holder.getView(R.id.iv_avatar), true);
        holder.setText(R.id.tv_user_name, item.getUserName());
        holder.setText(R.id.tv_time, item.getCommentTime());
        holder.<RatingBar>getView(R.id.rb_star).setRating(item.getStar());
        holder.setText(R.id.tv_content, item.getComment());
        holder.setText(R.id.tv_tags, item.getCommentTags());
        // The tags text is set first and then hidden when null or empty, so a comment without tags
        // leaves no blank line.
        holder.setGone(R.id.tv_tags, TextUtils.isEmpty(item.getCommentTags()));

        LinearLayout llPic = holder.getView(R.id.ll_pic);
        // A reused holder still holds the previous comment's thumbnails; without this clear,
        // pictures would pile up across binds.
        llPic.removeAllViews();
        if (!TextUtils.isEmpty(item.getCommentPic())) {
            // The thumbnail side comes from the widget_comment_pic dimension in pixels, and the
            // right margin is a tenth of it by integer division, so a size of 125 gives a 12 px
            // gap.
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.widget_comment_pic);
            // "a.jpg,b.jpg" yields two thumbnails; trailing commas add none because split drops
            // trailing empty strings.
            for (String pic : item.getCommentPic().split(",")) {
                ImageView iv = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 10;
                llPic.addView(iv, params);
                LogoManager.setRoundImage(getContext(), pic, iv, 10);
            }
        }
        // Hides the container whenever no thumbnail was added, which covers both a null and an
        // empty picture string.
        holder.setGone(R.id.ll_pic, llPic.getChildCount() == 0);
    }
}
