package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.str;

/**
 * Visit records: the assessment a patient gives a visit (app.saveAssessment, by card number ylzh,
 * doctor ysbm and visit serial xh) and reading it back (app.getAssessment, by patientNo and xh).
 */
public class MedicalRecordArea implements BackendServer.Area {

    /** "card number/visit serial" -> the saved assessment. */
    private final Map<String, JsonObject> assessments = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.code("app.saveAssessment", req -> {
            if (str(req, "ylzh") == null || str(req, "xh") == null) {
                throw new BackendServer.Fail("1", "就诊记录不存在");
            }
            JsonObject score = new JsonObject();
            for (String field : new String[]{"ylzh", "ysbm", "xh", "pjFwtd", "pjnr"}) {
                score.add(field, req.get(field));
            }
            score.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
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
}
