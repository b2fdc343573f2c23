/*
 * Checks the credit-score screens: the main view with its counting percent, the score history, and
 * the paged list of deductions. Scores are seeded through WalletRoutes.score with explicit
 * epoch-second times, so the order and the displayed times can be asserted exactly. now() gives
 * the same seconds unit used for seeding and by FormatUtil.
 */
package com.norrolio.l4_clean.ui.user.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.FormatUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.WalletRoutes;

public class CreditTest extends AppTest {

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void circleCountsUpToTheScoreAndTheRowsOpenTheirScreens() {
        // One day (86400 s) past the first of last month puts the deduction safely inside last
        // month, which the time label must then show.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        WalletRoutes.score(backend, "13800000011", -10, "违规停车",
                lastMonth.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 86400);
        WalletRoutes.score(backend, "13800000011", 5, "文明骑行", now());
        login("13800000011");
        UserCreditActivity credit = Robolectric.buildActivity(UserCreditActivity.class).setup().get();
        TextView percent = credit.findViewById(R.id.tv_user_credit_percent);
        List<String> shown = new ArrayList<>();
        // Records every text the percent view receives, so the whole counting sequence can be
        // checked afterwards.
        percent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // the count runs up from 1 to the score
        waitUntil(() -> shown.size() > 2 && shown.subList(shown.size() - 2, shown.size()).equals(Arrays.asList("94", "95")));
        // Waits one more second of wall time so that any late updates would also be recorded.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        // The values must step by one without gaps: starting at 1, the run to 95 holds 95 entries,
        // and 1 + 95 - 2 = 94.
        assertEquals(94, Integer.parseInt(shown.get(0)) + shown.size() - 2);
        // The label is the year followed by the two-digit month of last month.
        assertEquals(String.format("%d年%02d月", lastMonth.getYear(), lastMonth.getMonthValue()),
                ((TextView) credit.findViewById(R.id.tv_user_credit_time)).getText().toString());
        assertEquals("90", ((TextView) credit.findViewById(R.id.tv_user_credit_content)).getText().toString());

        credit.findViewById(R.id.ll_user_credit_rule).performClick();
        Intent web = shadowOf(credit).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The rule row opens the web screen with page 8.
        assertEquals(8, web.getIntExtra("web", 0));
        idleFor(10);
        credit.findViewById(R.id.tv_user_credit_histroy).performClick();
        assertEquals(UserCreditHistoryActivity.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
        idleFor(10);
        credit.findViewById(R.id.ll_user_credit_record).performClick();
        assertEquals(UserCreditFuActivity.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyShowsGainsAndDeductionsWithTheirTimes() {
        // Deduction a minute after the gain, so it is the newest row and comes first.
        long t = now() - 3600;
        WalletRoutes.score(backend, "13800000012", 5, "文明骑行", t);
        WalletRoutes.score(backend, "13800000012", -10, "违规停车", t + 60);
        login("13800000012");
        UserCreditHistoryActivity history = Robolectric.buildActivity(UserCreditHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.common_recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals("违规停车", text(newest, R.id.tv_credit_history_item_title));
        assertEquals("-10", text(newest, R.id.tv_credit_history_item_content));
        // Times are compared by formatting the same second values with FormatUtil, cast to int.
        assertEquals(FormatUtil.formatDate2YMDHMS((int) t + 60), text(newest, R.id.tv_credit_history_item_time));
        // Gains carry a "+" sign; deductions show their own minus.
        assertEquals("+5", text(list.getChildAt(1), R.id.tv_credit_history_item_content));
        assertEquals(FormatUtil.formatDate2YMDHMS((int) t), text(list.getChildAt(1), R.id.tv_credit_history_item_time));
    }

    @Test
    public void negativeRecordsPageOnScrollOrShowTheEmptyView() {
        // Deductions -1 through -12 are dated now-99 through now-88, so -12 is the newest; the
        // later +3 gain must stay out of this list.
        for (int i = 1; i <= 12; i++) WalletRoutes.score(backend, "13800000013", -i, "违规停车" + i, now() - 100 + i);
        WalletRoutes.score(backend, "13800000013", 3, "文明骑行", now());
        login("13800000013");
        UserCreditFuActivity fu = Robolectric.buildActivity(UserCreditFuActivity.class).setup().get();
        RecyclerView list = fu.findViewById(R.id.rv_user_credit_fu);
        waitUntil(() -> list.getAdapter().getItemCount() == 11); // 10 rows and the loading row
        idleFor(100);
        // After idling, still only the first page was requested.
        assertEquals(1, backend.calls("user/negativeRecord").size());
        assertEquals("违规停车12", text(list.getChildAt(0), R.id.tv_credit_fu_item_title));
        assertEquals("信用 -12", text(list.getChildAt(0), R.id.tv_credit_fu_item_money));
        // Scrolling to the end asks for page 2; the count of 12 means all records loaded and the
        // loading row is gone.
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", backend.calls("user/negativeRecord").get(1).param("page"));
        // The second page held only two records, so a further scroll sends no third request.
        list.scrollBy(0, 10000);
        idleFor(100);
        assertEquals(2, backend.calls("user/negativeRecord").size());
        // The last row is the oldest deduction, -1.
        assertEquals("信用 -1", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_credit_fu_item_money));

        // A user with no records gets the no-data view, and the list is hidden.
        login("13800000014");
        UserCreditFuActivity none = Robolectric.buildActivity(UserCreditFuActivity.class).setup().get();
        waitUntil(() -> none.findViewById(R.id.rl_user_credit_fu_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rv_user_credit_fu).getVisibility());
    }
}
