// Stand-in of the app's backend: a ride's end (its rider closes the lock), the fare, the uploads
// after a ride and the ride's share text.
package backend;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class RideRoutes {

    /** The fare: FARE_YUAN for each FARE_SECONDS started. */
    static final int FARE_SECONDS = 30 * 60;
    static final BigDecimal FARE_YUAN = new BigDecimal("1.00");

    static void register(Backend b) {
        b.route("user/consume", c -> {
            UserRecord u = c.user();
            Map<String, Object> trip = trip(b, u, c.param("id"));
            trip.put("juli", c.param("juli"));
            trip.put("paitan", c.param("paitan"));
            trip.put("haoneng", c.param("haoneng"));
            u.total_juli = new BigDecimal(u.total_juli).add(new BigDecimal(c.param("juli"))).toPlainString();
            u.total_paitan = new BigDecimal(u.total_paitan).add(new BigDecimal(c.param("paitan"))).toPlainString();
            u.total_haoneng = new BigDecimal(u.total_haoneng).add(new BigDecimal(c.param("haoneng"))).toPlainString();
            return null;
        });
        b.route("user/saveDetailTripData", c -> {
            Map<String, Object> trip = trip(b, c.user(), c.param("id"));
            trip.put("route_info", c.param("route_info"));
            trip.put("juli", c.param("juli"));
            trip.put("paitan", c.param("paitan"));
            trip.put("haoneng", c.param("haoneng"));
            return null;
        });
        b.route("misc/shareend", c -> {
            Map<String, String> share = new LinkedHashMap<>();
            share.put("title", "酷拜单车，绿色出行");
            share.put("desc", "我刚刚骑完一程，你也来试试吧");
            share.put("pic", "");
            share.put("linkurl", b.url() + "page/czsm");
            return share;
        });
    }

    /** The user's ended trip with this id. */
    private static Map<String, Object> trip(Backend b, UserRecord u, String id) {
        for (Map<String, Object> trip : b.trips()) {
            if (trip.get("id").equals(id) && trip.get("user_id").equals(u.id) && "1".equals(trip.get("status"))) {
                return trip;
            }
        }
        throw new ApiError("-1", "行程不存在");
    }

    /** Bikes whose lock fails to open on the next unlock. */
    static Set<String> failingLocks(Backend b) {
        return b.state("failingLocks", HashSet::new);
    }

    /** The rider closes the lock: the trip ends, is charged from the wallet and the end is pushed. */
    static void closeLock(Backend b, String imei) {
        Map<String, Object> extras = new LinkedHashMap<>();
        synchronized (b) {
            Map<String, Object> bike = b.bikes().get(imei);
            Map<String, Object> trip = null;
            for (Map<String, Object> t : b.trips()) {
                if (imei.equals(t.get("imei")) && "0".equals(t.get("status"))) trip = t;
            }
            if (trip == null) throw new IllegalStateException("no ride on " + imei);
            long now = Backend.now();
            long total = now - ((Number) trip.get("unlock_time")).longValue();
            BigDecimal amount = FARE_YUAN.multiply(BigDecimal.valueOf(total / FARE_SECONDS + 1));
            trip.put("locked_time", now);
            trip.put("locked_lat", String.valueOf(bike.get("latitude")));
            trip.put("locked_lng", String.valueOf(bike.get("longitude")));
            trip.put("total_time", String.valueOf(total));
            trip.put("amount", amount.toPlainString());
            trip.put("total", amount.toPlainString());
            trip.put("status", "1");
            UserRecord u = b.userById((String) trip.get("user_id"));
            u.money = new BigDecimal(u.money).subtract(amount).toPlainString();
            Map<String, String> charge = new LinkedHashMap<>();
            charge.put("id", (String) trip.get("id"));
            charge.put("amount", amount.toPlainString());
            charge.put("type", "1");
            charge.put("describe", "骑行消费");
            charge.put("create_time", String.valueOf(now));
            WalletRoutes.moneyLog(b, u).add(charge);
            b.finishTrip(u, trip);
            bike.put("status", "0");
            extras.put("id", trip.get("id"));
            extras.put("amount", trip.get("amount"));
            extras.put("total_time", trip.get("total_time"));
        }
        b.push("lock", extras);
    }
}
