/*
 * Collects a star rating, at least one tag, a required text comment and up to nine photos for one
 * order, then submits them through the presenter. Photos start uploading as soon as they are
 * picked. Each upload callback records the server path and starts the next upload, so selectedImg,
 * the grid cells and imgPath line up by index once the chain ends. Both submitting and deleting a
 * photo wait until imgPath has caught up with selectedImg. A successful submission posts a
 * COMMENT_SUCCESS event and then closes the screen.
 */
package com.pelritec.cooking.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.adapter.PhotoAdapter;
import com.pelritec.cooking.mvp.contract.CommentContract;
import com.pelritec.cooking.mvp.presenter.CommentPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.GridSpacingItemDecoration;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentOrderActivity extends BaseActivity<CommentContract.View, CommentPresenterImp> implements CommentContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rating_bar)
    XLHRatingBar ratingBar;
    //订单id
    private int orderId = -1;

    @BindView(R.id.flow_tag)
    TagFlowLayout flowTag;
    private TagAdapter tagAdapter;
    /**
     * Backs tagAdapter; at submission, indices from the flow layout's selected set are looked up
     * in this list.
     */
    private List<String> tagData = new ArrayList<>();

    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
    private PhotoAdapter photoAdapter;
    /**
     * Backs the photo grid with one local file path per cell, plus an empty string as the trailing
     * add-photo cell once uploads finish with fewer than nine photos.
     */
    private List<String> photos = new ArrayList<>();

    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Photos returned by the picker, in upload order; passed back to the picker so earlier choices
     * start out selected.
     */
    private List<LocalMedia> selectedImg = new ArrayList<>();
    //上传成功的图片地址
    private List<String> imgPath = new ArrayList<>();
    //上传图片位置
    private int currUploadPos = 0;

    @Override
    public CommentPresenterImp createPresenter() {
        return new CommentPresenterImp(this);
    }

    @Override
    public CommentContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("评价")
                .setOnLeftTextClickListener(v -> finish());

        initPhoto();
        initFlowTag();
        orderId = getIntent().getIntExtra("orderId", -1);
        String token = PreferenceTool.getString("userToken", null);
        // Tags arrive later in onGetCommentTags; until then the flow layout is empty and
        // submission stops at the tag check.
        getPresenter().getCommentTag(token);
    }

    private void initPhoto() {
        photoAdapter = new PhotoAdapter(photos);

        rcvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        rcvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rcvPhoto.setAdapter(photoAdapter);
        // The grid starts with only the empty add-photo cell.
        photoAdapter.addData("");


        // The click position indexes photos, selectedImg and imgPath alike, because the empty add
        // cell is always last.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String path=photos.get(position);
            switch (view.getId()){
                case R.id.iv_del:
                    // Cells, selectedImg and imgPath line up only once every picked photo is
                    // uploaded, so deleting waits for that.
                    if (imgPath.size() < selectedImg.size()) {
                        ToastUtil.initToast("图片上传中，请稍候");
                        break;
                    }
                    //删除
                    selectedImg.remove(position);
                    photoAdapter.removeAt(position);
                    imgPath.remove(position);
                    // With nine photos there is no add cell, so dropping to eight brings it back;
                    // below eight one is already there.
                    if(selectedImg.size()==8){
                        photoAdapter.addData("");
                    }
                    break;
                case R.id.rl_img:
                    // Only the empty add cell opens the picker; tapping a photo cell does nothing
                    // here.
                    if(TextUtils.isEmpty(path)){
                        //选择图片
                        selectImg();
                    }
                    break;
            }
        });

    }

    private void selectImg(){
        // Multi-select of images, capped at nine and compressed; the result arrives in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .selectionData(selectedImg)
                .maxSelectNum(9)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    private void initFlowTag() {
        // Each tag is inflated as its own TextView from item_comment_tag.
        tagAdapter = new TagAdapter<String>(tagData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_comment_tag, flowTag, false);
                tv.setText(s);
                return tv;
            }
        };
        flowTag.setAdapter(tagAdapter);
        //点击事件
        flowTag.setOnTagClickListener((view, position, parent) -> {
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                view.setSelected(true);
            }
            return true;
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_order;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Repeated taps in quick succession are dropped before any check runs.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        commitComment();

    }

    private void commitComment() {
        //标签
        Set<Integer> set = flowTag.getSelectedList();
        StringBuilder sb = new StringBuilder();
        if (set.size() == 0) {
            ToastUtil.initToast("请选择评价标签");
            return;
        }
        // Each tag gets a leading comma, and the first one is removed later; tags a and b give
        // ",a,b" and then "a,b".
        for (Integer i : set) {
            sb.append(",").append(tagData.get(i));
        }

        //评论
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.initToast("请输入评价语");
            return;
        }
        // The rating is truncated toward zero, so 3.5 becomes 3.
        int star = (int) ratingBar.getRating();
        // Photos still uploading would be left out of the comment.
        if (imgPath.size() < selectedImg.size()) {
            ToastUtil.initToast("图片上传中，请稍候");
            return;
        }

        //图片已在list中
        StringBuilder imgPths=new StringBuilder();
        // Server paths from the uploads, not local files, are joined here in pick order.
        for (int i=0;i<imgPath.size();i++){
            imgPths.append(",").append(imgPath.get(i));
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferenceTool.getString("userToken", null));
        map.put("orderId", orderId);
        map.put("comment", comment);
        // commentPic is left out of the request when no photo was added.
        if(imgPths.length()!=0){
            //有图片时 删除第一个逗号
            map.put("commentPic", imgPths.deleteCharAt(0).toString());
        }
        // The set was checked to be non-empty, so sb always begins with a comma to drop.
        map.put("commentTags", sb.deleteCharAt(0).toString());
        map.put("star", star);

        getPresenter().commentOrder(map);
    }

    @Override
    public void onComment() {
        ToastUtil.initToast("评价成功");

        // CookOrderFragment refreshes its order list when it receives this code.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(Constant.COMMENT_SUCCESS);
        EventBus.getDefault().post(baseEvent);

        finish();
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> baseResponse) {
        // Uploads are chained: each success advances the index and starts the next upload, so
        // requests go out one after another.
        currUploadPos++;
        ImgUploadBean data = baseResponse.getData();
        imgPath.add(data.getPath());
        // With three photos, the callbacks at positions 1 and 2 start the next upload, and the
        // third ends the chain.
        if(currUploadPos<selectedImg.size()){
            //还有图片上传
            uploadImg(selectedImg.get(currUploadPos));
        }else{
            //全部图片上传成功
            if(selectedImg.size()<9){
                photoAdapter.addData("");
            }
            // Reset so that the next pick starts uploading from its first photo.
            currUploadPos=0;
        }
    }

    @Override
    public void onGetCommentTags(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        // A missing or empty array leaves the current tags in place.
        if (jsonArray==null||jsonArray.length() == 0) return;
        List<String> data = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String datum = null;
            try {
                datum = jsonArray.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.add(datum);
        }
        // The list is refilled in place because tagAdapter holds this same instance.
        this.tagData.clear();
        this.tagData.addAll(data);
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked; any successful result with at least one item replaces
        // the selection.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if(result.size()==0) return;
            // A new pick replaces everything: earlier uploaded paths and grid cells are discarded,
            // and the whole selection is uploaded again, starting with its first item.
            selectedImg.clear();
            selectedImg.addAll(result);
            imgPath.clear();
            photos.clear();
            // The grid is emptied, add cell included, until the upload chain finishes.
            photoAdapter.setNewInstance(photos);

            uploadImg(result.get(0));
        }
    }

    private void uploadImg(LocalMedia media){
        String token = PreferenceTool.getString("userToken", null);
        String path;
        // The compressed file is used when the picker produced one, otherwise the real path.
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getRealPath();
        }
        
        // The local path appears in the grid at once, before its upload completes.
        photoAdapter.addData(path);

        getPresenter().uploadImg(token,new File(path));
    }

}
