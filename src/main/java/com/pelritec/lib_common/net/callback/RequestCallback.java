package com.pelritec.lib_common.net.callback;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of every request. showLoading: a loading dialog is shown while the request runs
 * (Activity context on the main thread only). showError: a failed request is reported with a
 * toast; otherwise it is only logged. Subclasses override onNext and call super.onNext.
 */
public class RequestCallback<T> implements Observer<T> {

    private final Context context;
    private final RxErrorHandler errorHandler;
    private final boolean showLoading;
    private final boolean showError;
    private Dialog loadingDialog;

    public RequestCallback(Context context, RxErrorHandler errorHandler, boolean showLoading, boolean showError) {
        this.context = context;
        this.errorHandler = errorHandler;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()
                && Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = ProgressDialog.show(context, null, "加载中...");
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        errorHandler.handleError(e, showError);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
