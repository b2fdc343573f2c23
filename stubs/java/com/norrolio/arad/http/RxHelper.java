// Stand-in for the maker's Arad library: unwraps server answers into results or AradExceptions.
package com.norrolio.arad.http;

import com.google.gson.JsonSyntaxException;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.support.log.KLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {

    public static <T> Observable.Transformer<IHttpModel<T>, T> handleResult() {
        return new Observable.Transformer<IHttpModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<IHttpModel<T>> observable) {
                return observable.flatMap(new Func1<IHttpModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(IHttpModel<T> result) {
                        if (result.success()) {
                            return Observable.just(result.getResults());
                        }
                        AradException exception = new AradException();
                        exception.setError_code(result.getErrorCode());
                        exception.setOriError(result.getMsg());
                        return Observable.error(exception);
                    }
                })
                        .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                return Observable.error(toAradException(throwable));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private static AradException toAradException(Throwable throwable) {
        if (throwable instanceof AradException) {
            return (AradException) throwable;
        }
        KLog.e("RxHelper", String.valueOf(throwable));
        if (throwable instanceof UnknownHostException) {
            return new AradException("当前无网络");
        } else if (throwable instanceof SocketTimeoutException) {
            return new AradException("服务器响应超时");
        } else if (throwable instanceof JsonSyntaxException) {
            return new AradException("未检测到后台数据");
        }
        return new AradException("未知错误");
    }
}
