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
 * record is made by app.doConsultV4 (status 0 while open, 1 when finished); its chat messages are
 * paged, sent, confirmed and recalled here.
 */
public class ConsultArea implements BackendServer.Area {

    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> messages = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);

    @Override
    public void register(BackendServer server) {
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
            record.addProperty("type", num(req, "type", 1));
            record.addProperty("status", 0);
            record.addProperty("orderNo", "FZ4" + id);
            record.addProperty("payid", "FZ4" + id);
            record.addProperty("createTime", now());
            records.put(id, record);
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
                String day = str(record, "createTime").substring(0, 10);
                if (patients.contains(str(record, "patientNo"))
                        && (str(req, "startTime") == null || day.compareTo(day(str(req, "startTime"))) >= 0)
                        && (str(req, "endTime") == null || day.compareTo(day(str(req, "endTime"))) <= 0)) {
                    found.add(record);
                }
            }
            found.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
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
            if (record.get("status").getAsInt() != 0) {
                throw new BackendServer.Fail("1", "咨询已结束");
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
            messages(record).add(msg);
            return msg;
        });
        server.code("app.conditionConfirm", req -> {
            message(record(str(req, "recordId")), str(req, "id")).addProperty("confirm", 2);
            return "";
        });
        server.code("app.consultMsgRecall", req -> recall(null, str(req, "id")));
        server.code("app.consultGroupMsgRecall", req -> recall(str(req, "consultId"), str(req, "id")));
    }

    private JsonObject record(String id) throws BackendServer.Fail {
        JsonObject record = id == null ? null : records.get(id);
        if (record == null) {
            throw new BackendServer.Fail("1", "咨询记录不存在");
        }
        return record;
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

    /** The patient's open consultation, or (rated = true) a finished one without a score. */
    private JsonElement find(String patientNo, boolean unrated) {
        for (JsonObject record : records.values()) {
            if (record.get("patientNo").getAsString().equals(patientNo)
                    && (unrated ? record.get("status").getAsInt() == 1 && !record.has("evaluationScore")
                    : record.get("status").getAsInt() == 0)) {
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
