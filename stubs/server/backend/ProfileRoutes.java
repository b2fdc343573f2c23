// Stand-in of the app's backend: unlock help, messages, trips, discounts, share, nickname, campus
// verification, usual addresses and the current reservation.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileRoutes {

    static void register(Backend b) {
        List<Map<String, String>> unlockHelp = Backend.data("unlock_help.json",
                new TypeToken<List<Map<String, String>>>() {}.getType());
        b.route("misc/unlock_help", c -> unlockHelp);

        // Per-user lists keyed by mobile, filled by tests and by promo/bind.
        b.route("user/message", c -> page(c, userList(b, "messages", c.user())));
        b.route("user/addressList", c -> userList(b, "addresses", c.user()));
        b.route("promo/lists", c -> userList(b, "discounts", c.user()));

        b.route("user/trip", c -> {
            UserRecord u = c.user();
            List<Map<String, Object>> finished = new ArrayList<>();
            for (Map<String, Object> trip : b.trips()) {
                if (u.id.equals(trip.get("user_id")) && trip != b.currentTrip(u)) finished.add(0, trip);
            }
            return page(c, finished);
        });

        Map<String, Map<String, Object>> codes = Backend.data("promo_codes.json",
                new TypeToken<LinkedHashMap<String, Map<String, Object>>>() {}.getType());
        b.route("promo/bind", c -> {
            List<Map<String, Object>> mine = userList(b, "discounts", c.user());
            String code = c.param("number_id");
            Map<String, Object> promo = code == null ? null : codes.get(code);
            if (promo == null) throw new ApiError("-1", "优惠码不存在");
            for (Map<String, Object> d : mine) {
                if (code.equals(d.get("number_id"))) throw new ApiError("-1", "该优惠码已兑换");
            }
            Map<String, Object> discount = new LinkedHashMap<>();
            discount.put("id", b.newId());
            discount.put("title", promo.get("title"));
            discount.put("amount", promo.get("amount"));
            discount.put("number_id", code);
            discount.put("end_time", String.valueOf(Backend.now() + ((Number) promo.get("days")).longValue() * 86400));
            mine.add(discount);
            return discount;
        });

        b.route("misc/share", c -> {
            UserRecord u = c.user();
            Map<String, String> share = new LinkedHashMap<>();
            share.put("title", "邀请好友一起骑车");
            share.put("desc", "注册时填写我的邀请码 " + u.invite_code + "，骑行更优惠");
            share.put("pic", "");
            share.put("linkurl", b.url() + "invite/" + u.invite_code);
            return share;
        });

        b.route("user/edit", c -> {
            UserRecord u = c.user();
            String name = c.param("unickname");
            if (name == null || name.trim().isEmpty()) throw new ApiError("-1", "请输入昵称");
            u.unickname = name.trim();
            return u;
        });

        List<Map<String, String>> schools = Backend.data("schools.json",
                new TypeToken<List<Map<String, String>>>() {}.getType());
        b.route("misc/school_list", c -> schools);
        b.route("user/vschool", c -> {
            UserRecord u = c.user();
            boolean known = false;
            for (Map<String, String> s : schools) known |= s.get("id").equals(c.param("school_id"));
            if (!known) throw new ApiError("-1", "请选择学校");
            String studentId = c.param("school_idcard");
            if (studentId == null || studentId.isEmpty()) throw new ApiError("-1", "请输入学号");
            u.vschool = 1;
            return null;
        });

        // Reservations by mobile (UserReserve fields); none is an error, as the app reads any answer as one.
        b.route("reserve/my", c -> {
            Map<String, Object> reservation = MainRoutes.reservations(b).get(c.user().mobile);
            if (reservation == null) throw new ApiError("-1", "暂无预约");
            return reservation;
        });
    }

    private static List<Map<String, Object>> userList(Backend b, String key, UserRecord u) {
        Map<String, List<Map<String, Object>>> lists = b.state(key, HashMap::new);
        return lists.computeIfAbsent(u.mobile, k -> new ArrayList<>());
    }

    /** {page, pagesize, total, dataList} of the 1-based page asked for (pagesize 10 if absent). */
    private static Map<String, Object> page(Call c, List<Map<String, Object>> all) {
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        int size = c.param("pagesize") == null ? 10 : Integer.parseInt(c.param("pagesize"));
        int from = Math.min((page - 1) * size, all.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("page", page);
        out.put("pagesize", size);
        out.put("total", all.size());
        out.put("dataList", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        return out;
    }
}
