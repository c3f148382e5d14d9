/*
 * First step of address picking: loads the province list through the presenter, then opens
 * ChoseCityActivity with a new AddressBean holding the tapped province. The finished address does
 * not come back as an activity result. It arrives as a BaseEvent on EventBus, and onMainEvent
 * turns it into this activity's own RESULT_OK result under "address" before closing.
 */
package com.pelritec.cooking.ui.addr;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ProvinceAdapter;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.mvp.contract.AddressContract;
import com.pelritec.cooking.mvp.presenter.AddressPresenterImp;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ProvinceBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseProvinceActivity extends BaseActivity<AddressContract.View, AddressPresenterImp> implements AddressContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * Backing list given to the adapter; the click handler reads the tapped province from it by
     * position.
     */
    private List<ProvinceBean> list = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;

    @Override
    public AddressContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_province;
    }

    @Override
    public AddressPresenterImp createPresenter() {
        return new AddressPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("选择地址")
                .setOnLeftTextClickListener(v->finish());
        initAddr();
        // Requested after initAddr so the adapter already exists when onGetProvince fills it.
        getPresenter().getProvince();
    }

    private void initAddr() {
        provinceAdapter = new ProvinceAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        rcvCommon.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProvinceBean bean = list.get(position);
                // A fresh AddressBean is made for each tap, so an earlier pick leaves nothing
                // behind; ChoseCityActivity fills in the city and region.
                AddressBean addr = new AddressBean();
                addr.setProvince(bean.getProvinceName());
                addr.setProvinceId(bean.getProvinceId());
                startActivity(new Intent(mContext, ChoseCityActivity.class).putExtra("addr",addr));
            }
        });
    }

    @Override
    public void onGetProvince(BaseResponse<List<ProvinceBean>> province) {
        List<ProvinceBean> data = province.getData();
        provinceAdapter.setList(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event){
        AddressBean data = event.getData();
        Intent intent = new Intent();
        intent.putExtra("address",data);
        setResult(RESULT_OK,intent);
        // ChoseCityActivity finishes itself after posting, so closing here returns the user
        // straight to the screen that started the picker.
        finish();
    }

    @Override
    public void onGetCity(String msg) {

    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
