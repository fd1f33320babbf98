package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;
import static backend.BackendServer.num;

/**
 * "Mine" screens: the order list by type and patient (one page at a time), the merged pay result,
 * the user's delivery addresses (kept in memory per user) and the area tree of the area pickers
 * (the seed's "areas"), and the hospital cards: making one, finding a patient's card and binding it
 * to the user (both checked with the SMS code sent to the patient's phone), filling in its
 * identity and guardian, unbinding it; the address search of the AMap stand-in (GET
 * /amap/inputtips over seed_places.json).
 */
public class MineArea implements BackendServer.Area {

    private Store store;
    /** userId -> the user's addresses. */
    private final Map<String, JsonArray> addresses = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    /**
     * The hospital's patients with a card (seed_cards.json, and those made by app.addPatientInfo),
     * whether bound or not.
     */
    private final JsonArray patients = new JsonArray();

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_cards.json");
        patients.addAll(store.array("hospitalPatients"));
        server.code("app.pageOrderV2", req -> {
            List<String> types = list(str(req, "typeList"));
            List<String> patients = new java.util.ArrayList<>(list(str(req, "patientNos")));
            if (patients.isEmpty()) {
                // No patient picked: the orders of the user's own patients.
                for (JsonElement c : store.cards.getOrDefault(String.valueOf(str(req, "userId")), new JsonArray())) {
                    patients.add(str(c.getAsJsonObject(), "ylzh"));
                }
            }
            boolean unpaidOnly = "0".equals(str(req, "status"));
            JsonArray all = new JsonArray();
            for (JsonElement e : store.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("orderStatus").getAsInt();
                if ((types.isEmpty() || types.contains(str(order, "typeId")))
                        && patients.contains(str(order, "patientNo"))
                        && (!unpaidOnly || status == OrderDetailArea.UNPAID)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("kxerOrderId", str(order, "orderNo"));
                    row.addProperty("typeId", str(order, "typeId"));
                    row.addProperty("patientName", str(order, "patientName"));
                    row.addProperty("patientNo", str(order, "patientNo"));
                    row.addProperty("state", status);
                    row.addProperty("totalPrice", str(order, "orderAmount"));
                    row.addProperty("contents", str(order, "typeName"));
                    row.addProperty("createDate", order.has("createDate") ? str(order, "createDate") : str(order, "createTime"));
                    all.add(row);
                }
            }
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
        server.code("app.getPayRetByOrderNos", req -> {
            int paid = 0, count = 0;
            for (JsonElement no : req.getAsJsonArray("orderNos")) {
                JsonObject order = store.find("orders", "orderNo", no.getAsString());
                if (order == null) {
                    throw new BackendServer.Fail("1", "订单不存在");
                }
                count++;
                if (order.get("orderStatus").getAsInt() == OrderDetailArea.PAID) {
                    paid++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("ret", paid == 0 ? -1 : paid == count ? 1 : 0);
            return result;
        });
        server.code("app.getUserAddr", req -> {
            JsonArray mine = addresses(str(req, "userId"));
            if (!req.has("getDefault") || !req.get("getDefault").getAsBoolean()) {
                return mine;
            }
            JsonArray def = new JsonArray();
            for (JsonElement e : mine) {
                if (e.getAsJsonObject().get("def").getAsBoolean()) {
                    def.add(e);
                }
            }
            return def;
        });
        server.code("app.addUserAddr", req -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", "A" + nextId.getAndIncrement());
            address.addProperty("account", str(req, "userId"));
            fill(address, req);
            save(addresses(str(req, "userId")), address);
            return "";
        });
        server.code("app.updateUserAddr", req -> {
            JsonObject address = address(str(req, "id"));
            fill(address, req);
            save(addresses(str(address, "account")), address);
            return "";
        });
        server.code("app.delUserAddr", req -> {
            JsonObject address = address(str(req, "id"));
            addresses(str(address, "account")).remove(address);
            return "";
        });
        server.code("app.addPatientInfo", req -> {
            useSms(str(req, "patientPhone"), str(req, "validateCode"));
            JsonObject card = new JsonObject();
            int no = store.nextPatientNo();
            card.addProperty("ylzh", "P" + no);
            card.addProperty("cardno", String.valueOf(88000000 + no));
            card.addProperty("xm", str(req, "patientName"));
            card.addProperty("xb", num(req, "sex", 1) == 1 ? "1" : "2");
            card.addProperty("csrq", str(req, "birthday"));
            card.addProperty("sfzh", str(req, "iDNumber"));
            card.addProperty("lxdh", str(req, "patientPhone"));
            card.addProperty("jhr", str(req, "guardianName"));
            card.addProperty("jhrgx", str(req, "relation"));
            card.addProperty("cardid2", str(req, "guardianIDNumber"));
            JsonObject area = store.find("areas", "id", String.valueOf(str(req, "areaCode")));
            card.addProperty("hjdz", (area == null ? "" : str(area, "fullName")) + str(req, "street"));
            patients.add(card);
            bind(str(req, "userId"), card);
            return "";
        });
        server.code("app.getPatientInfo", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : patients) {
                JsonObject card = e.getAsJsonObject();
                if (str(card, "xm").equals(str(req, "patientName"))
                        && (str(card, "ylzh").equals(str(req, "cardNo")) || String.valueOf(str(card, "cardno")).equals(str(req, "cardNo")) || (str(req, "iDNumber") != null && str(req, "iDNumber").equals(str(card, "sfzh"))))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("patientName", str(card, "xm"));
                    info.addProperty("patientNo", str(card, "ylzh"));
                    info.addProperty("patientPhone", str(card, "lxdh"));
                    info.addProperty("birthday", str(card, "csrq"));
                    info.addProperty("userId", holder(str(card, "ylzh"))); // a bound patient can't be picked again
                    found.add(info);
                }
            }
            return found;
        });
        server.code("app.bindCard", req -> {
            useSms(str(req, "patientPhone"), str(req, "validateCode"));
            JsonObject card = null;
            for (JsonElement e : patients) {
                if (str(e.getAsJsonObject(), "ylzh").equals(str(req, "patientNo"))) {
                    card = e.getAsJsonObject();
                }
            }
            if (card == null) {
                throw new BackendServer.Fail("1", "就诊卡不存在");
            }
            bind(str(req, "userId"), card);
            return "";
        });
        server.code("app.unbindCard", req -> {
            boolean bound = false;
            for (JsonArray cards : store.cards.values()) {
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (str(cards.get(i).getAsJsonObject(), "ylzh").equals(str(req, "patientNo"))) {
                        cards.remove(i);
                        bound = true;
                    }
                }
            }
            if (!bound) {
                throw new BackendServer.Fail("1", "就诊卡未绑定");
            }
            return "";
        });
        server.code("app.fastRegistrationFillPatientInfo", req -> {
            // The card's identity and guardian details, filled in after a quick registration.
            JsonObject card = null;
            for (JsonElement e : store.cards.getOrDefault(String.valueOf(str(req, "userId")), new JsonArray())) {
                if (str(e.getAsJsonObject(), "ylzh").equals(str(req, "patientNo"))) {
                    card = e.getAsJsonObject();
                }
            }
            if (card == null) {
                throw new BackendServer.Fail("1", "就诊卡不存在");
            }
            String[][] fields = {{"sfzh", "iDNumber", "IDNumber"}, {"jhr", "guardianName"}, {"jhrgx", "relation"},
                    {"jhrsfzh", "guardianIDNumber"}, {"area", "areaCode"}, {"hjdz", "street"}};
            for (String[] f : fields) {
                for (int i = 1; i < f.length; i++) {
                    if (str(req, f[i]) != null) {
                        card.addProperty(f[0], str(req, f[i]));
                    }
                }
            }
            return "";
        });
        store.load("seed_places.json");
        // AMap's web service input-tips search needs a key parameter and answers with status, info
        // and count next to tips; this handler reads no key, never fails, and its reply holds only
        // the tips array.
        server.path("/amap/inputtips", ex -> {
            // The AMap stand-in's address search: places whose name or address holds the keyword, in the city.
            JsonObject query = new JsonObject();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String keyword = str(query, "keywords") == null ? "" : str(query, "keywords");
            String city = str(query, "city") == null ? "" : str(query, "city");
            JsonArray tips = new JsonArray();
            for (JsonElement e : store.array("places")) {
                JsonObject place = e.getAsJsonObject();
                // AMap's input tips treat city only as a preference unless citylimit=true is sent,
                // so places from other cities can still come back; here city is a strict filter on
                // the place's district text, and an empty keyword gives no tips.
                if (!keyword.isEmpty() && (str(place, "name") + str(place, "address")).contains(keyword)
                        && str(place, "district").contains(city)) {
                    tips.add(place);
                }
            }
            JsonObject resp = new JsonObject();
            resp.add("tips", tips);
            BackendServer.send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.path("/common/api/getSysDataclassByTree", ex -> {
            String parentId = "0";
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                if (pair.startsWith("parentId=")) {
                    parentId = URLDecoder.decode(pair.substring(9), "UTF-8");
                }
            }
            JsonArray list = new JsonArray();
            JsonArray areas = store.seed.getAsJsonArray("areas");
            for (JsonElement e : areas == null ? new JsonArray() : areas) {
                if (parentId.equals(str(e.getAsJsonObject(), "parentId"))) {
                    list.add(e);
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("code", "0");
            resp.addProperty("msg", "success");
            resp.add("data", list);
            BackendServer.send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private void useSms(String phone, String code) throws BackendServer.Fail {
        if (code == null || phone == null || !code.equals(store.smsCodes.get(phone))) {
            throw new BackendServer.Fail("1", "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    /** The user whose cards hold the patient, or null. */
    private String holder(String patientNo) {
        for (Map.Entry<String, JsonArray> e : store.cards.entrySet()) {
            for (JsonElement c : e.getValue()) {
                if (patientNo.equals(str(c.getAsJsonObject(), "ylzh"))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** Adds the card to the user's bound cards, once. */
    private void bind(String userId, JsonObject card) {
        JsonArray cards = store.cards.computeIfAbsent(userId == null ? "" : userId, k -> new JsonArray());
        if (!cards.contains(card)) {
            cards.add(card);
        }
    }

    private static List<String> list(String joined) {
        return joined == null || joined.isEmpty() ? Arrays.<String>asList() : Arrays.asList(joined.split(","));
    }

    private JsonArray addresses(String userId) {
        return addresses.computeIfAbsent(userId == null ? "" : userId, k -> new JsonArray());
    }

    private JsonObject address(String id) throws BackendServer.Fail {
        for (JsonArray mine : addresses.values()) {
            for (JsonElement e : mine) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new BackendServer.Fail("1", "地址不存在");
    }

    private void fill(JsonObject address, JsonObject req) {
        for (String field : new String[]{"name", "phone", "area", "street"}) {
            if (req.has(field)) {
                address.add(field, req.get(field));
            }
        }
        JsonObject area = store.seed.has("areas") ? store.find("areas", "id", str(address, "area")) : null;
        address.addProperty("areaAddr", area == null ? str(address, "area") : str(area, "fullName"));
        address.addProperty("def", req.has("def") && req.get("def").getAsBoolean());
    }

    /** Adds the address if new; a default address takes the default from the user's others. */
    private static void save(JsonArray mine, JsonObject address) {
        if (!mine.contains(address)) {
            mine.add(address);
        }
        if (address.get("def").getAsBoolean()) {
            for (JsonElement e : mine) {
                if (e != address) {
                    e.getAsJsonObject().addProperty("def", false);
                }
            }
        }
    }
}
