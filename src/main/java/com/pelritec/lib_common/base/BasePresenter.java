/*
 * Holds a view reference between attachView and detachView, and builds multipart upload parts.
 */
package com.pelritec.lib_common.base;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BasePresenter<V extends BaseViewImp> {

    private V mView;

    /**
     * Returns null before attach or after detach, so callbacks that outlive the screen must check
     * it.
     */
    public V getView() {
        return mView;
    }

    /**
     * 绑定view
     */
    public void attachView(V v) {
        this.mView = v;
    }

    /**
     * 解除view绑定
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * 构建文件+token
     */
    public List<MultipartBody.Part> getMultipartBody(String token, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("pic", file.getName(), requestFile);
        // Yields two parts in order: the "token" field, then "pic" carrying the file under its own
        // name.
        return builder.build().parts();
    }
}
