package com.lib.common.rx;

import com.google.gson.JsonParseException;
import com.lanlevio.camera.api.RxErrorThrowable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * The compose() step of every request: the work runs on the io scheduler, results arrive on the
 * main thread, and any error reaches the subscriber as an RxErrorThrowable (an RxErrorThrowable
 * passes unchanged; an IOException becomes NETWORK_ERROR, a malformed answer PARSE_ERROR, anything
 * else UNKNOWN_ERROR).
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) {
                        return Observable.error(toRxError(throwable));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static RxErrorThrowable toRxError(Throwable throwable) {
        if (throwable instanceof RxErrorThrowable) {
            return (RxErrorThrowable) throwable;
        }
        if (throwable instanceof IOException) {
            return new RxErrorThrowable(RxErrorThrowable.NETWORK_ERROR, throwable);
        }
        if (throwable instanceof JsonParseException || throwable instanceof IllegalStateException
                || throwable instanceof ClassCastException) {
            return new RxErrorThrowable(RxErrorThrowable.PARSE_ERROR, throwable);
        }
        return new RxErrorThrowable(RxErrorThrowable.UNKNOWN_ERROR, throwable);
    }
}
