package backend;

import static backend.BackendServer.str;
import static backend.OrderDetailArea.CANCELLED;
import static backend.OrderDetailArea.PAID;
import static backend.OrderDetailArea.PAY_FAILED;
import static backend.OrderDetailArea.REFUNDING;
import static backend.OrderDetailArea.UNPAID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in area: the older screens' order and payment calls on the one order
 * store the new screens use ("orders"): order details of each kind, cancel and refund, the pay
 * sign of PaymentHandler.ashx and the WeChat order of WeChatPayApi.ashx, hints. Signing a payment
 * changes nothing: the pay stand-ins answer unpaid, and only a test's own code marks an order
 * paid.
 */
public class OldOrderArea implements BackendServer.Area {
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_oldorder.json");
        // Physiotherapy and other charged orders: {"State":1,"Msg":..,"Data":..}
        server.service("/Service/MyOrder.ashx", req -> {
            String action = str(req, "action");
            JsonObject order = order(str(req, "orderid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("State", order == null ? 0 : 1);
            reply.addProperty("Msg", order == null ? "订单不存在" : "");
            if (order == null) {
                return reply;
            }
            int status = order.get("orderStatus").getAsInt();
            if ("getorderinfo".equals(action)) {
                reply.add("Data", physicalDetail(order, status));
            } else if ("cancelorder".equals(action)) {
                boolean can = status == UNPAID || status == PAY_FAILED;
                if (can) {
                    order.addProperty("orderStatus", CANCELLED);
                }
                reply.addProperty("State", can ? 1 : 0);
                reply.addProperty("Msg", can ? "订单已取消" : "订单不能取消");
            } else if ("quitmoney".equals(action)) {
                if (status == PAID) {
                    order.addProperty("orderStatus", REFUNDING);
                }
                reply.addProperty("State", status == PAID ? 1 : 0);
                reply.addProperty("Msg", status == PAID ? "退费申请已提交" : "订单未付款");
            } else {
                return null;
            }
            return reply;
        });
        // Alipay's signed order string for one order or several ("a|b"); a paid one is refused.
        server.service("/Service/Public/PaymentHandler.ashx", req -> {
            if (!String.valueOf(str(req, "act")).startsWith("getsign")) {
                return null;
            }
            double money = 0;
            for (String no : String.valueOf(str(req, "orderno")).split("\\|")) {
                JsonObject order = order(no);
                if (order == null) {
                    throw new BackendServer.Fail("1", "订单不存在");
                }
                if (order.get("orderStatus").getAsInt() == PAID) {
                    throw new BackendServer.Fail("1", "订单已支付");
                }
                money += Double.parseDouble(str(order, "orderAmount"));
            }
            JsonObject data = new JsonObject();
            // Unlike a real Alipay app-pay order string, which carries app_id, method, biz_content
            // and a sign that the Alipay SDK checks, this string holds only the order numbers and
            // the summed amount and has no signature; for example, orders of 10 and 5.5 give
            // total_amount=15.50.
            data.addProperty("SignStr", "out_trade_no=" + str(req, "orderno") + "&total_amount=" + String.format("%.2f", money));
            return server.reply(true, "", data);
        });
        server.service("/Service/Public/WeChatPayApi.ashx", req -> {
            JsonObject order = order(str(req, "orderno"));
            if (order == null || order.get("orderStatus").getAsInt() == PAID) {
                throw new BackendServer.Fail("1", order == null ? "订单不存在" : "订单已支付");
            }
            JsonObject pay = new JsonObject();
            // The prepay id here is built from the order number, and the reply has no appid,
            // partnerid or sign, while WeChat app pay takes a prepay id issued by WeChat's unified
            // order call together with a signed set of those fields.
            pay.addProperty("prepayid", "wx" + str(order, "orderNo"));
            pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("packagestr", "Sign=WXPay");
            return pay;
        });
        // The pay screens' notes and protocols by name, as a page.
        BackendServer.Handler notes = req -> str(store.seed.getAsJsonObject("oldOrderHints"), String.valueOf(str(req, "Name")));
        server.service("/Service/HintPage.ashx", notes);
        server.service("/Service/Protocol.ashx", notes);
        // The order details' agreements by name: {"results":1,"rows":[{"keyvalue":..}]}.
        server.service("/Service/Hint.ashx", req -> {
            String text = str(store.seed.getAsJsonObject("oldOrderHints"), String.valueOf(str(req, "Name")));
            if (text == null) {
                return null;
            }
            JsonObject reply = new JsonObject();
            JsonArray rows = new JsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("keyvalue", text);
            rows.add(row);
            reply.addProperty("results", rows.size());
            reply.add("rows", rows);
            return reply;
        });
        // Old order details (registration, check, revisit): {"results":1,"rows":[order]} for payid.
        BackendServer.Handler detail = req -> {
            JsonObject o = order(str(req, "payid"));
            JsonArray rows = new JsonArray();
            if (o != null && str(req, "sfjy") != null) {
                o.addProperty("tisane", "1".equals(str(req, "sfjy")));
            }
            if (o != null && str(req, "express") != null) {
                // A recipe's delivery (express 1) at the address, or its end (0), as the new app's delivery stores it.
                JsonObject delivery = new JsonObject();
                delivery.addProperty("recipelNo", str(o, "orderNo"));
                delivery.addProperty("logisticsType", "1".equals(str(req, "express")) ? 2 : 1);
                delivery.addProperty("addrId", str(req, "address"));
                server.handler("app.addLogisticsOrder").handle(delivery);
                o.addProperty("expressPayId", str(req, "payid_express"));
            }
            if (o != null) {
                JsonObject row = new JsonObject();
                row.addProperty("KxerOrderId", str(o, "orderNo"));
                row.addProperty("ShareOrderId", str(o, "orderNo"));
                row.addProperty("LogId", str(o, "id"));
                row.addProperty("id", str(o, "id"));
                row.addProperty("TypeId", str(o, "typeId"));
                row.addProperty("PatientNo", str(o, "patientNo"));
                // The hospital's id: the new app's entities number it (orgId 1 is hospital org1).
                row.addProperty("orgid", o.has("orgId") && !str(o, "orgId").startsWith("org") ? "org" + str(o, "orgId") : str(o, "orgId"));
                row.addProperty("PatientName", str(o, "patientName"));
                row.addProperty("name", str(o, "patientName"));
                row.addProperty("State", o.get("orderStatus").getAsInt());
                row.addProperty("TotalPrice", str(o, "orderAmount"));
                row.addProperty("je", str(o, "orderAmount"));
                row.addProperty("OrderTime", time(o).replace('-', '/'));
                row.addProperty("Contents", TYPE_NAMES[Integer.parseInt(str(o, "typeId"))]);
                row.addProperty("DoctorName", str(o, "doctorName"));
                row.addProperty("DepartmentName", str(o, "deptName"));
                row.addProperty("seedoctortime", str(o, "seeDoctorTime"));
                row.addProperty("swxw", str(o, "visitShift"));
                row.addProperty("jzsj", str(o, "visitShift"));
                row.addProperty("ghje", str(o, "orderAmount"));
                row.addProperty("ghxh", str(o, "registrationNo"));
                row.addProperty("zs_zzbc_kssj", str(o, "startTime"));
                row.addProperty("sys_dataclass_name", str(o, "checkProject"));
                row.addProperty("jzrq", str(o, "seeDoctorTime"));
                row.addProperty("securitycode", str(o, "id"));
                // A check's state (zt 100 to pay, 200 paid), sample, barcode and sending doctor.
                int state = o.get("orderStatus").getAsInt();
                row.addProperty("zt", state == PAID ? "200" : state == REFUNDING ? "1000" : state == UNPAID || state == PAY_FAILED ? "100" : "");
                row.addProperty("sex", str(o, "sex"));
                row.addProperty("age", str(o, "age"));
                row.addProperty("specimen", str(o, "sampleType"));
                row.addProperty("tm", str(o, "barCode"));
                row.addProperty("ysbmk_ysxm", str(o, "sendCheckDoctorName"));
                // A recipe: its number and sum, the boiling fee when boiled (sfjy), cfzt 0 to pay, 2 paid.
                boolean boiled = o.has("tisane") && o.get("tisane").getAsBoolean();
                row.addProperty("h_cfh", str(o, "recipelNo"));
                row.addProperty("h_cfhj", o.has("totalAmount") ? str(o, "totalAmount") : str(o, "orderAmount"));
                row.addProperty("jyf", boiled && o.has("tisaneFee") ? str(o, "tisaneFee") : "0");
                row.addProperty("sfjy", boiled ? 1 : 0);
                row.addProperty("cfzt", state == PAID ? 2 : 0);
                if (o.has("logistics") && o.get("logistics").getAsBoolean()) {
                    // Its delivery: a number for it, its order, fee, state (0 to pay, 2 paid) and address.
                    JsonObject delivery = order(str(o, "logisticsOrderNo"));
                    row.addProperty("logisticsid", str(o, "logisticsOrderNo").replaceAll("\\D", ""));
                    row.addProperty("logisticsorder_ordernumber", str(o, "logisticsOrderNo"));
                    row.addProperty("logisticsorder_price", str(delivery, "orderAmount"));
                    row.addProperty("logisticsorder_state", delivery.get("orderStatus").getAsInt() == PAID ? "2" : "0");
                    row.addProperty("logisticsorder_payid", str(o, "expressPayId"));
                    row.addProperty("logisticsorder_addressid", str(o, "addr"));
                    JsonObject address = address(server, o);
                    if (address != null) {
                        row.addProperty("ys_card_info_address_name", str(address, "name"));
                        row.addProperty("ys_card_info_address_phone", str(address, "phone"));
                        row.addProperty("ys_card_info_address_area", str(address, "area"));
                        row.addProperty("ys_card_info_address_zipcode", str(address, "zipcode"));
                        row.addProperty("ys_card_info_address_doorplate", str(address, "street"));
                        row.addProperty("sys_dataclass_fullname", str(address, "areaAddr"));
                    }
                }
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("results", rows.size());
            reply.add("rows", rows);
            return reply;
        };
        server.service("/Service/KouXiaoEr/MyOrderDetail.aspx", detail);
        server.service("/Service/HeMiao/MyOrderDetail.aspx", detail);
        // Cancelling an unpaid order from the registration detail (bookid is the order's id).
        server.service("/Service/UserServerhm.aspx", req -> {
            if (!"cancel".equals(str(req, "type"))) {
                return null;
            }
            JsonObject cancel = new JsonObject();
            cancel.addProperty("id", str(req, "bookid"));
            server.handler("app.cancelRegistration").handle(cancel);
            return server.reply(true, "取消成功", null);
        });
        // The server's time, as the older screens read it (yyyy/MM/dd HH:mm:ss).
        BackendServer.Handler now = req -> new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date());
        server.service("/Service/KouXiaoEr/GetServiceDateTime.ashx", now);
        server.service("/Service/HeMiao/GetServiceDateTime.ashx", now);
        // What a tapped push opens: the push by its id.
        server.service("/Service/KouXiaoEr/GetPropelInfo.ashx", req -> {
            JsonObject push = store.find("pushes", "ID", String.valueOf(str(req, "id")));
            if (push == null) {
                throw new BackendServer.Fail("1", "推送不存在");
            }
            return push;
        });
        // All orders of a patient, one page (ActOrderAllList, ShopController's list of all orders).
        server.service("/Service/KouXiaoEr/MyOrderList.aspx", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : store.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (String.valueOf(str(req, "patientno")).equals(str(o, "patientNo"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("KxerOrderId", str(o, "orderNo"));
                    row.addProperty("ShareOrderId", str(o, "orderNo"));
                    row.addProperty("LogId", str(o, "id"));
                    row.addProperty("PatientNo", str(o, "patientNo"));
                    row.addProperty("TypeId", Integer.parseInt(str(o, "typeId")));
                    row.addProperty("Contents", TYPE_NAMES[Integer.parseInt(str(o, "typeId"))]);
                    row.addProperty("State", o.get("orderStatus").getAsInt());
                    row.addProperty("TotalPrice", Double.parseDouble(str(o, "orderAmount")));
                    // The older server's dates read yyyy/MM/dd HH:mm:ss.
                    String time = time(o).replace('-', '/');
                    row.addProperty("OrderTime", time);
                    row.addProperty("CreateDate", time);
                    all.add(row);
                }
            }
            int size = Math.max(1, BackendServer.num(req, "pagesize", 10));
            int current = BackendServer.num(req, "cpage", 1);
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) {
                page.add(all.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("results", all.size());
            reply.add("rows", page);
            return reply;
        });
        // The classified order lists: the orders of the user's card holders, by type, one page.
        server.code("app.pageQueryOrder", req -> {
            String userCards = String.valueOf(store.cards.get(String.valueOf(str(req, "userId"))));
            String types = "," + (str(req, "typeId") != null ? str(req, "typeId") : String.valueOf(str(req, "typeList"))) + ",";
            JsonArray all = new JsonArray();
            for (JsonElement e : store.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (types.contains("," + str(o, "typeId") + ",") && userCards.contains("\"" + str(o, "patientNo") + "\"")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("kxerOrderId", str(o, "orderNo"));
                    row.addProperty("typeId", str(o, "typeId"));
                    row.addProperty("contents", TYPE_NAMES[Integer.parseInt(str(o, "typeId"))]);
                    row.addProperty("patientName", str(o, "patientName"));
                    row.addProperty("patientNo", str(o, "patientNo"));
                    row.addProperty("state", o.get("orderStatus").getAsInt());
                    row.addProperty("totalPrice", str(o, "orderAmount"));
                    row.addProperty("createDate", time(o));
                    all.add(row);
                }
            }
            int size = Math.max(1, BackendServer.num(req, "size", 10));
            JsonArray page = new JsonArray();
            for (int i = (BackendServer.num(req, "current", 1) - 1) * size; i >= 0 && i < Math.min(all.size(), BackendServer.num(req, "current", 1) * size); i++) {
                page.add(all.get(i));
            }
            JsonObject content = new JsonObject();
            content.add("list", page);
            content.addProperty("size", page.size());
            return content;
        });
        // Takecare (type 11) and package (type 12) orders of a patient, as the older details read them.
        server.code("getTzglOrders", req -> orders("11", str(req, "patientId"), null));
        server.code("erp.getOrders", req -> orders("12", str(req, "patientId"), str(req, "payId")));
        server.code("delTzglOrder", req -> cancel(str(req, "id")));
        server.code("erp.delOrder", req -> cancel(str(req, "id")));
    }

    private static final String[] TYPE_NAMES = {"", "", "预约挂号", "中药处方", "理疗", "", "快递送药", "检查检验", "在线咨询", "", "复诊", "养护", "套餐"};

    /** When the order was made, as the seed has it for its kind. */
    private static String time(JsonObject o) {
        for (String f : new String[]{"createTime", "createDate", "date", "recipelTime", "registrationTime"}) {
            if (o.has(f)) {
                return str(o, f);
            }
        }
        return "";
    }

    /** The order (or wallet recharge, shop order, VIP upgrade) with this order number or id, or null. */
    JsonObject order(String no) {
        JsonArray all = new JsonArray();
        all.addAll(store.array("orders"));
        for (String more : new String[]{"recharges", "shopOrders", "vipOrders"}) {
            if (store.seed.has(more)) {
                all.addAll(store.array(more));
            }
        }
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (no != null && (no.equals(str(o, "orderNo")) || no.equals(str(o, "id")))) {
                return o;
            }
        }
        return null;
    }

    /**
     * The order's delivery address (its addr holds the address id), among those of the account
     * holding the patient's card; null when gone. The new app's detail uses it too.
     */
    static JsonObject address(BackendServer server, JsonObject order) throws BackendServer.Fail {
        for (java.util.Map.Entry<String, JsonArray> e : server.store.cards.entrySet()) {
            if (e.getValue().toString().contains("\"" + str(order, "patientNo") + "\"")) {
                JsonObject mine = new JsonObject();
                mine.addProperty("userId", e.getKey());
                for (JsonElement a : (JsonArray) server.handler("app.getUserAddr").handle(mine)) {
                    if (String.valueOf(str(order, "addr")).equals(str(a.getAsJsonObject(), "id"))) {
                        return a.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private Object cancel(String id) throws BackendServer.Fail {
        JsonObject order = order(id);
        if (order == null || (order.get("orderStatus").getAsInt() != UNPAID && order.get("orderStatus").getAsInt() != PAY_FAILED)) {
            throw new BackendServer.Fail("1", "订单不能取消", true);
        }
        order.addProperty("orderStatus", CANCELLED);
        return "";
    }

    /** {"info":{...},"xmlist":[...]}: sfbs "1" is paid; cfzt 1 to pay, 2 to treat, 5 cancelled, 7/8 refunding/refunded. */
    private static JsonObject physicalDetail(JsonObject order, int status) {
        JsonObject info = new JsonObject();
        info.addProperty("xm", str(order, "patientName"));
        info.addProperty("cfrq", time(order));
        info.addProperty("sfbs", status == PAID ? "1" : "0");
        info.addProperty("cfzt", status == PAID ? "2" : status == CANCELLED ? "5" : status == REFUNDING ? "7" : status == -9 ? "8" : "1");
        info.addProperty("zlfhj", str(order, "orderAmount"));
        info.addProperty("securitycode", str(order, "id"));
        JsonArray items = new JsonArray();
        if (order.has("projectList")) {
            for (JsonElement e : order.getAsJsonArray("projectList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject xm = new JsonObject();
                xm.addProperty("xmmc", str(p, "feeName"));
                xm.addProperty("sl", str(p, "totalCount"));
                xm.addProperty("sl2", str(p, "giveCount"));
                xm.addProperty("sysl", str(p, "surCount"));
                xm.addProperty("je", String.valueOf(Double.parseDouble(str(p, "unitPrice")) * Double.parseDouble(str(p, "totalCount"))));
                items.add(xm);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("xmlist", items);
        return data;
    }

    /** A patient's orders of one type (and one payment, when given); status 100 to pay, 200 paid. */
    private JsonArray orders(String typeId, String patientNo, String payId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (typeId.equals(str(o, "typeId")) && String.valueOf(patientNo).equals(str(o, "patientNo"))
                    && (payId == null || payId.equals(str(o, "orderNo")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(o, "id"));
                row.addProperty("money", str(o, "orderAmount"));
                row.addProperty("expireTime", str(o, "expireTime"));
                row.addProperty("patientName", str(o, "patientName"));
                row.addProperty("packageName", o.has("packageName") ? str(o, "packageName") : str(o, "projectName"));
                row.addProperty("count", o.has("count") ? o.get("count").getAsInt() : 0);
                row.addProperty("completeCount", o.has("completeCount") ? o.get("completeCount").getAsInt() : 0);
                row.addProperty("status", o.get("orderStatus").getAsInt() == PAID ? 200 : 100);
                JsonArray items = new JsonArray();
                if (o.has("ordersItems")) {
                    items = o.getAsJsonArray("ordersItems");
                }
                row.add("list", items);
                list.add(row);
            }
        }
        return list;
    }
}
