package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: the children's physique test. A patient's basic
 * information is stored, the questionnaire is scored per physique type, and each scored test is
 * kept as a record that the results and the record list return.
 */
public class HealthArea implements BackendServer.Area {

    private Store store;
    /** patientId -> the basic information last submitted. */
    private final Map<String, JsonObject> infos = new ConcurrentHashMap<>();
    /** Every scored test, oldest first. */
    private final List<JsonObject> records = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.code("health.patient.add", req -> {
            JsonObject info = infos.computeIfAbsent(str(req, "patientId"), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!"code".equals(e.getKey())) {
                    info.add(e.getKey(), e.getValue());
                }
            }
            return "";
        });
        server.code("health.question.getList", req -> store.array("physiqueQuestions"));
        server.code("health.record.add", req -> {
            JsonObject answers = req.has("list") ? req.getAsJsonObject("list") : new JsonObject();
            JsonArray types = new JsonArray();
            JsonObject top = null;
            for (JsonElement t : store.array("physiqueTypes")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                int score = 0;
                for (JsonElement q : store.array("physiqueQuestions")) {
                    JsonObject question = q.getAsJsonObject();
                    if (str(question, "physiqueType").equals(str(type, "physiqueType")) && answers.has(str(question, "id"))) {
                        score += answers.get(str(question, "id")).getAsInt();
                    }
                }
                type.addProperty("score", score);
                types.add(type);
                if (top == null || score > top.get("score").getAsInt()) {
                    top = type;
                }
            }
            if (answers.size() == 0 || top == null) {
                throw new BackendServer.Fail("1", "请完成全部题目");
            }
            JsonObject record = new JsonObject();
            record.addProperty("recordId", String.valueOf(records.size() + 1));
            record.addProperty("patientId", str(req, "patientId"));
            record.addProperty("patientName", str(req, "patientName"));
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.addProperty("physiqueName", str(top, "name"));
            record.add("list", types);
            records.add(record);
            JsonArray results = new JsonArray();
            results.add(result(record));
            return results;
        });
        server.code("health.patient.getResult", req -> {
            JsonArray results = new JsonArray();
            if (str(req, "recordId") != null) {
                for (JsonObject record : records) {
                    if (str(record, "recordId").equals(str(req, "recordId"))) {
                        results.add(result(record));
                    }
                }
                return results;
            }
            for (JsonElement c : cards(str(req, "userId"))) {
                JsonObject latest = null;
                for (JsonObject record : records) {
                    if (str(record, "patientId").equals(str(c.getAsJsonObject(), "ylzh"))) {
                        latest = record;
                    }
                }
                if (latest != null) {
                    results.add(result(latest));
                } else {
                    JsonObject untested = new JsonObject();
                    untested.add("patient", patient(c.getAsJsonObject(), null));
                    results.add(untested);
                }
            }
            return results;
        });
        server.code("health.patient.getRecordList", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement c : cards(str(req, "userId"))) {
                for (JsonObject record : records) {
                    if (str(record, "patientId").equals(str(c.getAsJsonObject(), "ylzh"))) {
                        mine.add(0, record);
                    }
                }
            }
            int size = Math.max(1, num(req, "size", 10));
            int current = Math.max(1, num(req, "current", 1));
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("recordId", str(mine.get(i), "recordId"));
                page.add(item);
            }
            JsonObject content = new JsonObject();
            content.add("list", page);
            content.addProperty("hasNext", current * size < mine.size());
            return content;
        });
    }

    private JsonArray cards(String userId) {
        JsonArray cards = userId == null ? null : store.cards.get(userId);
        return cards == null ? new JsonArray() : cards;
    }

    private JsonObject result(JsonObject record) {
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", str(record, "patientId"));
        card.addProperty("xm", str(record, "patientName"));
        for (JsonArray cards : store.cards.values()) {
            for (JsonElement c : cards) {
                if (str(record, "patientId").equals(str(c.getAsJsonObject(), "ylzh"))) {
                    card = c.getAsJsonObject();
                }
            }
        }
        JsonObject scores = new JsonObject();
        scores.addProperty("physiqueName", str(record, "physiqueName"));
        scores.add("list", record.get("list"));
        JsonObject result = new JsonObject();
        result.add("patient", patient(card, record));
        result.add("record", scores);
        return result;
    }

    /** A hospital card as the test's patient, with its stored basic information and last result. */
    private JsonObject patient(JsonObject card, JsonObject record) {
        JsonObject patient = new JsonObject();
        JsonObject info = infos.get(str(card, "ylzh"));
        if (info != null) {
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                patient.add(e.getKey(), e.getValue());
            }
        }
        patient.addProperty("patientId", str(card, "ylzh"));
        patient.addProperty("patientName", str(card, "xm"));
        patient.addProperty("sex", "1".equals(str(card, "xb")) ? "男" : "2".equals(str(card, "xb")) ? "女" : null);
        if (record != null) {
            patient.addProperty("result", str(record, "physiqueName"));
            patient.addProperty("time", str(record, "time"));
            patient.addProperty("status", true);
        }
        return patient;
    }
}
