package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in area: the older screens' account calls: login, register, password change,
 * third-party login and binding, messages, complaints, favourites, VIP types, the baby health
 * test. Users are the one Store.users of both app generations: a phone registered
 * here logs in with its password on the new login screen too.
 */
public class OldAccountArea implements BackendServer.Area {

    private final AtomicInteger nextUser = new AtomicInteger(5000);
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_oldaccount.json");
        server.service("/Service/UserServerkxer.aspx", req -> {
            String type = str(req, "type");
            if ("login".equals(type)) {
                JsonObject user = byLogin(str(req, "username"));
                JsonObject reply = new JsonObject();
                reply.addProperty("Success", passOk(user, str(req, "username"), str(req, "password")));
                JsonObject refused = new JsonObject();
                refused.addProperty("Msg", user == null ? "该账号不存在" : "密码错误");
                reply.add("Msg", reply.get("Success").getAsBoolean() ? userBean(user, str(req, "username")) : refused);
                return reply;
            }
            if ("regist".equals(type)) {
                String phone = str(req, "username");
                if (phone == null || !phone.matches("1\\d{10}") || str(req, "password") == null) {
                    return server.reply(false, "手机号码或密码有误", null);
                }
                if (store.userByPhone(phone) != null) {
                    return server.reply(false, "该手机号已注册", null);
                }
                JsonObject user = new JsonObject();
                String id = String.valueOf(nextUser.incrementAndGet());
                user.addProperty("userId", id);
                user.addProperty("phone", phone);
                user.addProperty("nickname", "用户" + phone.substring(7));
                user.addProperty("allPush", true);
                user.addProperty("pass", str(req, "password"));
                store.users.put(id, user);
                return server.reply(true, "注册成功", null);
            }
            if ("changepwd".equals(type)) {
                JsonObject user = byLogin(str(req, "username"));
                if (!passOk(user, str(req, "username"), str(req, "oldpwd"))) {
                    return server.reply(false, "原密码错误", null);
                }
                JsonObject card = card(str(req, "username"));
                (card != null && card.has("pass") ? card : user).addProperty("pass", str(req, "newpwd"));
                return server.reply(true, "修改成功", null);
            }
            return null;
        });
        // QQ / Weibo login: the account id bound to a user by CardBind.ashx (fs 2 QQ, 3 Weibo).
        server.service("/Service/ThirdLogin.ashx", req -> {
            for (JsonObject user : store.users.values()) {
                if (str(req, "acc") != null && str(req, "acc").equals(str(user, "third" + (BackendServer.num(req, "fs", 0) - 1)))) {
                    return server.reply(true, server.gson.toJson(userBean(user, str(user, "phone"))), null);
                }
            }
            return server.reply(false, "请先绑定就诊卡", null);
        });
        server.service("/Service/CardBind.ashx", req -> {
            JsonObject user = byLogin(str(req, "cardno"));
            if (!passOk(user, str(req, "cardno"), str(req, "pwd"))) {
                return server.reply(false, "卡号或密码错误", null);
            }
            user.addProperty("third" + str(req, "method"), str(req, "sinacode"));
            return server.reply(true, "绑定成功", null);
        });
        server.service("/Service/Complain.ashx", req -> {
            if (str(req, "info") == null || str(req, "info").trim().isEmpty()) {
                return server.reply(false, "请输入投诉内容", null);
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("patientno", str(req, "patientno"));
            complaint.addProperty("info", str(req, "info"));
            store.array("complaints").add(complaint);
            return server.reply(true, "提交成功，感谢您的建议", null);
        });
        // Messages: those of the patient (or of everyone), a page at a time.
        server.service("/Service/IsoPropelList.aspx", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.array("propels")) {
                String to = str(e.getAsJsonObject(), "patientno");
                if (to == null || to.equals(str(req, "userid"))) {
                    mine.add(e);
                }
            }
            return page(mine, BackendServer.num(req, "cpage", 1), BackendServer.num(req, "pagesize", 10));
        });
        server.service("/Service/KouXiaoEr/GetPropelInfo.ashx", req -> {
            JsonObject propel = store.find("propels", "propelid", String.valueOf(str(req, "id")));
            if (propel == null) {
                return null;
            }
            JsonObject info = new JsonObject();
            info.addProperty("target", propel.has("payid") ? "OrderDetail" : "Msg");
            if (propel.has("payid")) {
                info.addProperty("TypeID", Integer.parseInt(str(propel, "typeid")));
                info.addProperty("PayID", str(propel, "payid"));
                info.addProperty("PatientNo", str(propel, "patientno"));
            }
            return info;
        });
        server.service("/System/Msg/MsgShow.aspx", req -> {
            JsonObject propel = store.find("propels", "propelid", String.valueOf(str(req, "id")));
            return propel == null ? "<html><body>消息不存在</body></html>"
                    : "<html><body><h3>" + str(propel, "ptitle") + "</h3><p>" + str(propel, "content") + "</p></body></html>";
        });
        // Marks a message read (ActMsgDetail) / hands the unpushed ones to the push poll once.
        server.service("/Service/UserServer.aspx", req -> {
            if (!"isosave".equals(str(req, "type"))) {
                return null;
            }
            JsonObject propel = store.find("propels", "propelid", String.valueOf(str(req, "pid")));
            if (propel == null) {
                return server.reply(false, "消息不存在", null);
            }
            propel.addProperty("state", "1");
            return server.reply(true, "", null);
        });
        server.service("/Service/PropelList.aspx", req -> {
            JsonArray fresh = new JsonArray();
            String cards = String.valueOf(store.cards.get(String.valueOf(str(req, "userid"))));
            for (JsonElement e : store.array("propels")) {
                JsonObject propel = e.getAsJsonObject();
                // Those of the polling user's cards (or of everyone), as IsoPropelList.
                String to = str(propel, "patientno");
                if (!propel.has("pushed" + str(req, "userid")) && (to == null || cards.contains("\"ylzh\":\"" + to + "\""))) {
                    propel.addProperty("pushed" + str(req, "userid"), true);
                    fresh.add(propel);
                }
            }
            return page(fresh, 1, Math.max(1, fresh.size()));
        });
        server.service("/Service/KouXiaoEr/GetFavoriteListByPatientID.ashx", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.array("favorites")) {
                if (String.valueOf(str(e.getAsJsonObject(), "PatientID")).equals(str(req, "patientid"))) {
                    mine.add(e);
                }
            }
            return page(mine, BackendServer.num(req, "pageindex", 1), BackendServer.num(req, "pagesize", 10));
        });
        server.service("/Service/KouXiaoEr/DeleteFavorite.ashx", req -> {
            JsonObject favorite = store.find("favorites", "ID", String.valueOf(str(req, "id")));
            JsonObject reply = new JsonObject();
            reply.addProperty("Success", String.valueOf(favorite != null && store.array("favorites").remove(favorite)));
            reply.addProperty("Msg", favorite == null ? "收藏不存在" : "");
            return reply;
        });
        server.service("/Service/KouXiaoEr/VipInfo.aspx", req -> page(store.array("vipTypes"), 1, store.array("vipTypes").size()));
        server.service("/Service/KouXiaoEr/VipInfodetail.aspx", req -> {
            JsonObject vip = store.find("vipTypes", "card_lx", String.valueOf(str(req, "vipcard")));
            return vip == null ? "<html><body>无此会员类型</body></html>"
                    : "<html><body><h3>" + str(vip, "card_lxmc") + "</h3><p>" + str(vip, "gbf") + "元 / " + str(vip, "months") + "个月</p></body></html>";
        });
        // An upgrade is an unpaid order of the VIP type's price.
        server.service("/Service/KouXiaoEr/UpdateVIP.aspx", req -> {
            JsonObject vip = store.find("vipTypes", "card_lx", String.valueOf(str(req, "vipcode")));
            if (vip == null || str(req, "patientno") == null || str(req, "patientno").isEmpty()) {
                return server.reply(false, "无此会员类型", null);
            }
            JsonObject order = new JsonObject();
            order.addProperty("ShareOrderId", "VIP" + nextOrder.getAndIncrement());
            order.addProperty("PatientNo", str(req, "patientno"));
            order.addProperty("TotalPrice", str(vip, "gbf"));
            order.addProperty("State", "0");
            // Kept with the other orders (OldOrderArea.order), unpaid, so that paying it finds it.
            JsonObject stored = new JsonObject();
            stored.addProperty("orderNo", str(order, "ShareOrderId"));
            stored.addProperty("patientNo", str(req, "patientno"));
            stored.addProperty("orderAmount", str(vip, "gbf"));
            stored.addProperty("orderStatus", OrderDetailArea.UNPAID);
            store.array("vipOrders").add(stored);
            JsonArray orders = new JsonArray();
            orders.add(order);
            return server.reply(true, server.gson.toJson(orders), null);
        });
        registerBabyTest(server);
    }

    /** The baby physique test: basic information, the questions, the scored answers, the report. */
    private void registerBabyTest(BackendServer server) {
        server.service("/physique-health/addPatient.html", req -> {
            store.array("babyPatients").add(req);
            return status(0, "", null);
        });
        server.service("/physique-health/physique/getQuestionsByPhysiqueJSON.html", req -> status(0, "", store.array("physiqueQuestions")));
        // Each answer (1-5 = never .. always) scores its question's value; the type scoring most is the physique,
        // the types tied at the top together a mixed one ("A,B"), which has no report of its own.
        server.service("/physique-health/health/add.html", req -> {
            String best = null;
            int top = 0;
            for (JsonElement t : store.array("physiqueTypes")) {
                int score = 0;
                for (JsonElement q : store.array("physiqueQuestions")) {
                    JsonObject question = q.getAsJsonObject();
                    String answer = str(req, str(question, "id") + str(question, "sort"));
                    if (answer != null && str(question, "physiqueType").equals(str(t.getAsJsonObject(), "physiqueType"))) {
                        int option = Integer.parseInt(answer);
                        score += option < 1 || option > 5 ? 0 : question.get(new String[]{"nots", "only", "sometimes", "often", "always"}[option - 1]).getAsInt();
                    }
                }
                if (score > top) {
                    top = score;
                    best = str(t.getAsJsonObject(), "name");
                } else if (score == top && best != null) {
                    best += "," + str(t.getAsJsonObject(), "name");
                }
            }
            if (best == null) {
                return status(1, "请完成全部题目", null);
            }
            JsonObject health = new JsonObject();
            health.addProperty("status", 0);
            health.addProperty("physiqueNames", best);
            health.addProperty("patientId", str(req, "patientId"));
            store.array("babyHealths").add(health);
            return status(0, "", health);
        });
        // The report article of a physique type, or state -1 when there is none; 体质_找医生 lists the doctors.
        server.service("/System/News/NewsShow.aspx", req -> {
            String title = str(req, "title");
            if (title == null || !title.startsWith("体质_")) {
                return null;
            }
            if (title.equals("体质_找医生")) {
                StringBuilder page = new StringBuilder("<html><body><h3>找医生</h3><ul>");
                for (JsonElement d : store.array("doctors")) {
                    JsonObject doctor = d.getAsJsonObject();
                    page.append("<li>").append(str(doctor, "doctorName")).append(" ").append(str(doctor, "duty")).append(" ")
                            .append(str(doctor, "groupname")).append("：").append(str(doctor, "info")).append("</li>");
                }
                return page.append("</ul></body></html>").toString();
            }
            if (store.find("physiqueTypes", "name", title.substring(3)) == null) {
                JsonObject none = new JsonObject();
                none.addProperty("state", -1);
                return none;
            }
            return "<html><body><h3>" + title.substring(3) + "体质报告</h3></body></html>";
        });
        // Provinces, cities and counties of the seed's area tree, {"rows":[{"id","name"}]}.
        server.service("/Service/AreaList.ashx", req -> {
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
    }

    /** The user of a login name: the phone, or a card number (ylzh) bound to the user, or the user id. */
    JsonObject byLogin(String name) {
        if (name == null) {
            return null;
        }
        JsonObject user = store.userByPhone(name);
        if (user == null) {
            user = store.users.get(name);
        }
        for (Map.Entry<String, JsonArray> e : store.cards.entrySet()) {
            if (user == null && e.getValue().toString().contains("\"ylzh\":\"" + name + "\"")) {
                user = store.users.get(e.getKey());
            }
        }
        return user;
    }

    /** A user's own password, or that of the card (applied for on the old screens) it logs in with. */
    private boolean passOk(JsonObject user, String name, String pass) {
        JsonObject card = card(name);
        return user != null && pass != null && (pass.equals(str(user, "pass")) || card != null && pass.equals(str(card, "pass")));
    }

    /** The card of a card number (ylzh), or null. */
    private JsonObject card(String ylzh) {
        for (JsonArray cards : store.cards.values()) {
            for (JsonElement e : cards) {
                if (ylzh != null && ylzh.equals(str(e.getAsJsonObject(), "ylzh"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The old screens' UserBean of a user: the first bound card's patient, else the account itself. */
    private JsonObject userBean(JsonObject user, String loginName) {
        String id = str(user, "userId");
        JsonArray cards = store.cards.get(id);
        JsonObject card = card(loginName) != null ? card(loginName) : cards == null || cards.size() == 0 ? new JsonObject() : cards.get(0).getAsJsonObject();
        JsonObject bean = new JsonObject();
        bean.addProperty("ys_card_info_ylzh", card.has("ylzh") ? str(card, "ylzh") : id);
        bean.addProperty("ys_card_info_cardno", loginName);
        bean.addProperty("ys_card_info_xm", card.has("xm") ? str(card, "xm") : str(user, "nickname"));
        bean.addProperty("ys_card_info_xb", card.has("xb") ? str(card, "xb") : "");
        bean.addProperty("ys_card_info_csrq", card.has("csrq") ? str(card, "csrq") : "");
        bean.addProperty("ys_card_info_pass", card.has("pass") ? str(card, "pass") : str(user, "pass"));
        bean.addProperty("ys_card_info_lxdh", str(user, "phone"));
        bean.addProperty("ys_card_info_imid", "u" + id);
        bean.addProperty("ys_card_info_impwd", "im" + id);
        bean.addProperty("userid", id);
        bean.addProperty("username", str(user, "phone"));
        return bean;
    }

    /** {"results":total,"rows":[the page]}; pages count from 1. */
    static JsonObject page(JsonArray all, int index, int size) {
        JsonArray rows = new JsonArray();
        for (int i = (Math.max(1, index) - 1) * size; i < Math.min(all.size(), Math.max(1, index) * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("results", all.size());
        page.add("rows", rows);
        return page;
    }

    /** The physique service's reply: {"status":..,"msg":..,"data":..}. */
    private static JsonObject status(int status, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }
}
