/*
 * Turns each upstream error into either a delayed signal, which makes retryWhen resubscribe, or
 * the same error, which ends the stream.
 */
package com.pelritec.lib_common.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes up to maxRetries times, retryDelay seconds apart, then passes the
 * error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelay;
    /**
     * Kept on the instance, so the limit counts every error that reaches this object's apply,
     * across all subscriptions that use it.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // With maxRetries 2 and retryDelay 3, the first two errors each wait 3 seconds and then
        // resubscribe. The third error is passed downstream.
        return errors.flatMap(error -> ++retryCount <= maxRetries
                ? Observable.timer(retryDelay, TimeUnit.SECONDS)
                : Observable.error(error));
    }
}
