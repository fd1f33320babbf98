package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in area: the older screens' consultation calls. A consultation (type 1
 * online, 2 revisit) is made with a doctor of seed_oldconsult.json by app.doConsult,
 * app.doReConsult or ConsultationRecord.ashx act=add; its record (the ConsultRecord fields) keeps
 * the status, the complaint and the chat messages. /Service/ConsultationRecord.ashx (records,
 * status, order, messages, revisit questions), /Service/doctor.ashx (doctors, my doctors) and
 * /Service/AccountBalance.ashx (the wallet) answer {"state":1,"msg":..,"data":[...]} with rows in
 * the older lower-case form. A paid consultation's complaint (upcontent) has its doctor take it and
 * greet the patient's chat user; /im/inbox hands the Easemob stand-in the messages to its user.
 */
public class OldConsultArea implements BackendServer.Area {

    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(7001);
    /** patient number -> the doctors (doctorId) the patient follows. */
    private final Map<String, Set<String>> myDoctors = new ConcurrentHashMap<>();
    /** patient number -> wallet balance in yuan. */
    private final Map<String, Double> wallets = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.store.load("seed_oldconsult.json");
        for (Map.Entry<String, JsonElement> e : server.store.seed.getAsJsonObject("oldWallets").entrySet()) {
            wallets.put(e.getKey(), e.getValue().getAsDouble());
        }
        server.code("app.queryDoctor", req -> server.store.array("oldConsultDoctors"));
        server.code("app.doConsult", req -> {
            String patientNo = str(req, "patientNo");
            JsonArray doctors = server.store.array("oldConsultDoctors");
            JsonObject doctor = str(req, "doctorNo") == null ? doctors.get(0).getAsJsonObject()
                    : server.store.find("oldConsultDoctors", "doctorId", str(req, "doctorNo"));
            if (doctor == null) {
                throw new BackendServer.Fail("1", "医生不存在");
            }
            JsonObject record = consult(doctor, patientNo, str(req, "patientName"), "1");
            String id = str(record, "id");
            JsonObject order = new JsonObject();
            order.addProperty("paymentNo", "ZX" + id);
            order.addProperty("kxerOrderId", "ZX" + id);
            order.addProperty("createDate", str(record, "createDate"));
            order.addProperty("totalPrice", str(doctor, "endOfPrice"));
            order.addProperty("patientNo", patientNo);
            order(server.store, record);
            JsonObject data = new JsonObject();
            data.add("order", order);
            data.add("doctorInfo", doctor);
            data.add("record", view(record));
            return data;
        });
        server.code("app.updateRecord", req -> {
            JsonObject record = record(str(req, "recordId"));
            record.addProperty("content", str(req, "mainSuit"));
            // The complaint opens the conversation with the doctor.
            message(record, "1", str(record, "patientNo"), str(record, "patientName"), str(record, "imid"), str(record, "doctorName"), str(req, "mainSuit"));
            JsonObject data = new JsonObject();
            data.add("record", view(record));
            return data;
        });
        server.code("app.getReConsultDoctor", req -> server.store.array("oldConsultDoctors"));
        server.code("app.doReConsult", req -> {
            JsonObject doctor = server.store.find("oldConsultDoctors", "imID", str(req, "imid"));
            if (doctor == null) {
                throw new BackendServer.Fail("1", "医生不存在");
            }
            JsonObject record = consult(doctor, str(req, "patientNo"), str(req, "patientName"), "2");
            record.addProperty("content", str(req, "content"));
            record.addProperty("diagnosticDoctorID", str(req, "diagnosticDoctorID"));
            message(record, "1", str(record, "patientNo"), str(record, "patientName"), str(record, "imid"), str(record, "doctorName"), str(req, "content"));
            return view(record);
        });
        server.code("app.cancelConsult", req -> {
            record(str(req, "recordId")).addProperty("status", "9");
            return "";
        });
        server.code("app.queryUnfinishedRecord", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject record : records.values()) {
                if (String.valueOf(str(req, "patientNo")).equals(str(record, "patientNo")) && open(record)
                        && (str(req, "type") == null || str(req, "type").equals(str(record, "type")))) {
                    list.add(view(record));
                }
            }
            JsonObject data = new JsonObject();
            data.add("consultRecords", list);
            return data;
        });
        // The IM server's side of the Easemob stand-in: the consultations' messages to a chat user, with their attributes.
        server.service("/im/inbox", req -> {
            JsonArray held = new JsonArray();
            for (JsonObject record : records.values()) {
                for (JsonElement e : record.getAsJsonArray("messages")) {
                    if (String.valueOf(str(e.getAsJsonObject(), "toimid")).equals(str(req, "user"))) {
                        held.add(e);
                    }
                }
            }
            return state(held);
        });
        server.service("/Service/doctor.ashx", req -> {
            String act = str(req, "act");
            if ("olist".equals(act) || "getm".equals(act)) {
                JsonArray rows = new JsonArray();
                Set<String> mine = myDoctors.getOrDefault(String.valueOf(str(req, "pno")), Collections.emptySet());
                for (JsonElement e : server.store.array("oldConsultDoctors")) {
                    if ("olist".equals(act) || mine.contains(str(e.getAsJsonObject(), "doctorId"))) {
                        rows.add(doctorRow(e.getAsJsonObject()));
                    }
                }
                int size = BackendServer.num(req, "size", 20);
                int from = Math.min(rows.size(), BackendServer.num(req, "page", 0) * size);
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(rows.size(), from + size); i++) {
                    page.add(rows.get(i));
                }
                return state(page);
            }
            if ("addm".equals(act)) {
                if (server.store.find("oldConsultDoctors", "doctorId", str(req, "dno")) == null) {
                    throw new BackendServer.Fail("1", "医生不存在");
                }
                myDoctors.computeIfAbsent(String.valueOf(str(req, "pno")), k -> ConcurrentHashMap.newKeySet()).add(str(req, "dno"));
                return state(new JsonArray());
            }
            if (!"list2".equals(act)) {
                return null;
            }
            // the doctors to book (SelectDocActivity, SelectToOrderActivity): the booking calls' one store
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.store.array("doctors")) {
                JsonObject row = new JsonObject();
                row.add("doctorid", e.getAsJsonObject().get("doctorId"));
                row.add("doctorname", e.getAsJsonObject().get("doctorName"));
                rows.add(row);
            }
            return state(rows);
        });
        // One wallet for both generations: the consultation screens read "ye" from data, the
        // purse reads "amount" from items; paid recharges (OldShopArea) add to it.
        server.service("/Service/AccountBalance.ashx", req -> {
            String pno = String.valueOf(str(req, "pno"));
            String sum = String.format("%.2f", balance(server.store, pno));
            JsonObject balance = new JsonObject();
            balance.addProperty("ye", sum);
            JsonObject item = new JsonObject();
            item.addProperty("amount", sum);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject reply = state(balance);
            reply.add("items", items);
            return reply;
        });
        server.service("/Service/ConsultationRecord.ashx", stated(req -> {
            String act = str(req, "act");
            if ("upcontent".equals(act)) {
                JsonObject record = record(str(req, "id"));
                record.addProperty("content", str(req, "content"));
                record.addProperty("files", files(req));
                if ("2".equals(str(record, "status"))) {
                    // Paid and described: the doctor takes it (3) and greets the patient's chat user.
                    record.addProperty("status", "3");
                    JsonObject ext = new JsonObject();
                    ext.addProperty("ConsultID", str(record, "id"));
                    ext.addProperty("Status", "3");
                    ext.addProperty("isConsult", "1");
                    ext.addProperty("fromName", str(record, "doctorName"));
                    message(record, "1", str(record, "imid"), str(record, "doctorName"), chatUser(server.store, str(record, "patientNo")),
                            str(record, "patientName"), "您好，我是" + str(record, "doctorName") + "，已收到您的咨询：" + str(req, "content")).add("ext", ext);
                }
                return state(row(record));
            }
            if ("message".equals(act) || "app.queryMsg".equals(str(req, "code"))) {
                JsonObject record = record(str(req, "message".equals(act) ? "cid" : "recordId"));
                return state(page(record.getAsJsonArray("messages"), str(req, "action_type"), str(req, "time"),
                        BackendServer.num(req, "page", 1), BackendServer.num(req, "size", 20)));
            }
            if ("addmessage".equals(act)) {
                JsonObject record = record(str(req, "cid"));
                String content = "2".equals(str(req, "type")) ? files(req) : str(req, "content");
                return state(message(record, str(req, "type"), str(req, "fid"), str(req, "fname"), str(req, "tid"), str(req, "tname"), content));
            }
            if ("getremotetemp".equals(act)) {
                JsonElement template = server.store.seed.getAsJsonObject("revisitTemplates").get(String.valueOf(str(req, "id")));
                if (template == null) {
                    throw new BackendServer.Fail("1", "问卷不存在");
                }
                return state(template);
            }
            if ("add".equals(act)) {
                // Without imid (StartRemindActivity's 在线咨询) the first doctor takes it, as app.doConsult does.
                JsonObject doctor = str(req, "imid") == null ? server.store.array("oldConsultDoctors").get(0).getAsJsonObject()
                        : server.store.find("oldConsultDoctors", "imID", str(req, "imid"));
                if (doctor == null) {
                    throw new BackendServer.Fail("1", "医生不存在");
                }
                return state(row(consult(doctor, str(req, "pno"), str(req, "pname"), String.valueOf(str(req, "type")))));
            }
            if ("getrecord".equals(act)) {
                return state(row(record(str(req, "id"))));
            }
            if ("upstatus".equals(act)) {
                record(str(req, "id")).addProperty("status", str(req, "sta"));
                return state(new JsonArray());
            }
            if ("uptotaltime".equals(act) || "end".equals(act)) {
                JsonObject record = record(str(req, "id"));
                record.addProperty("totalTime", str(req, "time"));
                if ("end".equals(act)) {
                    record.addProperty("status", "4");
                    // Past the minutes the fee holds, the overtime is owed: the record stays open until it is paid.
                    long over = Long.parseLong(str(req, "time")) / 60 - record.get("endOfTime").getAsLong();
                    if (over > 0) {
                        record.addProperty("outTimeText", "本次咨询超时" + over + "分钟，请补交超时费用");
                    }
                }
                return state(new JsonArray());
            }
            if ("del".equals(act)) {
                records.remove(record(str(req, "id")).get("id").getAsString());
                return state(new JsonArray());
            }
            if ("addorder".equals(act)) {
                // pay 9 takes the fee from the wallet at once; any other way (2: Alipay) stays unpaid.
                JsonObject record = record(str(req, "id"));
                double price = Double.parseDouble(str(record, "totalPrice"));
                String patient = String.valueOf(str(record, "patientNo"));
                boolean paid = "9".equals(str(req, "pay")) && balance(server.store, patient) >= price;
                if (paid) {
                    wallets.put(patient, wallets.getOrDefault(patient, 0d) - price);
                    if (record.remove("outTimeText") == null) { // paying the overtime closes the record
                        record.addProperty("status", "2");
                    }
                }
                order(server.store, record).addProperty("orderStatus", paid ? OrderDetailArea.PAID : OrderDetailArea.UNPAID);
                JsonObject order = new JsonObject();
                order.addProperty("logid", "ZX" + str(record, "id"));
                order.addProperty("state", paid ? "1" : "0");
                order.addProperty("remark", "在线咨询");
                order.addProperty("contents", str(record, "doctorName") + "医生咨询");
                order.addProperty("totalprice", str(record, "totalPrice"));
                return state(order);
            }
            if ("getuncom".equals(act)) {
                JsonArray rows = new JsonArray();
                for (JsonObject record : records.values()) {
                    if (String.valueOf(str(req, "pno")).equals(str(record, "patientNo"))
                            && (str(req, "type") == null || str(req, "type").equals(str(record, "type")))
                            && open(record)) {
                        rows.add(row(record));
                    }
                }
                return state(rows);
            }
            return null;
        }));
    }

    /** Refusals as the older consultation screens read them: {"state":0,"msg":..}. */
    private static BackendServer.Handler stated(BackendServer.Handler handler) {
        return req -> {
            try {
                return handler.handle(req);
            } catch (BackendServer.Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("state", 0);
                o.addProperty("msg", f.getMessage());
                return o;
            }
        };
    }

    /** The wallet: its seeded amount less what it paid, plus the paid recharges. */
    private double balance(Store store, String patientNo) {
        return wallets.getOrDefault(patientNo, 0d) + OldShopArea.paidRecharges(store, patientNo);
    }

    /** The consultation's order ("ZX" + id) in the one order store, made unpaid when first asked for. */
    private static JsonObject order(Store store, JsonObject record) {
        String no = "ZX" + str(record, "id");
        JsonObject order = store.find("orders", "orderNo", no);
        if (order == null) {
            order = new JsonObject();
            order.addProperty("typeId", "8");
            order.addProperty("orderNo", no);
            order.addProperty("id", no);
            order.addProperty("patientNo", str(record, "patientNo"));
            order.addProperty("patientName", str(record, "patientName"));
            order.addProperty("doctorName", str(record, "doctorName"));
            order.addProperty("orderStatus", OrderDetailArea.UNPAID);
            order.addProperty("orderAmount", str(record, "totalPrice"));
            order.addProperty("amount", str(record, "totalPrice"));
            order.addProperty("createDate", str(record, "createDate"));
            store.array("orders").add(order);
        }
        return order;
    }

    /** A new consultation (type 1 online, 2 revisit) of the patient with the doctor. */
    private JsonObject consult(JsonObject doctor, String patientNo, String patientName, String type) {
        String id = String.valueOf(ids.getAndIncrement());
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("imid", str(doctor, "imID"));
        record.addProperty("doctorID", str(doctor, "doctorId"));
        record.addProperty("doctorName", str(doctor, "doctorName"));
        record.addProperty("patientNo", patientNo);
        record.addProperty("patientName", patientName);
        record.addProperty("status", "0");
        record.addProperty("type", type);
        record.addProperty("content", "");
        record.addProperty("totalPrice", str(doctor, "endOfPrice"));
        for (String fee : new String[]{"endOfPrice", "endOfTime", "timeoutPrice", "timeoutTime"}) {
            record.add(fee, doctor.get(fee));
        }
        record.addProperty("totalTime", "0");
        record.addProperty("createDate", now());
        record.add("messages", new JsonArray());
        records.put(id, record);
        return record;
    }

    /** The uploaded files of a multipart call (BackendServer.request), as "name,name,". */
    private static String files(JsonObject req) {
        StringBuilder names = new StringBuilder();
        if (req.has("files")) {
            for (JsonElement e : req.getAsJsonArray("files")) {
                names.append(e.getAsString()).append(',');
            }
        }
        return names.toString();
    }

    /** The chat user ("u" + userId, as the logins give it) of the account holding the patient's card. */
    private static String chatUser(Store store, String patientNo) {
        for (Map.Entry<String, JsonArray> e : store.cards.entrySet()) {
            for (JsonElement card : e.getValue()) {
                if (String.valueOf(patientNo).equals(str(card.getAsJsonObject(), "ylzh"))) {
                    return "u" + e.getKey();
                }
            }
        }
        return null;
    }

    private JsonObject record(String id) throws BackendServer.Fail {
        JsonObject record = id == null ? null : records.get(id);
        if (record == null) {
            throw new BackendServer.Fail("1", "咨询记录不存在");
        }
        return record;
    }

    private static JsonObject message(JsonObject record, String type, String from, String fromName, String to, String toName, String contents) {
        JsonArray messages = record.getAsJsonArray("messages");
        JsonObject msg = new JsonObject();
        msg.addProperty("id", str(record, "id") + "-" + (messages.size() + 1));
        msg.addProperty("contents", contents);
        msg.addProperty("type", type);
        msg.addProperty("fromimid", from);
        msg.addProperty("fromname", fromName);
        msg.addProperty("toimid", to);
        msg.addProperty("toname", toName);
        msg.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        msg.addProperty("isread", "0");
        messages.add(msg);
        return msg;
    }

    /**
     * The messages before the time (the page-th page of size, counted from the newest) or after it
     * (the first size); oldest first.
     */
    private static JsonArray page(JsonArray messages, String direction, String time, int page, int size) {
        JsonArray found = new JsonArray();
        boolean after = "after".equals(direction);
        for (JsonElement e : messages) {
            int order = str(e.getAsJsonObject(), "createtime").compareTo(String.valueOf(time));
            if (time == null || (after ? order > 0 : order < 0)) {
                found.add(e);
            }
        }
        JsonArray result = new JsonArray();
        int from = after ? 0 : Math.max(0, found.size() - page * size);
        int to = after ? Math.min(size, found.size()) : Math.max(0, found.size() - (page - 1) * size);
        for (int i = from; i < to; i++) {
            result.add(found.get(i));
        }
        return result;
    }

    /** Not ended (4, unless its overtime is owed) nor given up (9). */
    private static boolean open(JsonObject record) {
        return (!"4".equals(str(record, "status")) || record.has("outTimeText")) && !"9".equals(str(record, "status"));
    }

    /** A doctor in the older lower-case form (ConsultDoctor). */
    private static JsonObject doctorRow(JsonObject doctor) {
        JsonObject row = new JsonObject();
        row.add("docid", doctor.get("docId"));
        row.add("doctorid", doctor.get("doctorId"));
        row.add("doctorname", doctor.get("doctorName"));
        row.add("duty", doctor.get("duty"));
        row.add("info", doctor.get("info"));
        row.add("imid", doctor.get("imID"));
        row.add("templateid", doctor.get("templateId"));
        row.addProperty("online", "在线");
        return row;
    }

    /** A record as the app reads it (ConsultRecord), without its messages. */
    private static JsonObject view(JsonObject record) {
        JsonObject view = record.deepCopy();
        view.remove("messages");
        return view;
    }

    /** A record in the older lower-case form (ConsultationRecordNew). */
    private static JsonObject row(JsonObject record) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : view(record).entrySet()) {
            row.add(e.getKey().toLowerCase(), e.getValue());
        }
        row.add("createtime", record.get("createDate"));
        row.add("outTimeText", record.get("outTimeText"));
        return row;
    }

    private static JsonObject state(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("msg", "");
        if (data.isJsonObject()) {
            JsonArray list = new JsonArray();
            list.add(data);
            data = list;
        }
        o.add("data", data);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
