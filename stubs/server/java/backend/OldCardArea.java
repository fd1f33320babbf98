package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in area: the older screens' hospital-card calls: card protocol, applying for a
 * card (SMS code, erp.patientRegister), areas, visit records, feedback, evaluation.
 * A card applied for here goes to Store.cards of the user of its phone (made when the phone has
 * none), so the new app's card list shows it too; it logs in on the old screens with its number
 * and the password handed out.
 */
public class OldCardArea implements BackendServer.Area {

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_oldcard.json");
        server.service("/Service/Readme.ashx", req -> {
            JsonObject protocol = store.find("readmes", "name", String.valueOf(str(req, "Name")));
            if (protocol == null) {
                return null;
            }
            JsonArray rows = new JsonArray();
            rows.add(protocol);
            JsonObject reply = new JsonObject();
            reply.add("rows", rows);
            return reply;
        });
        server.service("/Service/Area.ashx", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.array("areas")) {
                if (String.valueOf(str(req, "ParentID")).equals(str(e.getAsJsonObject(), "parentId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(e.getAsJsonObject(), "id"));
                    row.addProperty("name", str(e.getAsJsonObject(), "name"));
                    rows.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("rows", rows);
            return reply;
        });
        // The screen makes the code; the server texts it to the phone and hands it back.
        server.code("app.sms", req -> {
            JsonObject demo = new JsonParser().parse(str(new JsonParser().parse(str(req, "params")).getAsJsonObject(), "demo")).getAsJsonObject();
            String phone = str(demo, "phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("1", "手机号码格式不正确");
            }
            store.smsCodes.put(phone, str(demo, "securityCode"));
            System.out.println("[sms] " + phone + ": " + str(demo, "securityCode"));
            JsonObject sent = new JsonObject();
            sent.addProperty("securityCode", str(demo, "securityCode"));
            return sent;
        });
        server.code("erp.patientRegister", req -> {
            String phone = str(req, "phone");
            if (str(req, "name") == null || phone == null || !phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("1", "姓名或手机号码有误");
            }
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", "C" + nextId.getAndIncrement());
                user.addProperty("phone", phone);
                user.addProperty("nickname", str(req, "name"));
                store.users.put(str(user, "userId"), user);
            }
            int no = store.nextPatientNo();
            JsonObject card = new JsonObject();
            card.addProperty("ylzh", "P" + no);
            card.addProperty("cardno", String.valueOf(88000000 + no));
            card.addProperty("xm", str(req, "name"));
            card.addProperty("xb", "2".equals(str(req, "sex")) ? "2" : "1");
            card.addProperty("csrq", str(req, "birthday"));
            card.addProperty("sfzh", str(req, "number"));
            card.addProperty("lxdh", phone);
            card.addProperty("jhr", str(req, "guardianName"));
            card.addProperty("jhrgx", str(req, "relation"));
            card.addProperty("hjdz", str(req, "street"));
            card.addProperty("pass", String.format("%06d", random.nextInt(1000000)));
            store.cards.computeIfAbsent(str(user, "userId"), k -> new JsonArray()).add(card);
            JsonObject registered = new JsonObject();
            registered.addProperty("cardNo", str(card, "ylzh"));
            registered.addProperty("password", str(card, "pass"));
            return registered;
        });
        server.service("/Service/KouXiaoEr/SeeDoctorList.aspx", req -> OldAccountArea.page(of("seeDoctorRecords", "m_bah", str(req, "patientno"), null),
                BackendServer.num(req, "pageindex", 1), BackendServer.num(req, "pagesize", 10)));
        server.service("/Service/FKLBHandler.ashx", req -> {
            JsonObject reply = new JsonObject();
            reply.add("data", of("feedbacks", "m_bah", str(req, "brid"), str(req, "xh")));
            return reply;
        });
        server.service("/Service/FeedBack.ashx", req -> {
            if (!"fankui".equals(str(req, "type"))) {
                return null;
            }
            if (str(req, "info") == null || str(req, "info").trim().isEmpty()) {
                return server.reply(false, "请输入反馈内容", null);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", String.valueOf(nextId.getAndIncrement()));
            feedback.addProperty("m_bah", str(req, "patientno"));
            feedback.addProperty("xh", str(req, "order"));
            feedback.addProperty("rq", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            feedback.addProperty("fknr", str(req, "info"));
            feedback.addProperty("fkzt", "未处理");
            feedback.addProperty("tp", str(req, "img"));
            store.array("feedbacks").add(feedback);
            return server.reply(true, "反馈成功", null);
        });
        server.service("/Service/GetEvaluationList.ashx", req -> OldAccountArea.page(of("evaluations", "m_bah", str(req, "patientno"), str(req, "xh")), 1, 1000));
        server.service("/Service/UserEvaluation.aspx", req -> {
            if (of("evaluations", "m_bah", str(req, "patientno"), str(req, "order")).size() > 0) {
                return server.reply(false, "该次就诊已评价", null);
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("m_bah", str(req, "patientno"));
            evaluation.addProperty("xh", str(req, "order"));
            evaluation.addProperty("pjnr", str(req, "info"));
            evaluation.addProperty("pj_fwtd", str(req, "attitude"));
            evaluation.addProperty("pj_zlxg", str(req, "effect"));
            store.array("evaluations").add(evaluation);
            return server.reply(true, "评价成功", null);
        });
    }

    /** The rows of a seed array of one patient (and one visit, when xh is given). */
    private JsonArray of(String array, String field, String patientNo, String xh) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(patientNo).equals(str(o, field)) && (xh == null || xh.equals(str(o, "xh")))) {
                rows.add(o);
            }
        }
        return rows;
    }
}
