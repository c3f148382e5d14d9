/*
 * Second step of address picking: takes the province already chosen, lists its cities, then lists
 * the regions of the tapped city. getAddr sends an id together with currType, and onGetCity parses
 * the raw JSON as cities when currType is 1 and as regions otherwise, so currType must be switched
 * before the region request goes out. The shared AddressBean collects province, city and region.
 * When a region is tapped, or a city has no regions, the bean is posted on EventBus as a BaseEvent
 * and the screen closes.
 */
package com.pelritec.cooking.ui.addr;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CityAdapter;
import com.pelritec.cooking.adapter.RegionAdapter;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.mvp.contract.AddressContract;
import com.pelritec.cooking.mvp.presenter.AddressPresenterImp;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CityEntity;
import com.pelritec.lib_common.entity.ProvinceBean;
import com.pelritec.lib_common.entity.RegionEntity;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChoseCityActivity extends BaseActivity<AddressContract.View, AddressPresenterImp> implements AddressContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_city)
    RecyclerView rcvCity;

    private CityAdapter cityAdapter;
    @BindView(R.id.rcv_area)
    RecyclerView rcvArea;
    private RegionAdapter areaAdapter;
    /**
     * These lists are given to the adapters at construction, and the click handlers read the
     * tapped item from them by position.
     */
    private List<CityEntity.DataBean> city = new ArrayList<>();
    private List<RegionEntity.DataBean> area = new ArrayList<>();
    private AddressBean addr;
    /**
     * 1 asks for the cities of a province, and any other value asks for the regions of a city; the
     * value is sent in the request and also picks the parser in onGetCity.
     */
    private int currType = 1;

    @Override
    public AddressContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_city;
    }

    @Override
    public AddressPresenterImp createPresenter() {
        return new AddressPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("选择地址")
                .setOnLeftTextClickListener(v -> finish());
        initCityAndArea();
        // The caller must pass an AddressBean under "addr" with the province id set; without it,
        // addr is null and the next line throws.
        addr = (AddressBean) getIntent().getSerializableExtra("addr");
        getAddr(addr.getProvinceId());
    }

    private void initCityAndArea() {
        cityAdapter = new CityAdapter(city);
        areaAdapter = new RegionAdapter(area);
        rcvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCity.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        rcvCity.setAdapter(cityAdapter);

        rcvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rcvArea.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        rcvArea.setAdapter(areaAdapter);
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Set before getAddr so the request and the later parse both use the region type.
            currType = 2;
            CityEntity.DataBean bean = city.get(position);
            addr.setCity(bean.getCityName());
            addr.setCityId(bean.getCityId());
            getAddr(bean.getCityId());
        });
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            RegionEntity.DataBean bean = area.get(position);
            addr.setArea(bean.getRegionName());
            addr.setAreaId(bean.getRegionId());
            // By this point, addr holds the province, city and region.
            BaseEvent<AddressBean> event = new BaseEvent<>();
            event.setData(addr);
            EventBus.getDefault().post(event);
            finish();
        });
    }


    /**
     * Builds the request map from id and the current currType, then asks the presenter for the
     * matching list; the reply comes back through onGetCity.
     */
    private void getAddr(int id) {
        Map<String, Object> map = new HashMap<>();
        // One key carries either a province id or a city id, and type selects which of the two it
        // is.
        map.put("proIdOrCityId", id);
        map.put("type", currType);
        getPresenter().getCityOrRegion(map);
    }

    @Override
    public void onGetProvince(BaseResponse<List<ProvinceBean>> province) {

    }

    @Override
    public void onGetCity(String msg) {
        if (currType == 1) {
            CityEntity entity = new Gson().fromJson(msg, CityEntity.class);
            cityAdapter.setList(entity.getData());
        } else {
            RegionEntity entity = new Gson().fromJson(msg, RegionEntity.class);
            areaAdapter.setList(entity.getData());
            // A city without regions finishes the selection right away
            if (areaAdapter.getData().size()==0){
                BaseEvent<AddressBean> event = new BaseEvent<>();
                event.setData(addr);
                EventBus.getDefault().post(event);
                finish();
            }
        }
    }
}
