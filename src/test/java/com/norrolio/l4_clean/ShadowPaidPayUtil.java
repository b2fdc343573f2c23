/*
 * A Robolectric shadow that makes PayUtil's pay and wxPay report success. Each call posts the
 * callback to the main looper rather than calling it at once. The success therefore lands after
 * the calling code returns, and tests see it only once they idle the looper.
 */
package com.norrolio.l4_clean;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.norrolio.l2_pay.PayResultCallBack;
import com.norrolio.l2_pay.PayType;
import com.norrolio.l2_pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test code only: a provider that answers paid (the payment stand-in itself never does). */
@Implements(PayUtil.class)
public class ShadowPaidPayUtil {

    @Implementation
    protected static void pay(Activity activity, PayType type, String orderInfo, PayResultCallBack callBack) {
        // The callback receives the same PayType that was asked for.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(type));
    }

    @Implementation
    protected static void wxPay(Activity activity, PayReq req, PayResultCallBack callBack) {
        // The WeChat path always reports PayType.WX.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(PayType.WX));
    }
}
