/*
 * Adapts network-response Observables for the UI. The two transformers either unwrap a successful
 * response or turn a failed one into an AradException. Every error, from the network or from that
 * check, is funnelled through onError, so subscribers only ever see AradException. Upstream work
 * is subscribed on the io scheduler and results and errors are delivered on the Android main
 * thread. Both transformers call onUserLogout when the server reports -1002; it blanks the user,
 * clears saved session and ride preferences and stops push, and its JPush alias call reports back
 * through the one static callback.
 */
package com.norrolio.l4_clean.base;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.http.IHttpModel;
import com.norrolio.arad.support.log.KLog;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.norrolio.l4_clean.util.Constants;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;

import rx.Observable;
import rx.Observable.Transformer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * Shared by every logout call and receives the asynchronous JPush alias/tag result, which it
     * only logs: code 0 and 6002 at debug level, any other code at error level with the code
     * appended under a fixed tag.
     */
    private static TagAliasCallback mTagAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    KLog.d(logs);

                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    KLog.d(logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    KLog.e("qcxy", logs);

            }

        }

    };

    /**
     * Returns a fresh transformer per call, with the type fixed at the call site; for example
     * RxHelper.<User>handleResult() applied to Observable<IHttpModel<User>> yields
     * Observable<User>.
     */
    public static <T> Transformer<IHttpModel<T>, T> handleResult() {
        return new Transformer<IHttpModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<IHttpModel<T>> tObservable) {
                return tObservable.flatMap(new Func1<IHttpModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(IHttpModel<T> result) {
                        // On success the wrapper is dropped and only getResults() is emitted;
                        // otherwise the error code and message are copied into an AradException so
                        // the subscriber's onError receives both.
                        if (result.success()) {
                            return Observable.just(result.getResults());
                        } else {
                            //登录过期
                            if (TextUtils.equals(result.getErrorCode(), "-1002")) {
                                // Logout runs before the error is returned, so the stored session
                                // is already cleared when the subscriber sees the -1002 exception;
                                // TextUtils.equals also tolerates a null error code.
                                onUserLogout();
                            }

                            AradException exception = new AradException();
                            exception.setError_code(result.getErrorCode());
                            exception.setOriError(result.getMsg());
                            return Observable.error(exception);
                        }
                    }
                })
                        .onErrorResumeNext(RxHelper.<T>onError())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same pipeline as handleResult for raw JSON whose status is the string member succeed and
     * whose message is sucinfo; the whole JsonObject is passed on unchanged rather than unwrapped.
     */
    public static Transformer<JsonObject, JsonObject> handleJsonResult() {
        return new Transformer<JsonObject, JsonObject>() {
            @Override
            public Observable<JsonObject> call(Observable<JsonObject> tObservable) {
                return tObservable.flatMap(new Func1<JsonObject, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(JsonObject result) {
                        JsonHelper jsonHelper = JsonHelper.from(result);
                        String resultError = jsonHelper.getString("succeed");

                        // Only "000" and "88" emit the object, and putting the literal first keeps
                        // a null status from throwing. Any other value, including "-1002" after
                        // logout, falls through to the error below; for example status "5" gives
                        // an AradException with code "5" and the sucinfo text.
                        if ("000".equals(resultError)) {
                            return Observable.just(result);
                        } else if ("-1002".equals(resultError)) {
                            onUserLogout();
                        } else if ("88".equals(resultError)) {
                            return Observable.just(result);
                        }

                        AradException exception = new AradException();
                        exception.setError_code(resultError);
                        exception.setOriError(jsonHelper.getString("sucinfo"));
                        return Observable.error(exception);
                    }
                })
                        .onErrorResumeNext(RxHelper.<JsonObject>onError())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Replaces the in-memory user with an empty User only when one exists, so a holder whose user
     * is null stays null.
     */
    private static void onUserLogout(){
        if (AppHolder.getInstance().user != null){
            AppHolder.getInstance().user = new User();
        }
        // Blanks the credentials and resets ride state to default strings such as "0" and "0.0"
        // instead of removing the keys; flush writes the whole chain once at the end.
        Arad.preferences.putString(Constants.USER_TOKEN,"")
                .putString(Constants.USER_SECRET,"")
                .putString("tolDistance","0")
                .putString("useImei","")
                .putString("trip_id","")
                .putString("unlock_lat","0.0")
                .putString("unlock_lng","0.0")
                .putString("locked_lat","0.0")
                .putString("locked_lng","0.0")
                .flush();

        // Stops push only if it is still running, then sets an empty alias. The result arrives
        // later in mTagAliasCallback, not before this method returns.
        if (!JPushInterface.isPushStopped(Arad.app)){
            JPushInterface.stopPush(Arad.app);
        }
        //清空标签
        JPushInterface.setAliasAndTags(Arad.app,"",null,mTagAliasCallback);
    }

    /**
     * Fallback for onErrorResumeNext. Known transport and parsing failures become an AradException
     * with a user-facing message. An AradException is passed through untouched, so server codes
     * set in flatMap survive. The result is re-emitted with Observable.error, so the stream still
     * ends in onError rather than recovering.
     */
    private static <T> Func1<Throwable, Observable<? extends T>> onError() {
        return new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                AradException ex;
                // Every error is printed before mapping, including expected server errors such as
                // a failed login.
                throwable.printStackTrace();
                if (throwable instanceof UnknownHostException) {
                    ex = new AradException("当前无网络");
                } else if (throwable instanceof SocketTimeoutException) {
                    ex = new AradException("服务器响应超时");
                } else if (throwable instanceof JsonSyntaxException) {
                    ex = new AradException("未检测到后台数据");
                } else if (throwable instanceof AradException) {
                    ex = (AradException) throwable;
                } else {
                    ex = new AradException("未知错误");
                }

                return Observable.error(ex);
            }
        };
    }

}
