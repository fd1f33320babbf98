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
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Visit records (the hospital's visits of a patient, seeded in seed_medical_record.json by patient
 * number mBah and visit serial xh): the visits of a patient or of the user's patients by date
 * (app.pageSeeDoctorRecord), one visit (app.getSeeDoctorRecord), the condition feedback on a visit
 * (app.saveFeedback, app.listFeedback), the assessment a patient gives a visit (app.saveAssessment,
 * by card number ylzh, doctor ysbm and visit serial xh) and reading it back (app.getAssessment, by
 * patientNo and xh).
 */
public class MedicalRecordArea implements BackendServer.Area {

    /** "card number/visit serial" -> the saved assessment. */
    private final Map<String, JsonObject> assessments = new ConcurrentHashMap<>();
    /** "patient number/visit serial" -> the feedback on that visit, oldest first. */
    private final Map<String, JsonArray> feedback = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);

    @Override
    public void register(BackendServer server) {
        server.store.load("seed_medical_record.json");
        server.code("app.pageSeeDoctorRecord", req -> {
            // The given patient, else those of the user's cards; newest first, a page grouped by day.
            List<String> patients = new ArrayList<>();
            if (str(req, "patientNo") != null) {
                patients.add(str(req, "patientNo"));
            } else if (str(req, "userId") != null && server.store.cards.containsKey(str(req, "userId"))) {
                for (JsonElement card : server.store.cards.get(str(req, "userId"))) {
                    patients.add(str(card.getAsJsonObject(), "ylzh"));
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.store.array("visits")) {
                if (patients.contains(str(e.getAsJsonObject(), "mBah"))) {
                    found.add(visit(e.getAsJsonObject()));
                }
            }
            found.sort((a, b) -> str(b, "jzrq").compareTo(str(a, "jzrq")));
            int size = Math.max(1, num(req, "size", 10));
            int from = (Math.max(1, num(req, "current", 1)) - 1) * size;
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                String date = str(found.get(i), "jzrq").substring(0, 10);
                if (day == null || !date.equals(str(day, "date"))) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.add("medicalRecordList", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("medicalRecordList").add(found.get(i));
            }
            return days;
        });
        server.code("app.getSeeDoctorRecord", req -> visit(find(server, str(req, "patientNo"), str(req, "xh"))));
        server.code("app.saveFeedback", req -> {
            find(server, str(req, "mBah"), str(req, "xh"));
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(ids.getAndIncrement()));
            for (String field : new String[]{"mBah", "xh", "fknr", "tp"}) {
                row.add(field, req.get(field));
            }
            // The screen sends each '+' of the text as "%2B", as in a URL: the text is decoded.
            if (str(req, "fknr") != null) {
                row.addProperty("fknr", str(req, "fknr").replace("%2B", "+"));
            }
            row.addProperty("rq", now());
            feedback.computeIfAbsent(str(req, "mBah") + "/" + str(req, "xh"), k -> new JsonArray()).add(row);
            return "";
        });
        server.code("app.listFeedback", req -> {
            find(server, str(req, "patientNo"), str(req, "xh"));
            JsonArray rows = feedback.get(str(req, "patientNo") + "/" + str(req, "xh"));
            return rows == null ? new JsonArray() : rows;
        });
        server.code("app.saveAssessment", req -> {
            if (str(req, "ylzh") == null || str(req, "xh") == null) {
                throw new BackendServer.Fail("1", "就诊记录不存在");
            }
            JsonObject score = new JsonObject();
            for (String field : new String[]{"ylzh", "ysbm", "xh", "pjFwtd", "pjnr"}) {
                score.add(field, req.get(field));
            }
            score.addProperty("createTime", now());
            assessments.put(str(req, "ylzh") + "/" + str(req, "xh"), score);
            return null;
        });
        server.code("app.getAssessment", req -> {
            JsonObject score = assessments.get(str(req, "patientNo") + "/" + str(req, "xh"));
            if (score == null) {
                throw new BackendServer.Fail("1", "暂无评价");
            }
            return score;
        });
    }

    /** A copy of the visit that says whether it is assessed. */
    private JsonObject visit(JsonObject seeded) {
        JsonObject v = seeded.deepCopy();
        v.addProperty("assessment", assessments.containsKey(str(v, "mBah") + "/" + str(v, "xh")));
        return v;
    }

    private static JsonObject find(BackendServer server, String patientNo, String xh) throws BackendServer.Fail {
        for (JsonElement e : server.store.array("visits")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "mBah").equals(patientNo) && str(v, "xh").equals(xh)) {
                return v;
            }
        }
        throw new BackendServer.Fail("1", "就诊记录不存在");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
