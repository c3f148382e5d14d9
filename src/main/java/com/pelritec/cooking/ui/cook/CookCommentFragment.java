/*
 * Shows the comment tab of a chef's detail screen: a summary line, a flow of tag chips and a paged
 * list of comments. Nothing loads until an event bus event with code 2 and chef data arrives. That
 * happens when the third tab is selected after the chef detail has been posted. The event triggers
 * two presenter calls, one for the rating summary answered in onGetCommentInfo and one for a
 * comment page answered in onGetCommentList. The refresh layout drives later pages through
 * currPage, and each page response decides whether load-more stays on.
 */
package com.pelritec.cooking.ui.cook;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CookCommentAdapter;
import com.pelritec.cooking.mvp.contract.ChefCommentContract;
import com.pelritec.cooking.mvp.presenter.ChefCommentPresenterImp;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.entity.CommentBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CookCommentFragment extends BaseFragment<ChefCommentContract.View, ChefCommentPresenterImp> implements ChefCommentContract.View {

    @BindView(R.id.tv_comment_info)
    TextView tvCommentInfo;
    @BindView(R.id.flow_tag)
    TagFlowLayout flowTag;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Backs the tag flow with list; initCommentTag replaces list's contents and then notifies this
     * adapter.
     */
    private TagAdapter tagAdapter;
    private List<String> list = new ArrayList<>();

    private CookCommentAdapter commentAdapter;
    /**
     * List given to the comment adapter at creation; while it is empty, onMainEvent treats the
     * chef's comments as not yet loaded.
     */
    private List<CommentBean> comment = new ArrayList<>();

    private String token;
    private int chefId;
    /**
     * 1-based page sent with each request; onRefresh resets it to 1 and onLoadMore increments it
     * before requesting.
     */
    private int currPage = 1;
    private int pageSize = 10;


    @Override
    public ChefCommentPresenterImp createPresenter() {
        return new ChefCommentPresenterImp(mContext);
    }

    @Override
    public void init() {
        initTag();
        initComment();

        setListener();
    }

    private void setListener() {
        // Load-more starts disabled and is switched on only by onGetCommentList once a full page
        // has arrived.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currPage++;
                getComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                getComments();
            }
        });
    }


    /**
     * Reads the stored token only when none is held yet, so the value picked up in onMainEvent is
     * reused for later pages.
     */
    private void getComments() {
        if (TextUtils.isEmpty(token)) {
            token = PreferenceTool.getString("userToken", null);
        }
        getPresenter().getCommentList(token, chefId, currPage, pageSize);
    }

    private void initComment() {
        commentAdapter = new CookCommentAdapter(comment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCommon.setLayoutManager(manager);
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, 0, 3, Color.parseColor("#EEEEEE")));
        rcvCommon.setAdapter(commentAdapter);
    }


    private void initTag() {
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_comment_tag_selected, flowTag, false);
                tv.setText(s);
                return tv;
            }
        };

        flowTag.setAdapter(tagAdapter);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<ChefDetailBean> event) {
        ChefDetailBean data = event.getData();
        if (data == null || event.getCode() != 2) {
            return;
        }
        chefId = data.getChefId();
        // Requests only while the comment list is empty, so revisiting the tab after comments are
        // in it sends no new requests.
        if (comment.size() == 0) {
            token = PreferenceTool.getString("userToken", null);
            //好评率和评论总数
            getPresenter().getCommentInfo(token, chefId);
            //评论list
            getComments();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cook_comment;
    }


    @Override
    public void onGetCommentInfo(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // On code 0, optInt and optString give 0 and an empty string for missing keys; with
            // goodPercent "98%" and total 12 the line reads 好评率98%，共计12条评价. Any other code shows
            // the response's msg as a toast.
            if (json.optInt("code") == 0) {
                int total = json.optInt("total");
                String goodPercent = json.optString("goodPercent");
                tvCommentInfo.setText("好评率" + goodPercent + "，共计" + total + "条评价");

                initCommentTag(json);
            } else {
                ToastUtil.initToast(json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each key of the data object into a tag reading value then key, e.g. key "k" with value
     * "5" gives "5k", in the JSONObject's key order. Tags are replaced only when at least one was
     * built, so an empty data object leaves the previous tags shown.
     */
    private void initCommentTag(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        List<String> temp = new ArrayList<>();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            LogUtils.d(next);
            temp.add(data.optString(next) + next);
        }
        if (temp.size() != 0) {
            list.clear();
            list.addAll(temp);
            tagAdapter.notifyDataChanged();
        }

    }

    @Override
    public void onGetCommentList(BaseResponse<List<CommentBean>> response) {
        List<CommentBean> data = response.getData();
        // Load-more stays enabled only when the page came back full: with pageSize 10, a page of
        // 10 allows another request and a page of 7 ends paging.
        smartLayout.setEnableLoadMore(data.size() == pageSize);
        // Closes whichever indicator matches the request; page 1 means a refresh or the first
        // load.
        if (currPage == 1) smartLayout.finishRefresh();
        else smartLayout.finishLoadMore();
        if (data.size() != 0) {
            // Page 1 replaces the shown comments and later pages append; an empty page leaves them
            // untouched.
            if (currPage == 1) {
                commentAdapter.setList(data);
            } else {
                commentAdapter.addData(data);
            }
        }
    }

    @Override
    public ChefCommentContract.View createView() {
        return this;
    }
}
