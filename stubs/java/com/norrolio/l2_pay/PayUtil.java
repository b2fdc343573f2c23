// Stand-in for the maker's l2_pay library (Alipay and WeChat Pay). This phone has neither payment
// app, so no order is paid: Alipay answers onError, WeChat onCancel (onError for a bad request).
package com.norrolio.l2_pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayUtil {
    /** Alipay's codes: the order string is wrong; the order was not paid. */
    private static final int ALI_ORDER_ERROR = 4001;
    private static final int ALI_NOT_PAID = 4000;
    /** WeChat's code of a failed request. */
    private static final int WX_ERROR = -1;

    private static String wxAppId;

    public static void pay(Activity activity, final PayType type, String orderInfo, final PayResultCallBack callBack) {
        final boolean valid = !TextUtils.isEmpty(orderInfo);
        answer(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    callBack.onError(type, ALI_ORDER_ERROR);
                } else {
                    callBack.onError(type, ALI_NOT_PAID);
                }
            }
        });
    }

    public static void initWx(String appId) {
        wxAppId = appId;
    }

    public static void wxPay(Activity activity, PayReq req, final PayResultCallBack callBack) {
        final boolean valid = wxAppId != null && wxAppId.equals(req.appId) && req.checkArgs();
        answer(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    callBack.onError(PayType.WX, WX_ERROR);
                } else {
                    callBack.onCancel(PayType.WX);
                }
            }
        });
    }

    /** The answer comes back later on the main thread, as from the provider's app. */
    private static void answer(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
