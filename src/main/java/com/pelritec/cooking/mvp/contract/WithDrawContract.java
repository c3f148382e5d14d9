/*
 * Declares a withdrawal info read, a submission from an open parameter map, and a record history.
 * The info callback takes a bare WithDrawBean, while records come wrapped in a BaseResponse.
 * Success of a submission reaches commitWithDraw, which carries no data.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.WithDrawBean;
import com.pelritec.lib_common.entity.WithDrawRecordBean;

import java.util.List;
import java.util.Map;

public interface WithDrawContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getWithDrawInfo(String token);
        public abstract void withDraw(Map<String,Object> map);
        public abstract void getWithDrawRecord(String token);
    }
    interface View extends BaseViewImp{
        void onGetWithDrawInfo(WithDrawBean msg);
        void commitWithDraw();
        void onGetRecord(BaseResponse<List<WithDrawRecordBean>> msg);
    }
}
