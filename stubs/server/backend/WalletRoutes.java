// Stand-in of the app's backend: credit score, wallet logs and payment orders.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletRoutes {

    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_PARTNER_ID = "1900000000";

    static void register(Backend b) {
        b.route("user/lastMonthScore", c -> {
            UserRecord u = c.user();
            long monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int score = Integer.parseInt(u.score);
            for (Map<String, Object> e : scoreLog(b, u)) {
                if ((long) e.get("time") >= monthStart) score -= (int) e.get("change");
            }
            Map<String, String> out = new LinkedHashMap<>();
            out.put("dateline", String.valueOf(LocalDate.now().minusMonths(1).withDayOfMonth(1)
                    .atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            out.put("last_month_score", String.valueOf(score));
            return out;
        });
        b.route("user/scoreLog", c -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, Object> e : scoreLog(b, c.user())) out.add(0, scoreRow(e));
            return out;
        });
        b.route("user/negativeRecord", c -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, Object> e : scoreLog(b, c.user())) {
                if ((int) e.get("change") < 0) rows.add(0, scoreRow(e));
            }
            // the client spells this page size "pageszie" (ApiService.userCreditFu)
            return page(rows, c.param("page"), c.param("pageszie"));
        });
        b.route("charge/logs", c -> {
            List<Map<String, String>> rows = new ArrayList<>(moneyLog(b, c.user()));
            Collections.reverse(rows);
            return page(rows, c.param("page"), c.param("pagesize"));
        });
        b.route("charge/pay", c -> order(b, c, "charge"));
        b.route("deposit/order", c -> order(b, c, "deposit"));
    }

    /** The server's own scoring (rides, violations): changes the user's score and logs it at time. */
    public static void score(Backend b, String mobile, int change, String describe, long time) {
        synchronized (b) {
            UserRecord u = b.user(mobile);
            u.score = String.valueOf(Integer.parseInt(u.score) + change);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("change", change);
            e.put("describe", describe);
            e.put("time", time);
            scoreLog(b, u).add(e);
        }
    }

    /** What a paid provider tells the server: the user's latest open order is paid. */
    public static void paid(Backend b, String mobile) {
        synchronized (b) {
            UserRecord u = b.user(mobile);
            List<Map<String, Object>> orders = orders(b);
            for (int i = orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = orders.get(i);
                if (o.get("user") != u || "1".equals(o.get("paid"))) continue;
                o.put("paid", "1");
                BigDecimal amount = (BigDecimal) o.get("amount");
                if ("fee".equals(o.get("kind"))) {
                    RegistrationRoutes.feePaid(b, u);
                } else if ("deposit".equals(o.get("kind"))) {
                    u.prepay = 1;
                    u.deposit = amount.setScale(2).toPlainString();
                } else {
                    u.money = new BigDecimal(u.money).add(amount).setScale(2).toPlainString();
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("id", (String) o.get("id"));
                    row.put("amount", amount.setScale(2).toPlainString());
                    row.put("type", "0");
                    row.put("describe", "充值");
                    row.put("create_time", String.valueOf(Backend.now()));
                    moneyLog(b, u).add(row);
                }
                return;
            }
            throw new IllegalStateException("no open order of " + mobile);
        }
    }

    private static Object order(Backend b, Call c, String kind) {
        UserRecord u = c.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("amount"));
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) throw new ApiError("-1", "请输入正确的金额");
        String payment = c.param("payment");
        if (!"alipay".equals(payment) && !"wechat".equals(payment)) throw new ApiError("-1", "不支持的支付方式");
        if ("deposit".equals(kind) && RegistrationRoutes.paysFee(b, u, amount)) kind = "fee";
        String id = kind + b.newId();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("user", u);
        o.put("kind", kind);
        o.put("amount", amount);
        o.put("payment", payment);
        orders(b).add(o);
        Map<String, String> pay = new LinkedHashMap<>();
        String subject = "deposit".equals(kind) ? "押金" : "fee".equals(kind) ? "加入车队" : "钱包充值";
        if ("alipay".equals(payment)) {
            String info = "out_trade_no=" + id + "&total_amount=" + amount.toPlainString() + "&subject=" + subject;
            // The sign here is only a hex SHA-256 digest of the order text, made with no key,
            // unlike Alipay's app payments, which expect an RSA signature made with the merchant's
            // private key.
            pay.put("signUrl", info + "&sign=" + sign(info));
        } else {
            pay.put("appid", WX_APP_ID);
            pay.put("partnerid", WX_PARTNER_ID);
            // The prepay id here is this backend's own order id, whereas WeChat Pay issues prepay
            // ids from its unified order API.
            pay.put("prepayid", id);
            pay.put("packagestr", "Sign=WXPay");
            pay.put("noncestr", Backend.token());
            pay.put("timestamp", String.valueOf(Backend.now()));
            // Signs by hashing the fields run together with SHA-256 and no merchant key, unlike
            // WeChat Pay, whose app payment sign is an MD5 or HMAC-SHA256 over the key=value
            // pairs, sorted by name and joined with the merchant's API key.
            pay.put("sign", sign(WX_APP_ID + WX_PARTNER_ID + id + pay.get("noncestr") + pay.get("timestamp")));
        }
        return pay;
    }

    private static Map<String, String> scoreRow(Map<String, Object> e) {
        int change = (int) e.get("change");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("describe", (String) e.get("describe"));
        row.put("create_time", String.valueOf(e.get("time")));
        row.put("type", change >= 0 ? "0" : "1");
        row.put("score", String.valueOf(Math.abs(change)));
        return row;
    }

    private static Map<String, Object> page(List<Map<String, String>> rows, String page, String pagesize) {
        int p = Math.max(1, Integer.parseInt(page));
        int size = Math.max(1, Integer.parseInt(pagesize));
        int from = Math.min(rows.size(), (p - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("page", p);
        out.put("pagesize", size);
        out.put("total", rows.size());
        out.put("dataList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return out;
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Map<String, Object>> scoreLog(Backend b, UserRecord u) {
        return b.state("scoreLog:" + u.mobile, ArrayList::new);
    }

    static List<Map<String, String>> moneyLog(Backend b, UserRecord u) {
        return b.state("moneyLog:" + u.mobile, ArrayList::new);
    }

    private static List<Map<String, Object>> orders(Backend b) {
        return b.state("orders", ArrayList::new);
    }
}
