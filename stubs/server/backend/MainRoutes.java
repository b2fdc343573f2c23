// Stand-in of the app's backend: config, bikes around a point, reservations, trip fare and
// addresses, and the fleet member's own bikes.
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainRoutes {

    /** Bikes this far from the asked point are listed, in metres. */
    static final double AROUND = 2000;

    /** Settings of config/info and config/version, from config.json; tests may change them. */
    public static Map<String, Object> config(Backend b) {
        return b.state("config", () -> Backend.data("config.json",
                new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
    }

    /** Reservations by the user's mobile: id, imei, deviceno, lat, lng, etime (Unix seconds). */
    public static Map<String, Map<String, Object>> reservations(Backend b) {
        return b.state("reservations", LinkedHashMap::new);
    }

    /** The user's reservation while it runs; an expired one is dropped. */
    static Map<String, Object> reservation(Backend b, UserRecord u) {
        Map<String, Object> r = reservations(b).get(u.mobile);
        if (r != null && ((Number) r.get("etime")).longValue() <= Backend.now()) {
            reservations(b).remove(u.mobile);
            return null;
        }
        return r;
    }

    static boolean reserved(Backend b, String imei) {
        for (Map<String, Object> r : reservations(b).values()) {
            if (imei.equals(r.get("imei")) && ((Number) r.get("etime")).longValue() > Backend.now()) return true;
        }
        return false;
    }

    /** The fare of a ride this long, by the rule of RideRoutes. */
    static String fare(long seconds) {
        return RideRoutes.FARE_YUAN.multiply(BigDecimal.valueOf(seconds / RideRoutes.FARE_SECONDS + 1)).toPlainString();
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(Object value) {
        if (value == null || "".equals(value)) return 0;
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
    }

    static Map<String, Object> trip(Backend b, UserRecord u, String id) {
        for (Map<String, Object> trip : b.trips()) {
            if (trip.get("id").equals(id) && u.id.equals(trip.get("user_id"))) return trip;
        }
        throw new ApiError("-1", "行程不存在");
    }

    /** The bikes the fleet member has claimed (Agent/vtrue of RegistrationRoutes), by imei: {no, imei, verified, tuoguan}. */
    static Map<String, Map<String, String>> claims(Backend b, UserRecord u) {
        Map<String, Map<String, Map<String, String>>> all = b.state("claims", LinkedHashMap::new);
        return all.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    static Map<String, Object> ownBike(Backend b, UserRecord u, String imei) {
        if (!claims(b, u).containsKey(imei)) throw new ApiError("-1", "不是您认领的车辆");
        return b.bikes().get(imei);
    }

    static void register(Backend b) {
        b.route("config/info", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("unlock_expire", config(b).get("unlock_expire"));
            out.put("car_amount", RideRoutes.FARE_YUAN + "元/" + RideRoutes.FARE_SECONDS / 60 + "分钟");
            return out;
        });
        b.route("config/version", c -> {
            Map<String, Object> android = new LinkedHashMap<>();
            for (String key : new String[]{"version", "desc", "linkurl"}) android.put(key, config(b).get(key));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("android", android);
            return out;
        });
        b.route("device/carlist2", c -> {
            double lat = number(c.param("Lat")), lng = number(c.param("Lon"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> bike : b.bikes().values()) {
                if ("0".equals(bike.get("status")) && !reserved(b, (String) bike.get("imei"))
                        && metres(lat, lng, number(bike.get("latitude")), number(bike.get("longitude"))) <= AROUND) {
                    out.add(bike);
                }
            }
            return out;
        });
        b.route("device/agentCarList", c -> {
            UserRecord u = c.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String imei : claims(b, u).keySet()) out.add(b.bikes().get(imei));
            return out;
        });
        b.route("reserve/add", c -> {
            UserRecord u = c.user();
            if (reservation(b, u) != null) throw new ApiError("-1", "您已预约了车辆");
            if (b.currentTrip(u) != null) throw new ApiError("-1", "您正在用车");
            Map<String, Object> bike = b.bikes().get(c.param("imei"));
            if (bike == null) throw new ApiError("-1", "车辆不存在");
            if (!"0".equals(bike.get("status")) || reserved(b, (String) bike.get("imei"))) {
                throw new ApiError("-1", "该车辆不可预约");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", b.newId());
            r.put("imei", bike.get("imei"));
            r.put("deviceno", bike.get("imei"));
            r.put("lat", String.valueOf(bike.get("latitude")));
            r.put("lng", String.valueOf(bike.get("longitude")));
            r.put("etime", Backend.now() + (long) number(config(b).get("unlock_expire")) * 60);
            reservations(b).put(u.mobile, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", r.get("id"));
            out.put("etime", r.get("etime"));
            return out;
        });
        b.route("reserve/clear", c -> {
            UserRecord u = c.user();
            Map<String, Object> r = reservations(b).get(u.mobile);
            if (r == null || !r.get("id").equals(c.param("id"))) throw new ApiError("-1", "预约不存在");
            reservations(b).remove(u.mobile);
            return null;
        });
        b.route("user/getTripPrice", c -> {
            Map<String, Object> trip = trip(b, c.user(), c.param("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("price", trip.get("amount") != null ? trip.get("amount")
                    : fare(Backend.now() - (long) number(trip.get("unlock_time"))));
            return out;
        });
        b.route("user/address", c -> {
            Map<String, Object> trip = trip(b, c.user(), c.param("id"));
            String at = "1".equals(c.param("state")) ? "unlock_" : "locked_";
            trip.put(at + "lat", c.param("lat"));
            trip.put(at + "lng", c.param("lng"));
            trip.put(at + "addre", c.param("address"));
            return null;
        });
        b.route("user/settrip", c -> {
            Map<String, Object> trip = trip(b, c.user(), c.param("id"));
            trip.put("unlock_addre", c.param("unlock_addre"));
            trip.put("locked_addre", c.param("locked_addre"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", trip.get("id"));
            return out;
        });
        b.route("Agent/lockDevice", c -> {
            Map<String, Object> bike = ownBike(b, c.user(), c.param("imei"));
            if ("1".equals(bike.get("status"))) throw new ApiError("-1", "车辆正在使用中");
            if ("5".equals(c.param("status"))) {
                bike.put("status", "5");
            } else if ("3".equals(c.param("status"))) {
                bike.put("status", "0");
            } else {
                throw new ApiError("-1", "参数错误");
            }
            return null;
        });
        b.route("Agent/countByImei", c -> {
            Map<String, Object> bike = ownBike(b, c.user(), c.param("imei"));
            double juli = 0, seconds = 0, amount = 0;
            for (Map<String, Object> trip : b.trips()) {
                if (!bike.get("imei").equals(trip.get("imei"))) continue;
                juli += number(trip.get("juli"));
                seconds += number(trip.get("total_time"));
                amount += number(trip.get("amount"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total_juli", String.format(Locale.US, "%.1f", juli));
            out.put("total_time", String.valueOf((long) seconds / 60));
            out.put("total_amount", String.format(Locale.US, "%.2f", amount));
            return out;
        });
    }
}
