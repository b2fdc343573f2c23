// Stand-in of the app's backend: login, user, unlock, current trip, web pages and help routes.
package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoreRoutes {

    static void register(Backend b) {
        b.route("verify/mobileCode", c -> {
            String mobile = c.param("mobile");
            if (mobile == null || mobile.isEmpty()) throw new ApiError("-1", "请输入手机号");
            String guid = Backend.token();
            String code = Backend.randomString("0123456789", 4);
            b.codes().put(guid, new String[]{mobile, code});
            Map<String, String> out = new LinkedHashMap<>();
            out.put("guid", guid);
            return out;
        });
        b.route("user/login", c -> {
            String[] issued = c.param("guid") == null ? null : b.codes().get(c.param("guid"));
            if (issued == null || !issued[0].equals(c.param("mobile")) || !issued[1].equals(c.param("code"))) {
                throw new ApiError("-1", "验证码错误");
            }
            UserRecord u = b.user(c.param("mobile"));
            u.accessToken = Backend.token();
            u.accessSecret = Backend.token();
            return u;
        });
        b.route("user/info", Call::user);
        b.route("user/logout", c -> {
            UserRecord u = c.user();
            u.accessToken = null;
            u.accessSecret = null;
            return null;
        });
        b.route("device/unlock", c -> {
            UserRecord u = c.user();
            Map<String, Object> bike = b.bikes().get(c.param("imei"));
            if (bike == null) throw new ApiError("-1", "车辆不存在");
            if ("1".equals(bike.get("status"))) throw new ApiError("-1", "车辆正在使用中");
            if (RideRoutes.failingLocks(b).remove(c.param("imei"))) {
                Map<String, Object> failed = new LinkedHashMap<>();
                failed.put("imei", bike.get("imei"));
                failed.put("status", "0"); // the lock did not open
                b.push("unlock", failed);
                return null;
            }
            bike.put("status", "1"); // the lock is commanded open
            Map<String, Object> trip = new LinkedHashMap<>();
            trip.put("id", b.newId());
            trip.put("user_id", u.id);
            trip.put("imei", bike.get("imei"));
            trip.put("deviceno", bike.get("imei"));
            trip.put("unlock_time", Backend.now());
            trip.put("unlock_lat", String.valueOf(bike.get("latitude")));
            trip.put("unlock_lng", String.valueOf(bike.get("longitude")));
            trip.put("status", "0");
            b.setCurrentTrip(u, trip);
            Map<String, Object> extras = new LinkedHashMap<>();
            extras.put("imei", bike.get("imei"));
            extras.put("id", trip.get("id"));
            extras.put("status", "1");
            b.push("unlock", extras);
            return null;
        });
        b.route("user/currentTrip", c -> {
            Map<String, Object> trip = b.currentTrip(c.user());
            if (trip != null) return trip;
            Map<String, Object> none = new LinkedHashMap<>(); // no ride: empty id and imei
            none.put("id", "");
            none.put("imei", "");
            return none;
        });

        Map<String, Map<String, String>> pages = Backend.data("webpages.json",
                new TypeToken<LinkedHashMap<String, Map<String, String>>>() {}.getType());
        b.route("misc/webpage", c -> {
            Map<String, Map<String, String>> out = new LinkedHashMap<>();
            pages.forEach((key, page) -> {
                Map<String, String> p = new LinkedHashMap<>();
                p.put("title", page.get("title"));
                p.put("linkurl", b.url() + "page/" + key);
                out.put(key, p);
            });
            return out;
        });
        pages.forEach((key, page) -> b.route("page/" + key, c -> new Backend.Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title")
                        + "</title></head><body><h1>" + page.get("title") + "</h1><p>" + page.get("text")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8))));

        List<Map<String, String>> help = Backend.data("help.json",
                new TypeToken<List<Map<String, String>>>() {}.getType());
        b.route("misc/help", c -> help);
    }
}
