package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: online consultations with a doctor. A consultation
 * record is made by app.doConsultV4 with its order (typeId 8, id = the record's id) and moves
 * through the app's statuses: 26 unpaid; once its order is paid 19 (a doctor's consultation: the
 * self questionnaire first) or 20 (waiting for the doctor); 20 after the questionnaire; 21 once
 * the doctor writes; 29 finished; -8 / -9 / -3 with its order's refund or cancel. Its chat messages are paged,
 * sent, confirmed and recalled here; the start page, service hours and questionnaire pages come
 * from seed_consult.json.
 */
public class ConsultArea implements BackendServer.Area {

    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> messages = new ConcurrentHashMap<>();
    public static final int UNPAID = 26, QUESTIONNAIRE = 19, WAITING = 20, TALKING = 21, FINISHED = 29;

    private final AtomicInteger ids = new AtomicInteger(9001);
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_consult.json");
        server.code("app.doConsultV4", req -> {
            String patientNo = str(req, "patientNo");
            if (patientNo == null) {
                throw new BackendServer.Fail("1", "请选择就诊人");
            }
            String id = String.valueOf(ids.getAndIncrement());
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("patientNo", patientNo);
            record.addProperty("doctorId", str(req, "doctorID"));
            int type = num(req, "type", 1);
            JsonObject card = patient(patientNo);
            JsonObject doctor = str(req, "doctorID") == null ? null : store.find("doctors", "doctorId", str(req, "doctorID"));
            record.addProperty("type", type);
            record.addProperty("status", UNPAID);
            record.addProperty("orderNo", "FZ4" + id);
            record.addProperty("payid", "FZ4" + id);
            record.addProperty("createTime", now().substring(0, 19));
            record.addProperty("patientName", card == null ? null : str(card, "xm"));
            record.addProperty("doctorName", doctor == null ? null : str(doctor, "doctorName"));
            record.addProperty("phi", str(req, "content"));
            records.put(id, record);
            // The consultation's order, paid like the others; its id is the record's.
            JsonObject consult = store.seed.getAsJsonObject("consult");
            JsonObject order = new JsonObject();
            order.addProperty("typeId", "8");
            order.addProperty("orderNo", "FZ4" + id);
            order.addProperty("id", id);
            order.addProperty("patientNo", patientNo);
            order.addProperty("patientName", str(record, "patientName"));
            order.addProperty("orderStatus", OrderDetailArea.UNPAID);
            order.addProperty("type", type);
            String fee = str(consult, type == 1 ? "fastFee" : "fee");
            order.addProperty("orderAmount", fee);
            order.addProperty("amount", fee);
            order.addProperty("doctorNo", str(req, "doctorID"));
            order.addProperty("doctorName", str(record, "doctorName"));
            order.addProperty("doctorLevelName", doctor == null ? null : str(doctor, "duty"));
            order.addProperty("createDate", str(record, "createTime").substring(0, 19));
            order.addProperty("phi", str(req, "content"));
            order.addProperty("payType", 1);
            order.addProperty("workingHours", str(consult, type == 1 ? "fastWorkingHours" : "workingHours"));
            store.array("orders").add(order);
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            created.addProperty("payId", "FZ4" + id);
            return created;
        });
        server.code("app.queryRecordById", req -> record(str(req, "recordId")));
        server.code("app.listConsultRecord", req -> {
            // The given patients, else those of the user's cards; newest first, within the dates.
            java.util.List<String> patients = new java.util.ArrayList<>();
            if (str(req, "patientNo") != null) {
                patients.addAll(java.util.Arrays.asList(str(req, "patientNo").split(",")));
            } else if (server.store.cards.containsKey(String.valueOf(str(req, "userId")))) {
                for (JsonElement card : server.store.cards.get(str(req, "userId"))) {
                    patients.add(str(card.getAsJsonObject(), "ylzh"));
                }
            }
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject record : records.values()) {
                sync(record);
                String day = str(record, "createTime").substring(0, 10);
                if (patients.contains(str(record, "patientNo"))
                        && (str(req, "startTime") == null || day.compareTo(day(str(req, "startTime"))) >= 0)
                        && (str(req, "endTime") == null || day.compareTo(day(str(req, "endTime"))) <= 0)) {
                    found.add(record);
                }
            }
            found.sort((a, b) -> str(b, "createTime").equals(str(a, "createTime"))
                    ? Integer.parseInt(str(b, "id")) - Integer.parseInt(str(a, "id")) : str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return list;
        });
        server.code("app.consultEvaluationResult", req -> {
            JsonObject record = record(str(req, "recordId"));
            record.add("evaluationScore", req.get("evaluationScore"));
            record.add("evaluationSuggest", req.get("evaluationSuggest"));
            return "";
        });
        server.code("app.checkUnfinishedConsultRecordV2", req -> find(str(req, "patientNo"), false));
        server.code("app.checkNotEvaluationConsult", req -> find(str(req, "patientNo"), true));
        server.code("app.pageMsgV2", req -> {
            JsonArray all = messages(record(str(req, "recordId")));
            int size = Math.max(1, num(req, "size", 20));
            String before = str(req, "createTime");
            // The newest page, or the page older than the given create time; oldest first.
            int end = all.size();
            if (before != null) {
                end = 0;
                while (end < all.size() && str(all.get(end).getAsJsonObject(), "createTime").compareTo(before) < 0) {
                    end++;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) {
                page.add(all.get(i));
            }
            return page;
        });
        server.code("app.addMsg", req -> {
            JsonObject record = record(str(req, "recordId"));
            int status = record.get("status").getAsInt();
            if ((status < WAITING || status > 24) && status != FINISHED) {
                throw new BackendServer.Fail("1", status == FINISHED ? "咨询已结束" : "咨询未开始");
            }
            if (status == WAITING || status == 22) {
                // The app sends nothing while the doctor has not answered: this is the doctor's.
                record.addProperty("status", status = TALKING);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("id", str(req, "msgId") != null ? str(req, "msgId") : UUID.randomUUID().toString());
            msg.addProperty("consultationID", str(record, "id"));
            msg.addProperty("contents", str(req, "contents"));
            msg.addProperty("type", num(req, "type", 1));
            msg.addProperty("fromIMID", str(req, "fromIMID"));
            msg.addProperty("fromName", str(req, "fromName"));
            msg.addProperty("toIMID", str(req, "toIMID"));
            msg.addProperty("createTime", now());
            msg.addProperty("status", status);
            messages(record).add(msg);
            return msg;
        });
        server.code("app.conditionConfirm", req -> {
            message(record(str(req, "recordId")), str(req, "id")).addProperty("confirm", 2);
            return "";
        });
        server.code("app.consultMsgRecall", req -> recall(null, str(req, "id")));
        server.code("app.consultGroupMsgRecall", req -> recall(str(req, "consultId"), str(req, "id")));
        // The consultation's order, with the record's status.
        BackendServer.Handler orderDetail = server.handler("app.queryRecordByOrderNo");
        server.code("app.queryRecordByOrderNo", req -> {
            JsonObject order = (JsonObject) orderDetail.handle(req);
            if (records.containsKey(str(order, "id"))) {
                sync(records.get(str(order, "id")));
            }
            return order;
        });
        server.code("app.consultStartPage", req -> {
            // The patients of the cards of the user logged in on the calling device (the request
            // names no user), each with both ways in.
            JsonObject consult = store.seed.getAsJsonObject("consult");
            JsonArray doctors = new JsonArray();
            for (JsonElement e : store.array("doctors")) {
                doctors.add(consultDoctor(str(e.getAsJsonObject(), "doctorId")));
            }
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonArray cards : java.util.Collections.singleton(store.sessionCards())) {
                for (JsonElement c : cards) {
                    JsonObject card = c.getAsJsonObject();
                    if (!seen.add(str(card, "ylzh"))) {
                        continue;
                    }
                    JsonArray history = new JsonArray();
                    for (JsonObject record : records.values()) {
                        if (str(record, "patientNo").equals(str(card, "ylzh")) && str(record, "doctorId") != null
                                && !str(record, "doctorId").isEmpty() && !history.toString().contains("\"" + str(record, "doctorId") + "\"")) {
                            history.add(consultDoctor(str(record, "doctorId")));
                        }
                    }
                    JsonObject fast = new JsonObject();
                    fast.add("historyDoctor", history);
                    fast.add("allDoctor", doctors);
                    fast.addProperty("workingHours", str(consult, "fastWorkingHours"));
                    JsonObject regular = new JsonObject();
                    regular.add("historyDoctor", history);
                    regular.add("allDoctor", doctors);
                    regular.addProperty("workingHours", str(consult, "workingHours"));
                    JsonObject item = new JsonObject();
                    item.addProperty("patientNo", str(card, "ylzh"));
                    item.addProperty("patientName", str(card, "xm"));
                    item.add("fastConsult", fast);
                    item.addProperty("fastConsultName", "快速咨询");
                    item.add("consult", regular);
                    item.addProperty("consultName", "名医咨询");
                    list.add(item);
                }
            }
            return list;
        });
        server.code("app.getConsultWorkingHoursAndOnline", req -> {
            JsonObject consult = store.seed.getAsJsonObject("consult");
            JsonObject hours = new JsonObject();
            hours.addProperty("fastConsultWorkingHours", str(consult, "fastWorkingHours"));
            hours.addProperty("fastConsultIsBetween", between(str(consult, "fastWorkingHours")));
            hours.addProperty("consultWorkingHours", str(consult, "workingHours"));
            hours.addProperty("consultIsBetween", between(str(consult, "workingHours")));
            hours.addProperty("doctorType", num(req, "type", 1));
            hours.addProperty("onlineState", true);
            return hours;
        });
        server.code("app.listConsultTemplPage", req -> {
            record(str(req, "consultId"));
            JsonArray pages = new JsonArray();
            for (JsonElement e : store.array("consultPages")) {
                JsonObject page = e.getAsJsonObject().deepCopy();
                page.remove("list");
                pages.add(page);
            }
            return pages;
        });
        server.code("app.getConsultTemplPageSubset", req -> {
            record(str(req, "consultId"));
            JsonObject page = store.find("consultPages", "id", String.valueOf(str(req, "templId")));
            if (page == null) {
                throw new BackendServer.Fail("1", "问卷不存在");
            }
            return page;
        });
        server.code("app.consultSelfPreDiagV2", req -> {
            JsonObject record = record(str(req, "recordId"));
            if (record.get("status").getAsInt() != QUESTIONNAIRE) {
                throw new BackendServer.Fail("1", "该咨询不在自助问答中");
            }
            record.addProperty("phi", str(req, "content"));
            record.addProperty("files", str(req, "files"));
            record.addProperty("status", WAITING);
            JsonObject done = new JsonObject();
            done.addProperty("id", str(record, "id"));
            done.addProperty("payId", str(record, "payid"));
            return done;
        });
    }

    /**
     * The record's status from its order's: a paid order starts the consultation, a refund of it
     * shows; the order carries the record's status back to the order screen.
     */
    private JsonObject sync(JsonObject record) {
        JsonObject order = store.find("orders", "orderNo", str(record, "payid"));
        if (order != null) {
            int paid = order.get("orderStatus").getAsInt();
            int status = record.get("status").getAsInt();
            if (paid == OrderDetailArea.PAID && status == UNPAID) {
                status = record.get("type").getAsInt() == 2 ? QUESTIONNAIRE : WAITING;
            } else if (paid == OrderDetailArea.REFUNDING || paid == -9 || paid == OrderDetailArea.CANCELLED) {
                status = paid;
            }
            record.addProperty("status", status);
            order.addProperty("status", status);
        }
        return record;
    }

    private JsonObject consultDoctor(String doctorId) {
        JsonObject seed = store.find("doctors", "doctorId", doctorId);
        JsonObject doctor = new JsonObject();
        doctor.addProperty("doctor", doctorId);
        doctor.addProperty("doctorName", seed == null ? null : str(seed, "doctorName"));
        doctor.addProperty("online", true);
        return doctor;
    }

    private JsonObject patient(String patientNo) {
        for (JsonArray cards : store.cards.values()) {
            for (JsonElement e : cards) {
                if (patientNo.equals(str(e.getAsJsonObject(), "ylzh"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the server's time of day lies within "HH:mm-HH:mm". */
    private static boolean between(String hours) {
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        String[] range = hours.split("-");
        return now.compareTo(range[0]) >= 0 && now.compareTo(range[1]) <= 0;
    }

    private JsonObject record(String id) throws BackendServer.Fail {
        JsonObject record = id == null ? null : records.get(id);
        if (record == null) {
            throw new BackendServer.Fail("1", "咨询记录不存在");
        }
        return sync(record);
    }

    private JsonArray messages(JsonObject record) {
        return messages.computeIfAbsent(str(record, "id"), k -> new JsonArray());
    }

    private JsonObject message(JsonObject record, String id) throws BackendServer.Fail {
        for (JsonElement e : messages(record)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("1", "消息不存在");
    }

    /** The patient's open consultation, or (unrated = true) a finished one without a score. */
    private JsonElement find(String patientNo, boolean unrated) {
        for (JsonObject record : records.values()) {
            int status = sync(record).get("status").getAsInt();
            if (record.get("patientNo").getAsString().equals(patientNo)
                    && (unrated ? status == FINISHED && !record.has("evaluationScore")
                    : status == UNPAID || (status >= QUESTIONNAIRE && status <= 24))) {
                return record;
            }
        }
        return JsonNull.INSTANCE;
    }

    private Object recall(String consultId, String id) throws BackendServer.Fail {
        for (JsonObject record : records.values()) {
            if (consultId != null && !consultId.equals(str(record, "id"))) {
                continue;
            }
            for (JsonElement e : messages(record)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    e.getAsJsonObject().addProperty("contents", "您撤回了一条消息");
                    e.getAsJsonObject().addProperty("revoke", true);
                    return "";
                }
            }
        }
        throw new BackendServer.Fail("1", "消息不存在");
    }

    /** A date as the pickers give it (2026-1-5) in the records' form (2026-01-05). */
    private static String day(String date) throws BackendServer.Fail {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(date));
        } catch (java.text.ParseException e) {
            throw new BackendServer.Fail("1", "日期格式不正确");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
