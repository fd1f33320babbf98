package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.BackendServer.str;

/**
 * Backend stand-in area: the older screens' booking calls: hospitals' doctors by
 * department, disease type and day, a doctor's visits with the numbers left, booking, the booked
 * registrations of a patient and their cancelling, scores and evaluations. It works on the same
 * rows as AppointmentArea: the seed's doctors and their shifts, and a booking is that area's
 * registration order (its checks, its number taken); departments, disease types and evaluations
 * come from seed_oldbooking.json.
 */
public class OldBookingArea implements BackendServer.Area {

    private BackendServer server;
    private Store store;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        store = server.store;
        store.load("seed_oldbooking.json");
        server.service("/Service/KouXiaoEr/DoctorList.aspx", this::doctorList);
        // The newer booking screens of the older generation (bespesk): /main codes.
        server.code("app.getDoctorList", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("doctors")) {
                list.add(doctor(e.getAsJsonObject()));
            }
            return list;
        });
        server.code("app.getAppointmentRegistration", req -> {
            String date = str(req, "date") == null ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : str(req, "date");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("doctors")) {
                JsonObject doctor = doctor(e.getAsJsonObject());
                JsonObject schedule = schedule(str(doctor, "doctorNo"));
                JsonArray periods = new JsonArray();
                boolean here = str(e.getAsJsonObject(), "orgId").equals(str(req, "orgId"));
                for (JsonElement p : schedule.getAsJsonArray("appointmentDetailList")) {
                    JsonObject period = p.getAsJsonObject();
                    if (date.equals(str(period, "date")) && str(period, "orgId").equals(str(req, "orgId"))) {
                        periods.add(period);
                        here = true;
                    }
                }
                if (here) {
                    doctor.add("appointmentDetailList", periods);
                    doctor.addProperty("rest", periods.size() == 0);
                    list.add(doctor);
                }
            }
            return list;
        });
        server.service("/Service/KouXiaoEr/DepartmentList.aspx", req -> rows(types("oldDepartments")));
        server.service("/Service/KouXiaoEr/DeaseTypeList.aspx", req -> rows(types("oldDiseaseTypes")));
        server.service("/Service/doctor.ashx", req -> {
            if (!"doctorinfo".equals(str(req, "act"))) {
                return null;
            }
            JsonObject doctor = store.find("doctors", "doctorId", String.valueOf(str(req, "doctorid")));
            JsonObject reply = new JsonObject();
            reply.addProperty("state", doctor == null ? 0 : 1);
            reply.addProperty("msg", doctor == null ? "医生不存在" : "");
            JsonArray data = new JsonArray();
            if (doctor != null) {
                JsonObject info = new JsonObject();
                info.addProperty("doctorid", str(doctor, "doctorId"));
                info.addProperty("doctorname", str(doctor, "doctorName"));
                info.addProperty("duty", str(doctor, "duty"));
                info.addProperty("departmentname", str(doctor, "groupname"));
                info.addProperty("info", str(doctor, "info"));
                data.add(info);
            }
            reply.add("data", data);
            return reply;
        });
        server.service("/Service/KouXiaoEr/ScoreInfo.aspx", req -> {
            JsonArray rows = new JsonArray();
            JsonArray evaluations = evaluations(str(req, "docno"));
            if (evaluations.size() > 0) {
                double fwtd = 0, zlxg = 0;
                for (JsonElement e : evaluations) {
                    fwtd += e.getAsJsonObject().get("pj_fwtd").getAsDouble();
                    zlxg += e.getAsJsonObject().get("pj_zlxg").getAsDouble();
                }
                JsonObject score = new JsonObject();
                score.addProperty("ysbm", str(req, "docno"));
                score.addProperty("fwtd", String.valueOf(fwtd / evaluations.size()));
                score.addProperty("zlxg", String.valueOf(zlxg / evaluations.size()));
                score.addProperty("fzys", String.valueOf(evaluations.size()));
                rows.add(score);
            }
            return rows(rows);
        });
        server.service("/Service/GetEvaluationList.ashx", req -> {
            if (str(req, "docno") == null) {
                return null;
            }
            JsonArray all = evaluations(str(req, "docno"));
            int size = Math.max(1, BackendServer.num(req, "pagesize", 10));
            int page = Math.max(1, BackendServer.num(req, "pageIndex", 1));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                rows.add(all.get(i));
            }
            JsonObject reply = rows(rows);
            reply.addProperty("results", all.size());
            return reply;
        });
        server.service("/Service/KouXiaoEr/YuYueGuaHao.aspx", this::book);
        // The times of a doctor's half-day (special booking): one an hour, the half-day's numbers shared out.
        server.service("/Service/JZSJDYYHandler.ashx", req -> {
            if (!"get".equals(str(req, "act"))) {
                return null;
            }
            JsonArray times = new JsonArray();
            for (JsonElement e : visits(str(req, "DoctorId"), str(req, "JzDate"))) {
                JsonObject visit = e.getAsJsonObject();
                if (!str(visit, "swxw").equals(str(req, "ScheduleId"))) {
                    continue;
                }
                JsonObject shift = null;
                for (JsonElement sh : store.seed.getAsJsonObject("appointment").getAsJsonArray("shifts")) {
                    if (str(sh.getAsJsonObject(), "doctorId").equals(str(req, "DoctorId")) && str(sh.getAsJsonObject(), "showName").equals(str(visit, "swxw"))) {
                        shift = sh.getAsJsonObject();
                    }
                }
                int from = minutes(str(shift, "startTime")), to = minutes(str(shift, "endTime"));
                int count = (to - from + 59) / 60, quota = shift.get("quota").getAsInt();
                int left = visit.get("sysl").getAsInt();
                for (int i = 0; i < count; i++) {
                    int sl = quota / count + (i < quota % count ? 1 : 0);
                    int taken = Math.min(sl, quota - left);
                    left += taken;
                    JsonObject time = new JsonObject();
                    time.addProperty("id", str(req, "DoctorId") + "-" + str(req, "JzDate") + "-" + shift.get("shift").getAsString() + "-" + i);
                    time.addProperty("jzrq", str(req, "JzDate"));
                    time.addProperty("kssj", str(req, "JzDate") + " " + clock(from + 60 * i) + ":00");
                    time.addProperty("jssj", str(req, "JzDate") + " " + clock(Math.min(to, from + 60 * (i + 1))) + ":00");
                    time.addProperty("sl", String.valueOf(sl));
                    time.addProperty("sysl", String.valueOf(sl - taken));
                    times.add(time);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("state", times.size() > 0 ? 1 : 0);
            reply.add("data", times);
            return reply;
        });
        server.service("/Service/Hint.ashx", req -> {
            String text = str(store.seed.getAsJsonObject("oldBookingHints"), String.valueOf(str(req, "Name")));
            if (text == null) {
                return null;
            }
            JsonArray rows = new JsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("keyvalue", text);
            rows.add(row);
            return rows(rows);
        });
        server.service("/Service/KouXiaoEr/YuYueInfoList.aspx", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if ("2".equals(str(o, "typeId")) && String.valueOf(str(req, "patientno")).equals(str(o, "patientNo"))
                        && o.get("orderStatus").getAsInt() != OrderDetailArea.CANCELLED) {
                    rows.add(record(o));
                }
            }
            return OldAccountArea.page(rows, BackendServer.num(req, "pageindex", 1), BackendServer.num(req, "pagesize", 10));
        });
        server.service("/Service/UserServerkxer.aspx", req -> {
            if (!"cancel".equals(str(req, "type"))) {
                return null;
            }
            JsonObject cancel = new JsonObject();
            cancel.addProperty("id", str(req, "bookid"));
            server.handler("app.cancelRegistration").handle(cancel);
            return server.reply(true, "取消成功", null);
        });
    }

    /**
     * The doctors' list in its four forms: one doctor's visits (type=detail), the doctors of a
     * department (method 1) or disease type (method 2), the visits of a day (clinicdate, narrowed
     * by OrgID and DepID, or to docno's group), or every doctor.
     */
    private Object doctorList(JsonObject req) throws BackendServer.Fail {
        JsonArray rows = new JsonArray();
        String date = str(req, "clinicdate");
        if ("detail".equals(str(req, "type"))) {
            rows = visits(str(req, "docno"), null);
        } else if (req.has("method")) {
            String list = "1".equals(str(req, "method")) ? "oldDepartments" : "oldDiseaseTypes";
            String id = "1".equals(str(req, "method")) ? "DepartmentId" : "DiseaseTypeId";
            JsonObject type = store.find(list, id, String.valueOf(str(req, "recommendid")));
            for (JsonElement d : type == null ? new JsonArray() : type.getAsJsonArray("doctors")) {
                rows.add(row(store.find("doctors", "doctorId", d.getAsString())));
            }
        } else {
            // group: the doctors of docno's group (同组医生)
            JsonObject same = req.has("group") ? store.find("doctors", "doctorId", String.valueOf(str(req, "docno"))) : null;
            for (JsonElement e : store.array("doctors")) {
                JsonObject doctor = e.getAsJsonObject();
                if (req.has("group") && (same == null || !str(same, "groupname").equals(str(doctor, "groupname")))) {
                    continue;
                }
                if (date == null) {
                    rows.add(row(doctor));
                } else if (!req.has("DepID") || String.valueOf(str(req, "DepID")).equals(department(str(doctor, "doctorId")))) {
                    for (JsonElement v : visits(str(doctor, "doctorId"), date)) {
                        String org = str(req, "OrgID");
                        if (org == null || org.isEmpty() || "-1".equals(org) || org.equals(str(v.getAsJsonObject(), "orgid"))) {
                            rows.add(v);
                        }
                    }
                }
            }
        }
        int size = BackendServer.num(req, "pagesize", 0);
        if (size > 0) {
            int page = Math.max(1, BackendServer.num(req, "cpage", 1));
            JsonArray part = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                part.add(rows.get(i));
            }
            JsonObject reply = rows(part);
            reply.addProperty("results", rows.size());
            return reply;
        }
        return rows(rows);
    }

    /** A doctor's visits over the bookable days (or on one date), each with its numbers left. */
    private JsonArray visits(String doctorNo, String date) throws BackendServer.Fail {
        JsonArray visits = new JsonArray();
        for (JsonElement e : schedule(doctorNo).getAsJsonArray("appointmentDetailList")) {
            JsonObject period = e.getAsJsonObject();
            if (date != null && !date.equals(str(period, "date"))) {
                continue;
            }
            JsonObject visit = row(store.find("doctors", "doctorId", doctorNo));
            visit.addProperty("jzrq", str(period, "date"));
            visit.addProperty("swxw", str(period, "showName"));
            visit.addProperty("kssj", str(period, "date") + " " + str(period, "startTime") + ":00");
            visit.addProperty("jssj", str(period, "date") + " " + str(period, "endTime") + ":00");
            visit.addProperty("sysl", period.get("remainQuantity").getAsInt());
            visit.addProperty("orgid", str(period, "orgId"));
            visit.addProperty("orgName", str(period, "orgName"));
            visits.add(visit);
        }
        return visits;
    }

    /** AppointmentArea's schedule of the doctor: its periods over the bookable days. */
    private JsonObject schedule(String doctorNo) throws BackendServer.Fail {
        JsonObject req = new JsonObject();
        req.addProperty("doctorNo", doctorNo);
        return (JsonObject) server.handler("app.getDoctorRegistrationInfo").handle(req);
    }

    /** A doctor as the bespesk screens read one (DoctorNewInfoBean, DoctorAppointmentDetati). */
    private static JsonObject doctor(JsonObject seed) {
        JsonObject d = new JsonObject();
        d.addProperty("doctorNo", str(seed, "doctorId"));
        d.addProperty("doctorName", str(seed, "doctorName"));
        d.addProperty("groupName", str(seed, "groupname"));
        d.addProperty("resume", str(seed, "info"));
        return d;
    }

    /** A doctor as the older screens' AppointmentBean reads one. */
    private JsonObject row(JsonObject doctor) {
        JsonObject row = new JsonObject();
        row.addProperty("ysbm", str(doctor, "doctorId"));
        row.addProperty("DoctorId", str(doctor, "doctorId"));
        row.addProperty("DocId", str(doctor, "doctorId"));
        row.addProperty("DoctorName", str(doctor, "doctorName"));
        row.addProperty("Duty", str(doctor, "duty"));
        row.addProperty("Info", str(doctor, "info"));
        row.addProperty("DepartmentName", str(doctor, "groupname"));
        row.addProperty("groupname", str(doctor, "groupname"));
        row.addProperty("depid", department(str(doctor, "doctorId")));
        row.addProperty("orgid", str(doctor, "orgId"));
        return row;
    }

    private String department(String doctorId) {
        for (JsonElement e : store.array("oldDepartments")) {
            if (e.getAsJsonObject().getAsJsonArray("doctors").toString().contains("\"" + doctorId + "\"")) {
                return str(e.getAsJsonObject(), "DepartmentId");
            }
        }
        return "";
    }

    /**
     * Books the patient on the doctor's half-day (number = its name) through the registration
     * of AppointmentArea; the reply's Msg holds the new order in brackets.
     */
    private Object book(JsonObject req) throws BackendServer.Fail {
        JsonObject registration = new JsonObject();
        registration.addProperty("patientNo", str(req, "patientno"));
        registration.addProperty("doctorNo", str(req, "docno"));
        registration.addProperty("date", str(req, "date"));
        for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("shifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (str(shift, "doctorId").equals(str(req, "docno")) && str(shift, "showName").equals(str(req, "number"))) {
                registration.addProperty("shift", str(shift, "shift"));
            }
        }
        if (!registration.has("shift")) {
            throw new BackendServer.Fail("1", "该医生此时段不出诊");
        }
        String orderNo = (String) server.handler("app.appointmentRegistration").handle(registration);
        JsonObject booked = new JsonObject();
        booked.addProperty("kxerOrderId", orderNo);
        return server.reply(true, "[" + booked + "]", null);
    }

    /** A registration order as a booking record (HospitalRegisterBean): paid (1) or not (0). */
    private JsonObject record(JsonObject order) {
        JsonObject r = new JsonObject();
        r.addProperty("LogId", str(order, "orderNo"));
        r.addProperty("ShareOrderId", str(order, "orderNo"));
        r.addProperty("DoctorName", str(order, "doctorName"));
        r.addProperty("DocId", str(order, "doctorNo"));
        r.addProperty("DepartmentName", str(order, "deptName"));
        r.addProperty("PatientNo", str(order, "patientNo"));
        r.addProperty("State", order.get("orderStatus").getAsInt() == OrderDetailArea.PAID ? 1 : 0);
        r.addProperty("OrderTime", str(order, "orderTime"));
        r.addProperty("seedoctortime", str(order, "seeDoctorTime"));
        r.addProperty("jzsj", str(order, "visitShift"));
        r.addProperty("ghxh", str(order, "registrationNo"));
        r.addProperty("TotalPrice", str(order, "orderAmount"));
        return r;
    }

    private JsonArray evaluations(String doctorNo) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("oldEvaluations")) {
            if (str(e.getAsJsonObject(), "ysbm").equals(doctorNo)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Departments or disease types, without their doctors. */
    private JsonArray types(String name) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array(name)) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            type.remove("doctors");
            list.add(type);
        }
        return list;
    }

    private static int minutes(String clock) {
        return Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3, 5));
    }

    private static String clock(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The older lists' reply: {"results":n,"rows":[...]}. */
    private static JsonObject rows(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("results", rows.size());
        reply.add("rows", rows);
        return reply;
    }
}
