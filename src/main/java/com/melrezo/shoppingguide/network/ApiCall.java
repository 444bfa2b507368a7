package com.melrezo.shoppingguide.network;

import com.melrezo.shoppingguide.util.session.LogUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its answer or its failure to the main thread.
 */
public class ApiCall {

    /**
     * onError may be null: the failure is then only logged.
     */
    public static <T> Subscription run(Observable<T> request, Action1<T> onAnswer, final Action1<Throwable> onError) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("ApiCall--HTTP_ERROR->" + throwable);
                        if (onError != null) {
                            onError.call(throwable);
                        }
                    }
                });
    }
}
