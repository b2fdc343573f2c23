/*
 * Tests the wallet screens: the paged money-details list, the deposit recharge and the wallet
 * recharge. In the default setup the payment step reports failure or cancellation and nothing is
 * paid. With the ShadowPaidPayUtil shadow the same click finishes the screen with RESULT_OK.
 * recharge() builds the deposit screen from a PayMyCar of amount 99 offering alipay first and then
 * wechat.
 */
package com.norrolio.l4_clean.ui.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.l4_clean.ShadowPaidPayUtil;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.PayMyCar;
import com.norrolio.l4_clean.ui.web.WebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.WalletRoutes;

public class WalletTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static PayMyCar.PaymentMethodBean method(String payment, String name) {
        PayMyCar.PaymentMethodBean m = new PayMyCar.PaymentMethodBean();
        m.setPayment(payment);
        m.setName(name);
        return m;
    }

    /**
     * The PayMyCar goes in as the "pay" extra; the screen reads its amount, description and method
     * names from it.
     */
    private MoneyRechargeActivity recharge() {
        PayMyCar pay = new PayMyCar();
        pay.setAmount(99);
        pay.setCharge_desc("余额不足，请预交车费");
        pay.setPayment_method(Arrays.asList(method("alipay", "支付宝"), method("wechat", "微信支付")));
        return Robolectric.buildActivity(MoneyRechargeActivity.class, new Intent().putExtra("pay", pay)).setup().get();
    }

    @Test
    public void moneyDetailsPageOnScrollAndExplainRefunds() {
        login("13800000021");
        // Each order is confirmed with WalletRoutes.paid right after it is created, giving twelve
        // recharges of 1 to 12, with the newest (12.00) listed first.
        for (int i = 1; i <= 12; i++) {
            APIFactory.getApiInstance().chargeMoney(i + "", "wechat").toBlocking().first();
            WalletRoutes.paid(backend, "13800000021");
        }
        MoneyDetailsActivity details = Robolectric.buildActivity(MoneyDetailsActivity.class).setup().get();
        RecyclerView list = details.findViewById(R.id.common_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 11); // 10 rows and the loading row
        idleFor(100);
        assertEquals("充值", text(list.getChildAt(0), R.id.tv_money_details_item_title));
        assertEquals("+12.00", text(list.getChildAt(0), R.id.tv_money_details_item_money));
        // The first scroll loads the second page and brings the list to 12; the second scroll
        // makes the oldest charge, 1.00, the last row.
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 10000);
        idleFor(100);
        assertEquals("+1.00", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_money_details_item_money));

        // The toolbar button opens web page 6.
        details.findViewById(R.id.base_toolbar_right).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(6, web.getIntExtra("web", 0));
    }

    @Test
    public void depositRechargeAnswersUnpaidWithEitherMethod() {
        login("13800000022");
        MoneyRechargeActivity recharge = recharge();
        assertEquals("￥99", text(recharge.getWindow().getDecorView(), R.id.tv_register_deposit));
        assertEquals("余额不足，请预交车费", text(recharge.getWindow().getDecorView(), R.id.tv_register_deposit_desc));
        assertEquals("微信支付", text(recharge.getWindow().getDecorView(), R.id.tv_register_wechat));

        // The first method, alipay, is chosen by default, and its payment fails; after switching
        // to wechat, the payment is cancelled.
        recharge.findViewById(R.id.btn_money_recharge).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(10);
        recharge.findViewById(R.id.rl_register_wechat_choose).performClick();
        idleFor(10);
        recharge.findViewById(R.id.btn_money_recharge).performClick();
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Both orders were placed with amount 99; the screen stays open with progress hidden, and
        // prepay stays 0.
        assertEquals("alipay", backend.calls("deposit/order").get(0).param("payment"));
        assertEquals("wechat", backend.calls("deposit/order").get(1).param("payment"));
        assertEquals("99", backend.calls("deposit/order").get(1).param("amount"));
        assertEquals(View.GONE, recharge.findViewById(R.id.base_progress).getVisibility());
        assertFalse(recharge.isFinishing());
        assertEquals(0, backend.user("13800000022").prepay);
    }

    @Test
    @Config(shadows = ShadowPaidPayUtil.class)
    public void paidDepositReturnsOk() {
        login("13800000023");
        MoneyRechargeActivity recharge = recharge();
        // The screen finishes with RESULT_OK; the test then confirms the order itself, which sets
        // prepay to 1 and deposit to "99.00".
        recharge.findViewById(R.id.btn_money_recharge).performClick();
        waitUntil(recharge::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        WalletRoutes.paid(backend, "13800000023");
        assertEquals(1, backend.user("13800000023").prepay);
        assertEquals("99.00", backend.user("13800000023").deposit);
    }

    @Test
    public void walletRechargeAnswersUnpaid() {
        login("13800000024");
        WalletRechargeActivity wallet = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        // An empty amount is refused with a toast.
        wallet.findViewById(R.id.btn_wallet_recharge).performClick();
        waitUntil(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(10);
        ((EditText) wallet.findViewById(R.id.et_wallet_recharge_amount)).setText("20");
        wallet.findViewById(R.id.btn_wallet_recharge).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The second recorded charge/pay call carries the typed 20 and alipay; the screen stays
        // open and the balance is unchanged.
        assertEquals("20", backend.calls("charge/pay").get(1).param("amount"));
        assertEquals("alipay", backend.calls("charge/pay").get(1).param("payment"));
        assertFalse(wallet.isFinishing());
        assertEquals("0.00", backend.user("13800000024").money);
    }
}
