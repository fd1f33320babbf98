package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: signed services, a monthly service paid by bank-card
 * deduction (products in seed_sign.json). A debit card is checked (length, Luhn digit, a known
 * bank's card number prefix; a number of another length is refused), signing with it sends an SMS code to the card's phone, and the code
 * signs the patients up and binds the card to the user. Each month's deduction is a payment: it
 * answers unpaid. Signed services are listed, cancelled (with the card unbound on request) and
 * listed again as cancelled.
 */
public class SignServiceArea implements BackendServer.Area {

    public static final int PENDING = 0, SIGNED = 1, CANCELLED = 2;

    /** Each patient's signing of a service: id, orderNo, serviceId, patientNo, userId, bankCardId, state. */
    private final List<JsonObject> signings = new CopyOnWriteArrayList<>();
    /** bankCardId -> the card (cardNo, bankName, cardType, certName, phone, userId, bound). */
    private final Map<String, JsonObject> bankCards = new ConcurrentHashMap<>();
    /** orderNo -> the month's deduction (amount, state 0 unpaid / 1 paid, errMsg). */
    private final Map<String, JsonObject> deductions = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_sign.json");
        server.code("app.getProduct", req -> {
            JsonObject product = store.find("signProducts", "type", String.valueOf(str(req, "type")));
            if (product == null) {
                throw new BackendServer.Fail("1", "服务不存在");
            }
            return product;
        });
        server.code("app.getProductById", req -> product(str(req, "id")));
        server.code("app.getAlreadyPayServicePatient", req -> {
            JsonObject product = product(str(req, "serviceId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.cards.getOrDefault(String.valueOf(str(req, "userId")), new JsonArray())) {
                JsonObject card = e.getAsJsonObject();
                JsonObject patient = new JsonObject();
                patient.addProperty("patientNo", str(card, "ylzh"));
                patient.addProperty("patientName", str(card, "xm"));
                patient.addProperty("birthday", str(card, "csrq"));
                patient.addProperty("serviceId", str(product, "id"));
                patient.addProperty("serviceName", str(product, "name"));
                patient.addProperty("state", signing(str(card, "ylzh"), str(product, "id")) == null ? 0 : 1);
                list.add(patient);
            }
            return list;
        });
        server.code("app.getBankCards", req -> {
            for (JsonObject card : bankCards.values()) {
                if (card.get("bound").getAsBoolean() && str(card, "userId").equals(str(req, "userId"))) {
                    return card;
                }
            }
            return null;
        });
        server.code("app.validateCard", req -> {
            // A number of another length than a bank card's is refused, not checked.
            if (!String.valueOf(str(req, "cardNo")).matches("\\d{16,19}")) {
                throw new BackendServer.Fail("1", "银行卡号格式不正确");
            }
            return check(str(req, "cardNo"));
        });
        server.code("app.payMonthlyService", this::sign);
        server.code("app.getMonthlyService", req -> {
            if (str(req, "recordId") != null) {
                return project(find(str(req, "recordId")));
            }
            // The user's patients with their signed services.
            Map<String, JsonObject> patients = new java.util.LinkedHashMap<>();
            for (JsonObject s : signings) {
                if (s.get("state").getAsInt() == SIGNED && str(s, "userId").equals(str(req, "userId"))) {
                    JsonObject patient = patients.computeIfAbsent(str(s, "patientNo"), k -> {
                        JsonObject p = new JsonObject();
                        p.addProperty("patientNo", k);
                        p.addProperty("patientName", str(s, "patientName"));
                        p.add("list", new JsonArray());
                        return p;
                    });
                    patient.getAsJsonArray("list").add(project(s));
                }
            }
            JsonArray list = new JsonArray();
            patients.values().forEach(list::add);
            return list;
        });
        server.code("app.getAlreadyCancelMonthlyService", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : signings) {
                if (s.get("state").getAsInt() == CANCELLED && str(s, "userId").equals(str(req, "userId"))) {
                    JsonObject record = new JsonObject();
                    for (String f : new String[]{"id", "patientName", "serviceName", "startTime", "nextTime"}) {
                        record.add(f, s.get(f));
                    }
                    list.add(record);
                }
            }
            return list;
        });
        server.code("app.getServicePayRecord", req -> {
            if (str(req, "orderNo") != null) {
                JsonObject deduction = deductions.get(str(req, "orderNo"));
                if (deduction == null) {
                    throw new BackendServer.Fail("1", "扣费记录不存在");
                }
                return deduction;
            }
            JsonArray list = new JsonArray();
            JsonObject s = find(str(req, "signId"));
            if (deductions.containsKey(str(s, "orderNo"))) {
                list.add(deductions.get(str(s, "orderNo")));
            }
            return list;
        });
        server.code("app.cancelMonthlyService", req -> {
            JsonObject s = find(str(req, "recordId"));
            if (s.get("state").getAsInt() != SIGNED) {
                throw new BackendServer.Fail("1", "服务未在签约中");
            }
            boolean delCard = req.has("delCard") && req.get("delCard").getAsBoolean();
            boolean forced = req.has("forced") && req.get("forced").getAsBoolean();
            List<JsonObject> onCard = new java.util.ArrayList<>();
            for (JsonObject other : signings) {
                if (other.get("state").getAsInt() == SIGNED && str(other, "bankCardId").equals(str(s, "bankCardId"))) {
                    onCard.add(other);
                }
            }
            if (delCard && onCard.size() > 1 && !forced) {
                // Unbinding the card ends every service signed with it: the app asks first.
                throw new BackendServer.Fail("102", "该银行卡还有其他签约服务");
            }
            for (JsonObject other : delCard ? onCard : java.util.Collections.singletonList(s)) {
                other.addProperty("state", CANCELLED);
                other.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            }
            if (delCard) {
                bankCards.get(str(s, "bankCardId")).addProperty("bound", false);
            }
            return "";
        });
        server.code("app.cancelBankCardBind", req -> {
            JsonObject card = bankCards.get(String.valueOf(str(req, "bankCardId")));
            if (card == null || !card.get("bound").getAsBoolean()) {
                throw new BackendServer.Fail("1", "银行卡未绑定");
            }
            for (JsonObject s : signings) {
                if (s.get("state").getAsInt() == SIGNED && str(s, "bankCardId").equals(str(card, "bankCardId"))) {
                    throw new BackendServer.Fail("1", "该银行卡还有签约中的服务，请先关闭服务");
                }
            }
            card.addProperty("bound", false);
            return "";
        });
    }

    /**
     * Signing: with a new card's details, the card is checked and an SMS code goes to its phone
     * (status 100, the order to confirm); with the order and that code, or with the user's bound
     * card, the patients are signed and the month's deduction asked for (status 101: unpaid).
     */
    private Object sign(JsonObject req) throws BackendServer.Fail {
        if (str(req, "orderNo") != null && str(req, "validateCode") != null) {
            List<JsonObject> pending = pending(str(req, "orderNo"));
            JsonObject card = bankCards.get(str(pending.get(0), "bankCardId"));
            if (!str(req, "validateCode").equals(store.smsCodes.get(str(card, "phone")))) {
                throw new BackendServer.Fail("103", "验证码错误");
            }
            store.smsCodes.remove(str(card, "phone"));
            card.addProperty("bound", true);
            return signed(pending);
        }
        JsonObject product = product(str(req, "serviceId"));
        JsonObject card;
        if (str(req, "cardNo") != null) {
            JsonObject checked = check(str(req, "cardNo"));
            if (!checked.get("validated").getAsBoolean() || !"DC".equals(str(checked, "cardType"))) {
                throw new BackendServer.Fail("1", "请输入有效的银行储蓄卡");
            }
            String phone = str(req, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("1", "手机号码格式不正确");
            }
            card = checked;
            card.addProperty("bankCardId", "BC" + ids.getAndIncrement());
            card.addProperty("bank", str(checked, "bankName"));
            card.addProperty("certName", str(req, "certName"));
            card.addProperty("certNo", str(req, "certNo"));
            card.addProperty("phone", phone);
            card.addProperty("bound", false);
            bankCards.put(str(card, "bankCardId"), card);
        } else {
            card = bankCards.get(String.valueOf(str(req, "bankCardId")));
            if (card == null || !card.get("bound").getAsBoolean()) {
                throw new BackendServer.Fail("1", "银行卡未绑定");
            }
        }
        JsonArray patientNos = req.getAsJsonArray("patientNos");
        if (patientNos == null || patientNos.size() == 0) {
            throw new BackendServer.Fail("1", "请选择就诊人");
        }
        JsonObject org = store.find("hospitals", "id", String.valueOf(str(req, "orgId")));
        String orderNo = "QY" + System.currentTimeMillis() + ids.getAndIncrement();
        // The request names no user: the user logged in on the calling device signs its own patients.
        String userId = BackendServer.device() == null ? null : store.sessions.get(BackendServer.device());
        List<JsonObject> pending = new java.util.ArrayList<>();
        for (JsonElement no : patientNos) {
            JsonObject patient = card(no.getAsString());
            if (patient == null) {
                throw new BackendServer.Fail("1", "就诊人不存在");
            }
            if (signing(no.getAsString(), str(product, "id")) != null) {
                throw new BackendServer.Fail("1", "该就诊人已签约此服务");
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", "S" + ids.getAndIncrement());
            s.addProperty("orderNo", orderNo);
            s.addProperty("serviceId", str(product, "id"));
            s.addProperty("serviceName", str(product, "name"));
            s.addProperty("patientNo", no.getAsString());
            s.addProperty("patientName", str(patient, "xm"));
            s.addProperty("userId", userId);
            s.addProperty("orgId", str(req, "orgId"));
            s.addProperty("orgName", org == null ? null : str(org, "name"));
            s.addProperty("bankCardId", str(card, "bankCardId"));
            s.addProperty("childcareOrderId", str(req, "childcareOrderId"));
            s.addProperty("state", PENDING);
            pending.add(s);
        }
        card.addProperty("userId", userId);
        signings.addAll(pending);
        if (card.get("bound").getAsBoolean()) {
            return signed(pending);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(str(card, "phone"), code);
        System.out.println("[sms] " + str(card, "phone") + ": " + code);
        JsonObject confirm = new JsonObject();
        confirm.addProperty("orderNo", orderNo);
        confirm.addProperty("bankCardId", str(card, "bankCardId"));
        throw new Answer("100", confirm);
    }

    /** The patients are signed from today; the month's deduction is asked for and stays unpaid. */
    private Object signed(List<JsonObject> pending) throws BackendServer.Fail {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonObject s : pending) {
            JsonObject product = product(str(s, "serviceId"));
            s.addProperty("state", SIGNED);
            s.addProperty("startTime", day.format(new Date()));
            s.addProperty("nextTime", day.format(next.getTime()));
            s.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.addProperty("amount", str(product, "unitPrice"));
            total = total.add(new java.math.BigDecimal(str(product, "unitPrice")));
        }
        JsonObject deduction = new JsonObject();
        deduction.addProperty("amount", total.toString());
        deduction.addProperty("state", 0);
        deduction.addProperty("errMsg", "本月服务费扣款未成功，请确认银行卡余额");
        deductions.put(str(pending.get(0), "orderNo"), deduction);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", str(pending.get(0), "orderNo"));
        throw new Answer("101", order);
    }

    /** A reply with a status of its own and data (the signing steps answer 100 / 101). */
    private static class Answer extends BackendServer.Fail {
        Answer(String status, JsonObject data) {
            super(status, "success");
            this.data = data;
        }
    }

    /** A service as the signed list and its detail show it. */
    private JsonObject project(JsonObject s) throws BackendServer.Fail {
        JsonObject product = product(str(s, "serviceId"));
        JsonObject card = bankCards.get(str(s, "bankCardId"));
        JsonObject p = s.deepCopy();
        p.add("desc", product.get("desc"));
        p.add("agreement", product.get("agreement"));
        p.add("originAmount", product.get("unitPrice"));
        p.addProperty("bankName", str(card, "bankName"));
        p.addProperty("cardNo", str(card, "cardNo"));
        p.addProperty("certName", str(card, "certName"));
        return p;
    }

    /** The card's check: digits with a valid Luhn check digit, of a known bank's prefix. */
    private JsonObject check(String cardNo) {
        JsonObject result = new JsonObject();
        result.addProperty("cardNo", cardNo);
        boolean valid = cardNo != null && cardNo.matches("\\d{16,19}");
        int sum = 0;
        for (int i = 0; valid && i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        JsonObject bin = null;
        for (JsonElement e : store.array("bankBins")) {
            if (valid && cardNo.startsWith(str(e.getAsJsonObject(), "bin"))) {
                bin = e.getAsJsonObject();
            }
        }
        valid = valid && sum % 10 == 0 && bin != null;
        result.addProperty("validated", valid);
        result.addProperty("state", valid ? "1" : "0");
        if (valid) {
            result.addProperty("bankName", str(bin, "bankName"));
            result.addProperty("cardType", str(bin, "cardType"));
            result.addProperty("cardTypeName", "DC".equals(str(bin, "cardType")) ? "储蓄卡" : "信用卡");
        }
        return result;
    }

    private JsonObject product(String id) throws BackendServer.Fail {
        JsonObject product = id == null ? null : store.find("signProducts", "id", id);
        if (product == null) {
            throw new BackendServer.Fail("1", "服务不存在");
        }
        return product;
    }

    private JsonObject find(String id) throws BackendServer.Fail {
        for (JsonObject s : signings) {
            if (str(s, "id").equals(id) && s.get("state").getAsInt() != PENDING) {
                return s;
            }
        }
        throw new BackendServer.Fail("1", "签约记录不存在");
    }

    private List<JsonObject> pending(String orderNo) throws BackendServer.Fail {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject s : signings) {
            if (str(s, "orderNo").equals(orderNo) && s.get("state").getAsInt() == PENDING) {
                list.add(s);
            }
        }
        if (list.isEmpty()) {
            throw new BackendServer.Fail("1", "签约订单不存在");
        }
        return list;
    }

    /** The patient's live signing of the service, or null. */
    private JsonObject signing(String patientNo, String serviceId) {
        for (JsonObject s : signings) {
            if (str(s, "patientNo").equals(patientNo) && str(s, "serviceId").equals(serviceId) && s.get("state").getAsInt() == SIGNED) {
                return s;
            }
        }
        return null;
    }

    /** The patient's card among the cards of the user logged in on the calling device, or null. */
    private JsonObject card(String patientNo) {
        for (JsonElement c : store.sessionCards()) {
            if (patientNo.equals(str(c.getAsJsonObject(), "ylzh"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }
}
