/*
 * Serves the booking endpoints from the store's seed. A shift's numbers left are its quota minus
 * the live registration orders that match its doctor, shift and date, so book, period and the
 * listings all read the same count. register must run first, because it sets store. Bookings,
 * orders made from recommendations, and cancellations change the shared orders and booked arrays
 * in place.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: booking a registration. Hospitals, doctors and each
 * doctor's weekly shifts come from the seed ("hospitals", "doctors", "appointment"); the dates
 * are the server's next fourteen days. A booking is a registration order (typeId 2, unpaid) in
 * the seed's "orders", so it shows in the order screens, and it takes one number off its shift.
 */
public class AppointmentArea implements BackendServer.Area {

    static final int DAYS = 14;
    static final List<String> SHIFT_ORDER = Arrays.asList("AM", "PM", "NIGHT");

    private Store store;
    /** Registrations are numbered (the older screens' BespeakBean.id is an int). */
    private final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger(100000);

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.path("/common/api/getOrganizations", ex -> {
            JsonObject resp = new JsonObject();
            resp.addProperty("code", "0");
            resp.addProperty("msg", "success");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("hospitals")) {
                list.add(hospital(e.getAsJsonObject()));
            }
            resp.add("data", list);
            BackendServer.send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.code("app.getServerTime", req -> {
            JsonObject time = new JsonObject();
            time.addProperty("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return time;
        });
        server.code("app.getAppointRegDoctorList", req -> {
            String search = str(req, "search");
            List<String> levels = search == null || search.isEmpty() ? null : Arrays.asList(search.split(","));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("doctors")) {
                JsonObject doctor = doctor(e.getAsJsonObject());
                if (levels == null || levels.contains(str(doctor, "honorTitleLevel"))) {
                    list.add(doctor);
                }
            }
            return list;
        });
        server.code("app.getAppointRegV2", req -> {
            String orgId = str(req, "orgId");
            String date = str(req, "date");
            JsonArray result = new JsonArray();
            for (String type : SHIFT_ORDER) {
                JsonArray doctors = new JsonArray();
                String showName = null;
                for (JsonElement e : shifts()) {
                    JsonObject shift = e.getAsJsonObject();
                    // bookable depends only on date here, so a date out of range yields no groups
                    // at all; each group's showName comes from the last matching shift of that
                    // type.
                    if (!type.equals(str(shift, "shift")) || !str(shift, "orgId").equals(orgId) || !bookable(date)) {
                        continue;
                    }
                    showName = str(shift, "showName");
                    JsonObject doctor = doctor(store.find("doctors", "doctorId", str(shift, "doctorId")));
                    JsonArray sources = new JsonArray();
                    JsonObject period = period(shift, date);
                    period.remove("orgId"); // a number in this list's entity; the request names the hospital
                    sources.add(period);
                    doctor.add("numSources", sources);
                    doctors.add(doctor);
                }
                if (doctors.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("type", type);
                    group.addProperty("showName", showName);
                    group.add("data", doctors);
                    result.add(group);
                }
            }
            return result;
        });
        server.code("app.getDoctorRegistrationInfo", req -> {
            JsonObject seed = store.find("doctors", "doctorId", str(req, "doctorNo"));
            if (seed == null) {
                throw new BackendServer.Fail("1", "医生不存在");
            }
            JsonObject detail = doctor(seed);
            detail.addProperty("resume", str(seed, "info"));
            // the stored evaluations: their service scores' sum and count (the screens divide them)
            double score = 0;
            int count = 0;
            for (JsonElement e : store.array("oldEvaluations")) {
                if (str(e.getAsJsonObject(), "ysbm").equals(str(seed, "doctorId"))) {
                    score += e.getAsJsonObject().get("pj_fwtd").getAsDouble();
                    count++;
                }
            }
            detail.addProperty("serviceAttitudeScore", score);
            detail.addProperty("serviceAttitudeQuantity", count);
            JsonArray periods = new JsonArray();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < DAYS; i++, day.add(Calendar.DATE, 1)) {
                String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
                for (JsonElement e : shifts()) {
                    if (str(e.getAsJsonObject(), "doctorId").equals(str(seed, "doctorId"))) {
                        periods.add(period(e.getAsJsonObject(), date));
                    }
                }
            }
            detail.add("appointmentDetailList", periods);
            return detail;
        });
        server.code("app.getAppointmentRegistration", req -> {
            // The hospital's doctors on duty that day, each with the shift's numbers left.
            JsonArray list = new JsonArray();
            String date = str(req, "date");
            for (JsonElement e : shifts()) {
                JsonObject shift = e.getAsJsonObject();
                if (str(shift, "orgId").equals(str(req, "orgId")) && bookable(date)) {
                    JsonObject row = doctor(store.find("doctors", "doctorId", str(shift, "doctorId")));
                    JsonObject period = period(shift, date);
                    for (String f : new String[]{"shift", "showName", "orgName"}) {
                        row.add(f, period.get(f));
                    }
                    period.remove("orgId"); // a number in this list's entity; the request names the hospital
                    JsonArray periods = new JsonArray();
                    periods.add(period);
                    row.add("appointmentDetailList", periods);
                    list.add(row);
                }
            }
            return list;
        });
        server.code("app.appointmentRegistration", this::book);
        // The handler registered under this code so far is fetched before code replaces it;
        // requests without recommend=true are passed on to it.
        BackendServer.Handler orderDetail = server.handler("app.getRegistrationDetail");
        server.code("app.getRegistrationDetail", req -> {
            if (!"true".equals(str(req, "recommend"))) {
                return orderDetail.handle(req);
            }
            if (req.has("userId")) {
                JsonArray tips = new JsonArray();
                JsonArray cards = store.cards.get(String.valueOf(str(req, "userId")));
                for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("recommended")) {
                    JsonObject tip = tip(e.getAsJsonObject());
                    // A tip is kept when its patientNo appears in quotes anywhere in the user's
                    // cards JSON, which is a text match rather than a match on a field.
                    if (tip != null && cards != null && cards.toString().contains("\"" + str(tip, "patientNo") + "\"")) {
                        tips.add(tip);
                    }
                }
                return tips;
            }
            for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("recommended")) {
                JsonObject tip = tip(e.getAsJsonObject());
                if (tip != null && str(tip, "patientNo").equals(str(req, "patientNo"))) {
                    return tip;
                }
            }
            throw new BackendServer.Fail("1", "暂无推荐挂号");
        });
        // My appointments (physiotherapy): projects still to book, and booked ones to page and cancel.
        server.code("app.getWaitYuyueV2", req -> {
            JsonArray patients = new JsonArray();
            JsonArray cards = store.cards.get(String.valueOf(str(req, "userId")));
            for (JsonElement c : cards == null ? new JsonArray() : cards) {
                JsonObject patient = new JsonObject();
                patient.addProperty("patientNo", str(c.getAsJsonObject(), "ylzh"));
                patient.addProperty("patientName", str(c.getAsJsonObject(), "xm"));
                JsonArray projects = new JsonArray();
                for (JsonElement e : yuyue("waitProjects")) {
                    if (str(e.getAsJsonObject(), "patientNo").equals(str(patient, "patientNo"))) {
                        projects.add(e);
                    }
                }
                patient.add("list", projects);
                patients.add(patient);
            }
            return patients;
        });
        server.code("app.getAlreadyYuyue", req -> {
            JsonArray cards = store.cards.get(String.valueOf(str(req, "userId")));
            JsonArray all = new JsonArray();
            for (JsonElement e : yuyue("booked")) {
                String patientNo = str(e.getAsJsonObject(), "patientNo");
                if (patientNo.equals(str(req, "patientNo")) || (cards != null && cards.toString().contains("\"" + patientNo + "\""))) {
                    all.add(e);
                }
            }
            int size = Math.max(1, BackendServer.num(req, "size", 10));
            int current = Math.max(1, BackendServer.num(req, "current", 1));
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                page.add(all.get(i));
            }
            JsonObject content = new JsonObject();
            content.add("list", page);
            content.addProperty("pages", (all.size() + size - 1) / size);
            return content;
        });
        server.code("app.wechat.stopYuyue", req -> {
            JsonArray booked = yuyue("booked");
            for (int i = 0; i < booked.size(); i++) {
                if (str(booked.get(i).getAsJsonObject(), "id").equals(str(req, "id"))) {
                    booked.remove(i);
                    return "";
                }
            }
            throw new BackendServer.Fail("1", "预约不存在");
        });
        server.code("app.addRegistrationOrder", req -> {
            JsonObject seed = store.find("orders", "id", String.valueOf(str(req, "registrationId")));
            if (seed != null) {
                return str(seed, "orderNo");
            }
            for (JsonElement e : store.seed.getAsJsonObject("appointment").getAsJsonArray("recommended")) {
                JsonObject tip = tip(e.getAsJsonObject());
                if (tip != null && str(tip, "id").equals(str(req, "registrationId"))) {
                    JsonObject order = tip.deepCopy();
                    order.addProperty("typeId", "2");
                    order.addProperty("orderNo", "GH" + System.currentTimeMillis() + store.array("orders").size());
                    order.addProperty("orderStatus", OrderDetailArea.UNPAID);
                    order.addProperty("orderAmount", str(tip, "amount"));
                    order.addProperty("registrationTime", str(tip, "seeDoctorTime"));
                    order.addProperty("visitShift", str(tip, "showName"));
                    order.addProperty("deptName", str(tip, "dept"));
                    store.array("orders").add(order);
                    return str(order, "orderNo");
                }
            }
            throw new BackendServer.Fail("1", "推荐挂号不存在");
        });
    }

    /**
     * A recommended registration at a discount, dated tomorrow, while it may still be taken: not
     * yet paid and not cancelled (its order, once made, has the recommendation's id).
     */
    private JsonObject tip(JsonObject seed) {
        JsonObject tip = seed.deepCopy();
        JsonObject order = store.find("orders", "id", str(seed, "id"));
        if (order != null) {
            if (order.get("orderStatus").getAsInt() != OrderDetailArea.UNPAID) {
                return null;
            }
            tip.addProperty("orderNo", str(order, "orderNo"));
        }
        Calendar day = Calendar.getInstance();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // discountendtime is exactly 24 hours from now, while seeDoctorTime is tomorrow's calendar
        // date.
        tip.addProperty("discountendtime", time.format(new Date(day.getTimeInMillis() + 24 * 3600 * 1000L)));
        day.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        tip.addProperty("seeDoctorTime", date);
        // Keeps MM-dd from the yyyy-MM-dd date.
        tip.addProperty("seeDoctorShortTime", date.substring(5));
        tip.addProperty("startTime", date + " " + str(seed, "startTime") + ":00");
        tip.addProperty("endTime", date + " " + str(seed, "endTime") + ":00");
        return tip;
    }

    /** Books the patient on the doctor's shift that day: a new unpaid registration order. */
    private Object book(JsonObject req) throws BackendServer.Fail {
        String patientNo = str(req, "patientNo");
        String date = str(req, "date");
        JsonObject shift = null;
        // When several shifts match the doctor and shift, the last one is used.
        for (JsonElement e : shifts()) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "doctorId").equals(str(req, "doctorNo")) && str(s, "shift").equals(str(req, "shift"))) {
                shift = s;
            }
        }
        JsonObject patient = patient(patientNo);
        if (shift == null) {
            throw new BackendServer.Fail("1", "该医生此时段不出诊");
        }
        if (patient == null) {
            throw new BackendServer.Fail("1", "就诊人不存在");
        }
        if (!bookable(date)) {
            throw new BackendServer.Fail("1", "不在可预约日期内");
        }
        if (remain(shift, date) <= 0) {
            throw new BackendServer.Fail("1", "号源已满");
        }
        for (JsonObject order : bookings(shift, date)) {
            if (patientNo.equals(str(order, "patientNo"))) {
                throw new BackendServer.Fail("1", "该就诊人已预约此号源");
            }
        }
        JsonObject doctor = store.find("doctors", "doctorId", str(shift, "doctorId"));
        JsonObject org = store.find("hospitals", "id", str(shift, "orgId"));
        // With two live bookings already on this shift and date, this order gets number 3.
        int seq = bookings(shift, date).size() + 1;
        String orderNo = "GH" + System.currentTimeMillis() + store.array("orders").size();
        JsonObject order = new JsonObject();
        order.addProperty("typeId", "2");
        order.addProperty("orderNo", orderNo);
        order.addProperty("id", String.valueOf(ids.incrementAndGet())); // an int, as BespeakBean.id is
        order.addProperty("orderTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        order.addProperty("patientName", str(patient, "xm"));
        order.addProperty("patientNo", patientNo);
        order.addProperty("orderStatus", OrderDetailArea.UNPAID);
        for (String amount : new String[]{"orderAmount", "amount", "originAmount"}) {
            order.addProperty(amount, str(shift, "fee"));
        }
        order.addProperty("discount", "0.00");
        order.addProperty("doctorNo", str(doctor, "doctorId"));
        order.addProperty("doctorName", str(doctor, "doctorName"));
        order.addProperty("deptName", str(doctor, "groupname"));
        order.addProperty("orgName", org == null ? null : str(org, "name"));
        order.addProperty("orgId", Integer.parseInt(str(shift, "orgId").substring(3))); // numbered, as the app's entities hold it (1 is org1)
        order.addProperty("shift", str(shift, "shift"));
        order.addProperty("registrationTime", date);
        order.addProperty("seeDoctorTime", date);
        order.addProperty("seeDoctorShortTime", str(shift, "startTime") + "-" + str(shift, "endTime"));
        order.addProperty("visitShift", str(shift, "showName"));
        order.addProperty("showName", str(shift, "showName"));
        order.addProperty("startTime", date + " " + str(shift, "startTime") + ":00");
        order.addProperty("endTime", date + " " + str(shift, "endTime") + ":00");
        order.addProperty("registrationNo", String.valueOf(seq));
        order.addProperty("queueSeq", String.valueOf(seq));
        order.addProperty("registrationCategory", str(doctor, "duty"));
        store.array("orders").add(order);
        return orderNo;
    }

    private JsonArray yuyue(String name) {
        return store.seed.getAsJsonObject("appointment").getAsJsonArray(name);
    }

    private JsonArray shifts() {
        return store.seed.getAsJsonObject("appointment").getAsJsonArray("shifts");
    }

    /** A date from today to the last of the fourteen days. */
    static boolean bookable(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            Date day = format.parse(date);
            Calendar today = Calendar.getInstance();
            // first and last are re-parsed from formatted text, so both fall at midnight; with
            // DAYS at 14, today plus 13 days is the last bookable date.
            Date first = format.parse(format.format(today.getTime()));
            today.add(Calendar.DATE, DAYS - 1);
            Date last = format.parse(format.format(today.getTime()));
            return !day.before(first) && !day.after(last);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** The live bookings of a shift that day (cancelled and refunded ones give their number back). */
    private List<JsonObject> bookings(JsonObject shift, String date) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : store.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("orderStatus").getAsInt();
            if ("2".equals(str(o, "typeId")) && str(shift, "doctorId").equals(str(o, "doctorNo"))
                    && str(shift, "shift").equals(str(o, "shift")) && date.equals(str(o, "registrationTime"))
                    && status != OrderDetailArea.CANCELLED && status != -9) {
                list.add(o);
            }
        }
        return list;
    }

    private int remain(JsonObject shift, String date) {
        // With a quota of 20 and 3 live bookings, 17 remain.
        return shift.get("quota").getAsInt() - bookings(shift, date).size();
    }

    private JsonObject patient(String patientNo) {
        for (JsonArray cards : store.cards.values()) {
            for (JsonElement e : cards) {
                if (patientNo != null && patientNo.equals(str(e.getAsJsonObject(), "ylzh"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject hospital(JsonObject seed) {
        JsonObject h = new JsonObject();
        h.addProperty("id", str(seed, "id"));
        h.addProperty("name", str(seed, "name"));
        h.addProperty("fullName", str(seed, "name"));
        h.addProperty("xxdz", str(seed, "address"));
        h.addProperty("areaName", str(seed, "areaName"));
        h.addProperty("wd", str(seed, "wd"));
        h.addProperty("jd", str(seed, "jd"));
        h.addProperty("ll_early", str(seed, "ll_early"));
        h.addProperty("ll_night", str(seed, "ll_night"));
        h.addProperty("express", str(seed, "express")); // asked for in attributeFields: delivery of recipes
        return h;
    }

    private JsonObject doctor(JsonObject seed) {
        JsonObject d = new JsonObject();
        d.addProperty("doctorNo", str(seed, "doctorId"));
        d.addProperty("doctorName", str(seed, "doctorName"));
        d.addProperty("groupName", str(seed, "groupname"));
        d.addProperty("honorTitle", str(seed, "duty"));
        JsonElement level = store.seed.getAsJsonObject("appointment").getAsJsonObject("levels").get(str(seed, "doctorId"));
        d.addProperty("honorTitleLevel", level == null ? null : level.getAsString());
        return d;
    }

    /** One bookable period: the shift on that date with its numbers left. */
    private JsonObject period(JsonObject shift, String date) {
        JsonObject doctor = store.find("doctors", "doctorId", str(shift, "doctorId"));
        JsonObject org = store.find("hospitals", "id", str(shift, "orgId"));
        JsonObject p = new JsonObject();
        p.addProperty("date", date);
        p.addProperty("orgId", str(shift, "orgId"));
        p.addProperty("orgName", org == null ? null : str(org, "name"));
        p.addProperty("doctorNo", str(doctor, "doctorId"));
        p.addProperty("doctorName", str(doctor, "doctorName"));
        p.addProperty("shift", str(shift, "shift"));
        p.addProperty("showName", str(shift, "showName"));
        p.addProperty("startTime", str(shift, "startTime"));
        p.addProperty("endTime", str(shift, "endTime"));
        p.addProperty("remainQuantity", remain(shift, date));
        p.addProperty("endRegistration", false);
        p.addProperty("tempStop", false);
        return p;
    }
}
