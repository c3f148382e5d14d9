/*
 * Provides ObservableTransformers for compose: one ties a stream to a view's lifecycle, the other
 * moves the work onto background threads and the results onto the main thread.
 */
package com.pelritec.lib_common.utils;

import com.pelritec.lib_common.base.BaseViewImp;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Ends the request with the activity/fragment lifecycle; any other view (or null) binds nothing.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(BaseViewImp view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        // The identity transformer leaves the stream unchanged, so callers can compose it whatever
        // the view is.
        return upstream -> upstream;
    }

    public static <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        // Subscription and upstream work run on the io scheduler. Emissions are delivered on the
        // Android main thread, where views can be updated.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
