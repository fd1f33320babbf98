package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: Menus, the home page, ads, health headlines and the tips popup.
 */
public class HomeArea implements BackendServer.Area {

    private Store store;
    private String base;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        base = server.url();
        server.code("app.getMenu", req -> {
            JsonElement menus = store.seed.getAsJsonObject("menus").get(str(req, "page"));
            if (menus == null) {
                throw new BackendServer.Fail("1", "菜单不存在");
            }
            return absolute(menus.getAsJsonArray());
        });
        server.code("app.getHomePageAd", req -> {
            JsonObject home = new JsonObject();
            home.add("homePageAd", ad(str(store.seed, "homePageAd")));
            home.add("recommend", ad(str(store.seed, "recommend")));
            home.add("banner", ads(1));
            JsonArray types = new JsonArray();
            for (JsonElement t : store.array("headlineTypes")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                type.add("list", headlines(str(type, "id")));
                types.add(type);
            }
            home.add("categorys", types);
            home.add("doctorList", store.array("doctors"));
            return home;
        });
        server.code("app.getADBannerV2", req -> {
            JsonArray result = new JsonArray();
            if (req.has("entranceIds")) {
                for (JsonElement id : req.getAsJsonArray("entranceIds")) {
                    result.addAll(ads(id.getAsInt()));
                }
            }
            return result;
        });
        server.code("app.getBanner", req -> ads(1));
        server.code("app.getStartAd", req -> ad(str(store.seed, "startAd")));
        server.code("app.listADCategory", req -> store.array("headlineTypes"));
        server.code("app.pageAdCategoryDetail", req -> {
            JsonArray all = headlines(str(req, "categoryId"));
            int size = Math.max(1, num(req, "size", 10));
            int current = Math.max(1, num(req, "current", 1));
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                page.add(all.get(i));
            }
            JsonObject content = new JsonObject();
            content.add("list", page);
            content.addProperty("pages", (all.size() + size - 1) / size);
            return content;
        });
        server.code("app.getPopup", req -> {
            JsonArray tips = new JsonArray();
            for (JsonElement e : store.array("tips")) {
                JsonObject data = e.getAsJsonObject().getAsJsonObject("data");
                if (dismissed(data, "ids") || dismissed(data, "orderNos")) {
                    continue;
                }
                JsonObject tip = e.getAsJsonObject().deepCopy();
                if (data.has("patientNos") && data.has("serviceId")) {
                    // A service's tip names the caller's patients not yet signed for it.
                    data = data.deepCopy();
                    JsonObject ask = new JsonObject();
                    ask.addProperty("userId", str(req, "userId"));
                    ask.add("serviceId", data.get("serviceId"));
                    JsonArray nos = new JsonArray(), names = new JsonArray();
                    for (JsonElement p : (JsonArray) server.handler("app.getAlreadyPayServicePatient").handle(ask)) {
                        if (p.getAsJsonObject().get("state").getAsInt() == 0) {
                            nos.add(p.getAsJsonObject().get("patientNo"));
                            names.add(p.getAsJsonObject().get("patientName"));
                        }
                    }
                    if (nos.size() == 0) {
                        continue;
                    }
                    data.add("patientNos", nos);
                    data.add("patientNames", names);
                }
                tip.addProperty("data", data.toString());
                tips.add(tip);
            }
            return tips;
        });
        server.code("app.cancelSignServiceRecommend", req -> {
            if (req.has("ids")) {
                for (JsonElement id : req.getAsJsonArray("ids")) {
                    store.dismissedTips.add(id.getAsString());
                }
            }
            return "";
        });
        server.code("app.updateChildCareOrderOrg", req -> {
            // The hospital of a child-care order, chosen from its home tip.
            JsonObject org = store.find("hospitals", "id", String.valueOf(str(req, "targetOrg")));
            JsonObject order = store.find("orders", "orderNo", String.valueOf(str(req, "id")));
            if (org == null || order == null) {
                throw new BackendServer.Fail("1", org == null ? "机构不存在" : "订单不存在");
            }
            order.addProperty("orgId", str(org, "id"));
            order.addProperty("orgName", str(org, "name"));
            return "";
        });
        server.code("app.cancelTzglPopup", req -> {
            store.dismissedTips.add(String.valueOf(str(req, "orderNo")));
            return "";
        });
    }

    /** A tip is closed once any of its ids / order numbers was cancelled. */
    private boolean dismissed(JsonObject data, String keys) {
        if (data.has(keys)) {
            for (JsonElement key : data.getAsJsonArray(keys)) {
                if (store.dismissedTips.contains(key.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject ad(String id) throws BackendServer.Fail {
        JsonObject ad = store.find("ads", "id", id);
        if (ad == null) {
            throw new BackendServer.Fail("1", "广告不存在");
        }
        return absolute(ad);
    }

    private JsonArray ads(int entranceId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : store.array("ads")) {
            if (e.getAsJsonObject().get("entranceId").getAsInt() == entranceId) {
                result.add(absolute(e.getAsJsonObject()));
            }
        }
        return result;
    }

    private JsonArray headlines(String categoryId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : store.array("headlines")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) {
                result.add(absolute(e.getAsJsonObject()));
            }
        }
        return result;
    }

    /** A copy whose server paths ("/...") are full URLs of this server. */
    private JsonObject absolute(JsonObject o) {
        JsonObject copy = o.deepCopy();
        for (String f : new String[]{"img", "titleImg", "imgUrl", "imageUrl", "url"}) {
            String v = str(copy, f);
            if (v != null && v.startsWith("/")) {
                copy.addProperty(f, base + v);
            }
        }
        return copy;
    }

    private JsonArray absolute(JsonArray a) {
        JsonArray result = new JsonArray();
        for (JsonElement e : a) {
            result.add(absolute(e.getAsJsonObject()));
        }
        return result;
    }
}
