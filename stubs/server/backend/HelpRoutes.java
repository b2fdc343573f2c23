// Stand-in of the app's backend: fault reports and the help categories with their entries.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HelpRoutes {

    static void register(Backend b) {
        // Each report is kept under the state key "feedback", oldest first.
        b.route("misc/feedback", c -> {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("id", b.newId());
            report.put("user_id", c.user().id);
            for (String key : new String[]{"imei", "type", "pic", "checkbox_val", "content"}) {
                report.put(key, c.param(key));
            }
            b.<List<Map<String, String>>>state("feedback", ArrayList::new).add(report);
            return Collections.singletonMap("id", report.get("id"));
        });

        List<Map<String, Object>> categories = Backend.data("help_other.json",
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        b.route("misc/helpOtherCategory", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> category : categories) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", category.get("id"));
                item.put("class_name", category.get("class_name"));
                out.add(item);
            }
            return out;
        });
        b.route("misc/helpOtherList", c -> {
            for (Map<String, Object> category : categories) {
                if (category.get("id").equals(c.param("id"))) return category.get("list");
            }
            throw new ApiError("-1", "分类不存在");
        });
    }
}
