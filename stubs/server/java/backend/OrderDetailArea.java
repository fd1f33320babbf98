package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.str;

/**
 * The order details of every order type, paying an order (WeChat / Alipay sign, pay result) and
 * refunds. Orders are the seed's "orders" array, kept in memory: a payment or refund changes the
 * order's orderStatus (0 unpaid, 1 paid, -1 pay failed, -3 cancelled, -8 refunding, -9 refunded),
 * and later details show it. Nothing here marks an order paid: only a test's own call does.
 */
public class OrderDetailArea implements BackendServer.Area {

    public static final int UNPAID = 0, PAID = 1, PAY_FAILED = -1, CANCELLED = -3, REFUNDING = -8;

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        detail(server, "app.getRegistrationDetail", "2");
        detail(server, "app.getDrugRecipelByOrderNo", "3");
        detail(server, "app.getPhysiotherapyByOrderNo", "4");
        detail(server, "app.getOrderDetail", "6");
        detail(server, "app.getClinicalLabByOrderNo", "7");
        detail(server, "app.queryRecordByOrderNo", "8", "10");
        detail(server, "app.getTzglOrdersByOrderNo", "11");
        detail(server, "app.getPackageByOrderNo", "12");
        server.code("app.signWXpayOrder", req -> {
            JsonObject order = payable(str(req, "orderNo"));
            JsonObject sign = new JsonObject();
            sign.addProperty("appid", "wx-stand-in");
            sign.addProperty("partnerid", "stand-in");
            sign.addProperty("prepayid", "prepay-" + str(order, "orderNo"));
            sign.addProperty("packagestr", "Sign=WXPay");
            sign.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sign.addProperty("sign", "stand-in");
            return payOrder(sign.toString());
        });
        server.code("app.signAlipayOrder", req -> {
            JsonObject order = payable(str(req, "orderNo"));
            return payOrder("out_trade_no=" + str(order, "orderNo") + "&total_amount=" + str(order, "orderAmount"));
        });
        server.code("app.queryOrder", req -> {
            JsonObject order = order(str(req, "orderNo"));
            JsonObject result = new JsonObject();
            int status = order.get("orderStatus").getAsInt();
            result.addProperty("state", status);
            result.addProperty("totalPrice", str(order, "orderAmount"));
            result.addProperty("remark", status == PAID ? "支付成功" : "订单未支付");
            return result;
        });
        for (String code : new String[]{"app.registrationRefund", "app.clinicalLabRefund", "app.physiotherapyRefund",
                "app.childCareOrderRefund", "app.consultRefund"}) {
            server.code(code, req -> {
                JsonObject order = order(req.has("orderNo") ? str(req, "orderNo") : str(req, "id"));
                if (order.get("orderStatus").getAsInt() != PAID) {
                    throw new BackendServer.Fail("1", "订单未支付，不能退款");
                }
                order.addProperty("orderStatus", REFUNDING);
                return "";
            });
        }
        server.code("app.cancelRegistration", req -> cancel(str(req, "id")));
        server.code("app.delTnOrder", req -> cancel(str(req, "recipelNo")));
        server.code("app.delRecord", req -> cancel(str(req, "recordId")));
        server.code("app.computeRegistrationRefundAmount", req -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("subtract", order(str(req, "id")).has("refundFee") ? str(order(str(req, "id")), "refundFee") : "0.00");
            return fee;
        });
        server.code("app.logisticsRefund", req -> {
            // The delivery order, by the id its medicine order's detail carries (logisticsId).
            JsonObject delivery = order(str(req, "id"));
            if (!"6".equals(str(delivery, "typeId")) || delivery.get("orderStatus").getAsInt() != PAID) {
                throw new BackendServer.Fail("1", "没有可退的快递费");
            }
            delivery.addProperty("orderStatus", REFUNDING);
            return "";
        });
        server.code("app.boilDrug", req -> {
            JsonObject order = order(str(req, "recipelNo"));
            boolean boil = !req.get("cancel").getAsBoolean();
            if (boil && !order.get("canTisane").getAsBoolean()) {
                throw new BackendServer.Fail("1", "该处方不能代煎");
            }
            order.addProperty("tisane", boil);
            JsonObject fee = new JsonObject();
            fee.addProperty("tisaneFee", boil ? str(order, "tisaneFee") : "0.00");
            return fee;
        });
        server.code("app.updateSelfTake", req -> {
            JsonObject order = order(str(req, "recipelNo"));
            order.addProperty("orgTake", str(req, "orgTake"));
            order.addProperty("logisticsType", 1);
            return shown(server, order);
        });
        server.code("app.addLogisticsOrder", req -> {
            JsonObject order = order(str(req, "recipelNo"));
            int type = req.get("logisticsType").getAsInt();
            order.addProperty("logisticsType", type);
            order.addProperty("logistics", type != 1);
            if (type != 1 && !order.has("logisticsOrderNo")) {
                // The delivery is an order of its own (type 6), paid with the medicine or later.
                JsonObject delivery = new JsonObject();
                delivery.addProperty("typeId", "6");
                delivery.addProperty("orderNo", "WL" + str(order, "orderNo"));
                delivery.addProperty("id", "WL" + str(order, "orderNo"));
                delivery.addProperty("patientName", str(order, "patientName"));
                delivery.addProperty("patientNo", str(order, "patientNo"));
                delivery.addProperty("orderStatus", UNPAID);
                delivery.addProperty("orderAmount", str(order, "logisticFee"));
                delivery.addProperty("amount", str(order, "logisticFee"));
                delivery.addProperty("type", type);
                delivery.addProperty("recipelOrderNo", str(order, "orderNo"));
                store.array("orders").add(delivery);
                order.addProperty("logisticsOrderNo", str(delivery, "orderNo"));
                order.addProperty("logisticsOrderStatus", UNPAID);
                order.addProperty("logisticsId", str(delivery, "id"));
            }
            if (type != 1) { // the picked address's id
                order.addProperty("addr", str(req, "addrId"));
            }
            return shown(server, order);
        });
        // Family packages: the seed holds none, so an order can't be paid with one.
        server.code("app.getUsablePackage", req -> {
            throw new BackendServer.Fail("1", "没有可用的家庭包");
        });
        server.code("app.payUsePackage", req -> {
            throw new BackendServer.Fail("1", "没有可用的家庭包");
        });
        server.code("app.usePackageOrderRefundCheck", req -> {
            if (order(str(req, "orderNo")).get("orderStatus").getAsInt() != PAID) {
                throw new BackendServer.Fail("1", "订单未支付，不能退款");
            }
            return "";
        });
        // No package ads are on offer: the screen shows none.
        server.code("app.orderDetailPageAD", req -> null);
    }

    /** Cancels an unpaid order. */
    private Object cancel(String orderNo) throws BackendServer.Fail {
        JsonObject order = order(orderNo);
        int status = order.get("orderStatus").getAsInt();
        if (status != UNPAID && status != PAY_FAILED) {
            throw new BackendServer.Fail("1", "订单不能取消");
        }
        order.addProperty("orderStatus", CANCELLED);
        return "";
    }

    private void detail(BackendServer server, String code, String... typeIds) {
        server.code(code, req -> {
            JsonObject order = order(str(req, "orderNo"));
            if (order.has("logisticsId")) { // its delivery order's status: unpaid, paid, refunding
                order.add("logisticsOrderStatus", order(str(order, "logisticsId")).get("orderStatus"));
            }
            for (String typeId : typeIds) {
                if (typeId.equals(str(order, "typeId"))) {
                    return shown(server, order);
                }
            }
            throw new BackendServer.Fail("1", "订单不存在");
        });
    }

    /**
     * The order as a detail answers it. A recipe stores the id of the address picked for its
     * delivery (addr); the detail answers that address as the app reads it: addr its text, name
     * and phone its contact's (a copy: the stored recipe keeps its own name). An address no longer
     * found (deleted) is left out, so the app shows none.
     */
    private static JsonObject shown(BackendServer server, JsonObject order) throws BackendServer.Fail {
        if (!order.has("addr")) {
            return order;
        }
        JsonObject address = OldOrderArea.address(server, order);
        JsonObject shown = order.deepCopy();
        shown.remove("addr");
        if (address != null) {
            String area = str(address, "areaAddr"), street = str(address, "street");
            shown.addProperty("addr", (area == null ? "" : area) + (street == null ? "" : street));
            shown.addProperty("name", str(address, "name"));
            shown.addProperty("phone", str(address, "phone"));
        }
        return shown;
    }

    /** The order with this order number or id. */
    public JsonObject order(String orderNo) throws BackendServer.Fail {
        for (JsonElement e : store.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (orderNo != null && (orderNo.equals(str(o, "orderNo")) || orderNo.equals(str(o, "id")))) {
                return o;
            }
        }
        throw new BackendServer.Fail("1", "订单不存在");
    }

    /**
     * The first of the orders to pay together ("a,b"), when all can be paid; paid ones answer
     * "10000", which the app takes as paid.
     */
    private JsonObject payable(String orderNos) throws BackendServer.Fail {
        JsonObject first = null;
        for (String orderNo : String.valueOf(orderNos).split(",")) {
            JsonObject order = order(orderNo);
            int status = order.get("orderStatus").getAsInt();
            if (status == PAID) {
                throw new BackendServer.Fail("10000", "订单已支付");
            }
            if (status != UNPAID && status != PAY_FAILED) {
                throw new BackendServer.Fail("1", "订单状态不能支付");
            }
            first = first == null ? order : first;
        }
        return first;
    }

    private static JsonObject payOrder(String sign) {
        JsonObject payOrder = new JsonObject();
        payOrder.addProperty("sign", sign);
        return payOrder;
    }
}
