/*
 * Declares paged message loading by token, page and pageSize, and marking one message read by id.
 * onReadMessage carries no data, so the view receives no updated MessageBean.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.MessageBean;

import java.util.List;

public interface MessageContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getMessages(String token,int page,int pageSize);
        public abstract void readMessage(String token,int id);
    }
    interface View extends BaseViewImp{
        void onGetMessages(BaseResponse<List<MessageBean>> msg);
        void onReadMessage();
    }
}
