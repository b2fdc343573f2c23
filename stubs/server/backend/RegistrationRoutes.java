// Stand-in of the app's backend: deposit, real name, avatar and the fleet (Agent/*) routes.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class RegistrationRoutes {

    private static final String DEPOSIT = "299.00";
    private static final int FLEET_FEE = 199;

    static void register(Backend b) {
        b.route("deposit/info", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("amount", DEPOSIT);
            out.put("deposit_desc", "押金可随时申请退还");
            out.put("payment_method", methods());
            return out;
        });
        b.route("deposit/refund", c -> {
            UserRecord u = c.user();
            if (MainRoutes.reservations(b).containsKey(u.mobile) || b.currentTrip(u) != null) {
                throw new ApiError("-1", "预约及骑行状态下不能退押金");
            }
            u.prepay = 0;
            u.deposit = "0.00";
            return u;
        });
        b.route("user/vtruename", c -> {
            UserRecord u = c.user();
            u.truename = c.param("truename");
            u.idcard = c.param("idcard");
            u.register_step = 2;
            return null;
        });
        b.route("user/avatar", c -> {
            UserRecord u = c.user();
            byte[] pic = Base64.getMimeDecoder().decode(c.param("pic"));
            b.route("avatar/" + u.id, a -> new Backend.Raw("image/jpeg", pic));
            u.avatar = b.url() + "avatar/" + u.id;
            Map<String, String> out = new LinkedHashMap<>();
            out.put("avatar", u.avatar);
            return out;
        });
        b.route("Agent/vtrue", c -> {
            UserRecord u = c.user();
            if (!b.bikes().containsKey(c.param("carnum"))) throw new ApiError("-1", "车辆不存在");
            double money = Double.parseDouble(u.money);
            if (money < FLEET_FEE) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("amount", FLEET_FEE);
                order.put("charge_desc", "加入车队需支付" + FLEET_FEE + "元，余额不足请先充值");
                List<Map<String, String>> methods = methods();
                for (Map<String, String> m : methods) m.put("trade_type", "APP");
                order.put("payment_method", methods);
                JsonObject env = new JsonObject();
                env.addProperty("succeed", "88");
                env.addProperty("sucinfo", "余额不足");
                env.add("datainfo", Backend.GSON.toJsonTree(order));
                feeDue(b).put(u.id, new LinkedHashMap<>(c.params()));
                return env;
            }
            u.money = String.format(Locale.ROOT, "%.2f", money - FLEET_FEE);
            join(b, u, c.params());
            return null;
        });
        b.route("Agent/deviceList", c -> new ArrayList<>(MainRoutes.claims(b, c.user()).values()));
        b.route("Agent/totalAmount", c -> {
            Map<String, Map<String, String>> mine = MainRoutes.claims(b, c.user());
            long time = 0;
            double amount = 0;
            for (Map<String, Object> trip : b.trips()) {
                if (mine.containsKey(trip.get("imei")) && trip.get("amount") != null) {
                    time += Long.parseLong(String.valueOf(trip.get("total_time")));
                    amount += Double.parseDouble(String.valueOf(trip.get("amount")));
                }
            }
            Map<String, String> total = new LinkedHashMap<>();
            total.put("totaltime", String.valueOf(time));
            total.put("totalamount", String.format(Locale.ROOT, "%.2f", amount));
            List<Map<String, String>> out = new ArrayList<>();
            out.add(total);
            return out;
        });
        b.route("Agent/infoByImei", c -> {
            String imei = c.param("imei");
            if (!MainRoutes.claims(b, c.user()).containsKey(imei)) throw new ApiError("-1", "不是您认领的车辆");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> trip : b.trips()) {
                if (imei.equals(trip.get("imei")) && trip.get("amount") != null) {
                    Map<String, Object> row = new LinkedHashMap<>(trip);
                    row.put("no", imei);
                    row.put("truename", b.userById(String.valueOf(trip.get("user_id"))).truename);
                    out.add(row);
                }
            }
            return out;
        });
        b.route("Agent/tuoguan", c -> {
            Map<String, Map<String, String>> mine = MainRoutes.claims(b, c.user());
            for (String imei : c.param("imei").split(",")) {
                if (!mine.containsKey(imei)) throw new ApiError("-1", "不是您认领的车辆");
            }
            for (String imei : c.param("imei").split(",")) mine.get(imei).put("tuoguan", c.param("tuoguan"));
            return null;
        });
    }

    /** Applications refused for their fee (the Agent/vtrue parameters), by user id. */
    private static Map<String, Map<String, String>> feeDue(Backend b) {
        return b.state("feeDue", HashMap::new);
    }

    /** Whether an order of this amount pays the fee of u's refused application. */
    static boolean paysFee(Backend b, UserRecord u, BigDecimal amount) {
        return feeDue(b).containsKey(u.id) && amount.compareTo(BigDecimal.valueOf(FLEET_FEE)) == 0;
    }

    /** The fee of u's refused application is paid: the application goes through. */
    static void feePaid(Backend b, UserRecord u) {
        join(b, u, feeDue(b).remove(u.id));
    }

    private static void join(Backend b, UserRecord u, Map<String, String> application) {
        u.status = "4"; // under review
        Map<String, String> claim = new LinkedHashMap<>();
        claim.put("no", application.get("carnum"));
        claim.put("imei", application.get("carnum"));
        claim.put("verified", "0");
        claim.put("tuoguan", "true".equals(application.get("istrust")) ? "1" : "0");
        MainRoutes.claims(b, u).put(application.get("carnum"), claim);
    }

    private static List<Map<String, String>> methods() {
        List<Map<String, String>> out = new ArrayList<>();
        out.add(method("alipay", "支付宝"));
        out.add(method("wechat", "微信支付"));
        return out;
    }

    private static Map<String, String> method(String payment, String name) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("payment", payment);
        m.put("name", name);
        m.put("icon", "");
        return m;
    }
}
