package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: the physiotherapy packages on sale and the symptom
 * data classes (symptom types and the symptoms under each type).
 */
public class PhysioArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.code("app.getLlPromotion", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("promotions")) {
                if (str(req, "type") == null || str(req, "type").equals(str(e.getAsJsonObject(), "type"))) {
                    list.add(e);
                }
            }
            JsonObject action = new JsonObject();
            action.add("list", list);
            return action;
        });
        server.path("/common/api/getSysDataclassByCode", ex -> {
            JsonObject query = new JsonObject();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("dataclass")) {
                JsonObject item = e.getAsJsonObject();
                if (matches(query, item, "classType", "type") && matches(query, item, "parentId", "parentId")) {
                    list.add(item);
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("code", "0");
            resp.addProperty("msg", "success");
            resp.add("data", list);
            BackendServer.send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A query parameter that is absent matches every item. */
    private static boolean matches(JsonObject query, JsonObject item, String field, String param) {
        String wanted = str(query, param);
        return wanted == null || wanted.equals(str(item, field));
    }
}
