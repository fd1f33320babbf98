package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: the physiotherapy packages on sale and the symptom
 * data classes (symptom types and the symptoms under each type); booking a session: the
 * physiotherapists of a hospital (seed_physio.json) with a hold on one of them for the chosen
 * time, the self questionnaire, the projects' prices, the patient's bought packages, a session
 * ordered (a physiotherapy order, typeId 4, unpaid) or taken from a package, and a package bought
 * (typeId 12, unpaid). Sessions booked join the seed's "appointment.booked".
 */
public class PhysioArea implements BackendServer.Area {

    private Store store;
    /** yuyueId -> the hold on a physiotherapist for a time (czy, orgId, time, patientId). */
    private final Map<String, JsonObject> holds = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(7001);

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_physio.json");
        server.code("app.getLlPromotion", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if ((str(req, "type") == null || str(req, "type").equals(str(p, "type")))
                        && (str(req, "id") == null || str(req, "id").equals(str(p, "id")))
                        && (str(req, "item") == null || str(req, "item").equals(str(p, "fybm")))) {
                    list.add(e);
                }
            }
            if (str(req, "id") != null) {
                return list; // one package's detail
            }
            JsonObject action = new JsonObject();
            action.add("list", list);
            return action;
        });
        server.code("app.getYuyueDoctorsV2", req -> {
            JsonObject hold = holds.get(String.valueOf(str(req, "yuyueId")));
            if (hold == null) {
                hold = new JsonObject();
                hold.addProperty("id", String.valueOf(ids.getAndIncrement()));
                hold.addProperty("orgId", str(req, "orgId"));
                hold.addProperty("time", str(req, "yuyueTime"));
                hold.addProperty("patientId", str(req, "patientId"));
                hold.addProperty("fyCode", str(req, "fyCode"));
                JsonObject free = next(hold, null);
                if (free != null) {
                    hold.addProperty("czy", str(free, "czy"));
                    holds.put(str(hold, "id"), hold);
                }
            }
            JsonArray doctors = new JsonArray();
            for (JsonObject t : therapists(str(req, "orgId"))) {
                JsonObject d = new JsonObject();
                d.addProperty("czyName", str(t, "czyName"));
                d.addProperty("photo", str(t, "photo"));
                d.addProperty("waitMinute", busy(str(t, "czy"), str(hold, "time")) ? 999 : 0);
                d.addProperty("checked", str(t, "czy").equals(str(hold, "czy")));
                if (d.get("checked").getAsBoolean()) {
                    JsonArray first = new JsonArray();
                    first.add(d);
                    first.addAll(doctors);
                    doctors = first;
                } else {
                    doctors.add(d);
                }
            }
            JsonObject result = new JsonObject();
            result.add("doctors", doctors);
            if (hold.has("czy")) {
                result.add("yuyue", hold);
            }
            return result;
        });
        server.code("app.switchTnDoctor", req -> {
            // The hold moves on to the hospital's next free physiotherapist.
            JsonObject hold = hold(str(req, "yuyueId"));
            JsonObject next = next(hold, str(req, "czy"));
            if (next == null) {
                throw new BackendServer.Fail("1", "暂无其他可预约的理疗师");
            }
            hold.addProperty("czy", str(next, "czy"));
            JsonObject result = new JsonObject();
            result.add("yuyue", hold);
            result.addProperty("waitMinute", 0);
            return result;
        });
        server.code("app.getPhyTherapyTempl", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("physioTempl")) {
                if (str(e.getAsJsonObject(), "templId").equals(str(req, "templId"))) {
                    list.add(e);
                }
            }
            return list;
        });
        server.code("app.getPhyTherapyAdvice", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("physioAdvice")) {
                if (str(e.getAsJsonObject(), "patientId").equals(str(req, "patientNo"))) {
                    list.add(e);
                }
            }
            return list;
        });
        server.code("erp.getPackages", req -> {
            JsonArray list = new JsonArray();
            JsonObject project = store.find("physioProjects", "id", String.valueOf(str(req, "id")));
            if (project != null) {
                list.add(project);
            }
            return list;
        });
        server.code("app.getSurplusCount", req -> {
            // The patient's packages of this project with sessions left: bought (seed) or paid orders.
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("waitProjects")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "patientNo").equals(str(req, "patientNo")) && str(p, "fybm").equals(str(req, "item"))
                        && Integer.parseInt(str(p, "surplusCount")) > 0) {
                    JsonObject n = new JsonObject();
                    n.addProperty("cfh", str(p, "cfh"));
                    n.addProperty("packageId", str(p, "cfh"));
                    n.addProperty("fymc", str(p, "fymc"));
                    n.addProperty("surplusCount", str(p, "surplusCount"));
                    n.addProperty("use", true);
                    n.addProperty("defaultSelect", list.size() == 0);
                    list.add(n);
                }
            }
            return list;
        });
        server.code("app.addTnOrderV2", req -> {
            // A session paid alone: a physiotherapy order for the project, the hold booked with it.
            JsonObject hold = hold(str(req, "id"));
            JsonObject project = store.find("physioProjects", "id", String.valueOf(str(req, "fyCode")));
            if (project == null) {
                throw new BackendServer.Fail("1", "项目不存在");
            }
            int count = Math.max(1, BackendServer.num(req, "count", 1));
            java.math.BigDecimal unit = new java.math.BigDecimal(str(project, "fydj"));
            java.math.BigDecimal price = unit.multiply(new java.math.BigDecimal(str(project, "zkl")))
                    .multiply(java.math.BigDecimal.valueOf(count)).setScale(2, java.math.RoundingMode.HALF_DOWN);
            int id = ids.getAndIncrement();
            String no = "LL" + System.currentTimeMillis() + id;
            JsonObject patient = patient(str(req, "patientId"));
            JsonObject order = new JsonObject();
            order.addProperty("typeId", "4");
            order.addProperty("orderNo", no);
            order.addProperty("id", "4" + id);
            order.addProperty("recipelNo", no);
            order.addProperty("patientNo", str(req, "patientId"));
            order.addProperty("patientName", patient == null ? null : str(patient, "xm"));
            order.addProperty("orderStatus", OrderDetailArea.UNPAID);
            order.addProperty("recipelStatus", "1");
            order.addProperty("orderAmount", price.toString());
            order.addProperty("cureFee", price.toString());
            order.addProperty("drugFee", "0.00");
            order.addProperty("discount", unit.multiply(java.math.BigDecimal.valueOf(count)).subtract(price).setScale(2).toString());
            order.addProperty("recipelTime", str(hold, "time").substring(0, 10));
            JsonArray items = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("feeName", str(project, "name"));
            item.addProperty("unitPrice", unit.setScale(2).toString());
            item.addProperty("totalCount", String.valueOf(count));
            item.addProperty("payCount", String.valueOf(count));
            items.add(item);
            order.add("projectList", items);
            store.array("orders").add(order);
            hold.addProperty("presentIllness", str(req, "presentIllness"));
            book(hold, no, str(project, "name"));
            JsonObject result = new JsonObject();
            result.addProperty("recipelNo", no);
            result.addProperty("orgName", str(store.find("hospitals", "id", str(hold, "orgId")), "name"));
            result.addProperty("time", str(hold, "time"));
            result.addProperty("money", price.toString());
            result.addProperty("fyCode", str(project, "id"));
            result.addProperty("discountAmount", str(order, "discount"));
            return result;
        });
        server.code("app.tnJoinRecipel", req -> {
            // A session taken from a bought package (recipelNo) or from the package just paid.
            JsonObject hold = hold(str(req, "id"));
            String recipelNo = str(req, "recipelNo") != null ? str(req, "recipelNo") : str(req, "packageId");
            JsonObject bought = null;
            for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("waitProjects")) {
                if (str(e.getAsJsonObject(), "cfh").equals(recipelNo)) {
                    bought = e.getAsJsonObject();
                }
            }
            if (bought != null) {
                int left = Integer.parseInt(str(bought, "surplusCount"));
                if (left <= 0) {
                    throw new BackendServer.Fail("1", "套餐次数已用完");
                }
                bought.addProperty("surplusCount", String.valueOf(left - 1));
                bought.addProperty("completeCount", String.valueOf(Integer.parseInt(str(bought, "completeCount")) + 1));
            } else if (recipelNo == null || store.find("orders", "orderNo", recipelNo) == null) {
                throw new BackendServer.Fail("1", "套餐不存在");
            }
            hold.addProperty("presentIllness", str(req, "presentIllness"));
            book(hold, recipelNo, bought == null ? null : str(bought, "fymc"));
            return "";
        });
        server.code("erp.addOrder", req -> {
            // A package bought: a package order (typeId 12), unpaid.
            JsonObject promotion = store.find("promotions", "id", String.valueOf(str(req, "ticketId")));
            if (promotion == null) {
                throw new BackendServer.Fail("1", "活动不存在");
            }
            JsonObject patient = patient(str(req, "patientId"));
            if (patient == null) {
                throw new BackendServer.Fail("1", "就诊人不存在");
            }
            int id = ids.getAndIncrement();
            String no = "TC" + System.currentTimeMillis() + id;
            JsonObject order = new JsonObject();
            order.addProperty("typeId", "12");
            order.addProperty("orderNo", no);
            order.addProperty("id", "12" + id); // a number in the package detail
            order.addProperty("patientNo", str(req, "patientId"));
            order.addProperty("patientName", str(patient, "xm"));
            order.addProperty("sex", str(patient, "xb"));
            order.addProperty("orderStatus", OrderDetailArea.UNPAID);
            order.addProperty("orderAmount", str(promotion, "money"));
            order.addProperty("money", str(promotion, "money"));
            order.addProperty("packageName", str(promotion, "name"));
            order.addProperty("fybm", str(promotion, "fybm"));
            order.addProperty("ticketType", 1);
            order.addProperty("agreementKey", "setmeal");
            java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            order.addProperty("createTime", time.format(now));
            order.addProperty("expireTime", time.format(now.plusYears(1)));
            if (str(patient, "csrq") != null && str(patient, "csrq").matches("\\d{4}-\\d{2}-\\d{2}")) {
                order.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(str(patient, "csrq")), java.time.LocalDate.now()).getYears() + "岁");
            }
            // The package's items, as the family packages and the package detail read them.
            JsonArray items = new JsonArray();
            for (JsonElement e : promotion.getAsJsonArray("projects")) {
                JsonObject item = new JsonObject();
                item.addProperty("itemName", str(e.getAsJsonObject(), "name"));
                item.addProperty("count", str(e.getAsJsonObject(), "count"));
                item.addProperty("completeCount", "0");
                item.addProperty("freeCount", "0");
                items.add(item);
            }
            order.add("ordersItems", items);
            store.array("orders").add(order);
            JsonObject result = new JsonObject();
            result.addProperty("orderId", no);
            result.addProperty("payId", no);
            result.addProperty("state", "0");
            return result;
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

    private JsonObject hold(String id) throws BackendServer.Fail {
        JsonObject hold = id == null ? null : holds.get(id);
        if (hold == null) {
            throw new BackendServer.Fail("1", "请重新选择理疗师");
        }
        return hold;
    }

    private java.util.List<JsonObject> therapists(String orgId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : store.array("physiotherapists")) {
            if (str(e.getAsJsonObject(), "orgId").equals(orgId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The hospital's first physiotherapist after "after" (in the seed's order, wrapping) free at the hold's time. */
    private JsonObject next(JsonObject hold, String after) {
        java.util.List<JsonObject> list = therapists(str(hold, "orgId"));
        int start = 0;
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i), "czy").equals(after)) {
                start = i + 1;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject t = list.get((start + i) % list.size());
            if (!str(t, "czy").equals(after) && !busy(str(t, "czy"), str(hold, "time"))) {
                return t;
            }
        }
        return null;
    }

    /** Whether the physiotherapist has a session booked at that time. */
    private boolean busy(String czy, String time) {
        for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("booked")) {
            if (czy.equals(str(e.getAsJsonObject(), "czy")) && String.valueOf(time).equals(str(e.getAsJsonObject(), "yuyueTime"))) {
                return true;
            }
        }
        return false;
    }

    /** The held time becomes a booked session (My appointments lists it); the hold ends. */
    private void book(JsonObject hold, String recipeNo, String project) throws BackendServer.Fail {
        if (busy(str(hold, "czy"), str(hold, "time"))) {
            throw new BackendServer.Fail("1", "该理疗师此时段已被预约");
        }
        JsonObject patient = patient(str(hold, "patientId"));
        JsonObject t = store.find("physiotherapists", "czy", str(hold, "czy"));
        JsonObject session = new JsonObject();
        session.addProperty("id", str(hold, "id"));
        session.addProperty("patientNo", str(hold, "patientId"));
        session.addProperty("patientName", patient == null ? null : str(patient, "xm"));
        session.addProperty("fyCode", str(hold, "fyCode"));
        session.addProperty("fyName", project);
        session.addProperty("orgName", str(store.find("hospitals", "id", str(hold, "orgId")), "name"));
        session.addProperty("czy", str(hold, "czy"));
        session.addProperty("czyName", str(t, "czyName"));
        session.addProperty("yuyueTime", str(hold, "time"));
        session.addProperty("time", str(hold, "time").substring(0, Math.min(16, str(hold, "time").length())));
        session.addProperty("yuyueCreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        session.addProperty("consumeCode", String.valueOf(100000 + Math.abs(str(hold, "id").hashCode()) % 900000));
        session.addProperty("recipeNo", recipeNo);
        store.seed.getAsJsonObject("appointment").getAsJsonArray("booked").add(session);
        holds.remove(str(hold, "id"));
    }

    private JsonObject patient(String patientNo) {
        for (JsonArray cards : store.cards.values()) {
            for (JsonElement e : cards) {
                if (str(e.getAsJsonObject(), "ylzh").equals(patientNo)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A query parameter that is absent matches every item. */
    private static boolean matches(JsonObject query, JsonObject item, String field, String param) {
        String wanted = str(query, param);
        return wanted == null || wanted.equals(str(item, field));
    }
}
