package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in area: the older screens' shop, personal order, wallet and address calls.
 * A card holder's receive addresses are the addresses of the account that holds the card:
 * the same ones the new address screens keep (MineArea's app.*UserAddr codes do the work).
 */
public class OldShopArea implements BackendServer.Area {
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.store.load("seed_oldshop.json");
        // The wallet: the sum of a patient's paid recharges; a recharge is an order to pay
        // (PaymentHandler.ashx signs it, and it stays unpaid).
        server.service("/Service/Recharge.ashx", req -> {
            if (!"add".equals(str(req, "act"))) {
                return null;
            }
            JsonArray recharges = server.store.array("recharges");
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", "CZ" + (20260001 + recharges.size()));
            r.addProperty("patientNo", str(req, "pno"));
            r.addProperty("orderAmount", String.format("%.2f", Double.parseDouble(str(req, "price"))));
            r.addProperty("orderStatus", OrderDetailArea.UNPAID);
            recharges.add(r);
            JsonObject row = new JsonObject();
            row.addProperty("shareorderid", str(r, "orderNo"));
            row.addProperty("contents", "账户充值" + str(r, "orderAmount") + "元");
            JsonArray data = new JsonArray();
            data.add(row);
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });
        // The shop of the older home page: its sign-in for a card holder (the form's username is the card's
        // ylzh), and its page at the server's address, listing the goods; the page's load_kouxiaoer(the
        // sign-in's reply) greets the holder.
        server.service("/v2/ecapi.auth.freein", req -> {
            JsonObject user = new JsonObject();
            user.addProperty("id", holder(str(req, "username")));
            user.addProperty("username", str(req, "username"));
            user.addProperty("nickname", str(req, "xm"));
            user.addProperty("mobile", str(req, "mobile"));
            JsonObject reply = new JsonObject();
            reply.addProperty("error_code", 0);
            reply.addProperty("token", "shop-" + str(req, "username"));
            reply.add("user", user);
            return reply;
        });
        server.path("/", ex -> {
            if (!"/".equals(ex.getRequestURI().getPath())) {
                BackendServer.send(ex, 404, "text/plain;charset=UTF-8", new byte[0]);
                return;
            }
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>function load_kouxiaoer(r){"
                    + "document.getElementById('user').innerHTML=r&&r.user?'欢迎，'+r.user.nickname:'';}</script></head>"
                    + "<body><h3>商城</h3><p id=\"user\"></p><ul>");
            for (JsonElement e : server.store.array("goods")) {
                page.append("<li>").append(str(e.getAsJsonObject(), "newsTitle")).append(" ")
                        .append(str(e.getAsJsonObject(), "PreferentialPrice")).append("元</li>");
            }
            BackendServer.send(ex, 200, "text/html;charset=UTF-8",
                    page.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // The shop: goods types, the goods of a type, one goods' detail.
        server.service("/Service/PersonalOrderType.ashx", req -> rows(server.store.array("goodsTypes")));
        server.service("/Service/ShopList.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.store.array("goods")) {
                if (String.valueOf(str(e.getAsJsonObject(), "type")).equals(str(req, "type"))) {
                    found.add(e);
                }
            }
            int size = BackendServer.num(req, "pagesize", 10);
            int page = BackendServer.num(req, "cpage", 1);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                rows.add(found.get(i));
            }
            JsonObject reply = rows(rows);
            reply.addProperty("results", found.size());
            return reply;
        });
        server.service("/Service/ShopDetail.ashx", req -> {
            JsonObject goods = server.store.find("goods", "ID", String.valueOf(str(req, "shopid")));
            if (goods == null) {
                throw new BackendServer.Fail("1", "商品不存在");
            }
            return goods;
        });
        // Shop orders: made from the cart ("id,count|id,count"), listed per user, their goods.
        server.service("/Service/OrderShop.aspx", req -> {
            JsonArray shopOrders = server.store.array("shopOrders");
            if ("add".equals(str(req, "act"))) {
                JsonObject order = new JsonObject();
                JsonArray items = new JsonArray();
                double money = 0;
                int count = 0;
                for (String part : String.valueOf(str(req, "orderstr")).split("\\|")) {
                    String[] idCount = part.split(",");
                    JsonObject goods = server.store.find("goods", "ID", idCount[0]);
                    if (goods == null) {
                        throw new BackendServer.Fail("1", "商品不存在");
                    }
                    JsonObject item = goods.deepCopy();
                    item.addProperty("ShopID", idCount[0]);
                    item.addProperty("count", Integer.parseInt(idCount[1]));
                    items.add(item);
                    count += Integer.parseInt(idCount[1]);
                    money += goods.get("PreferentialPrice").getAsDouble() * Integer.parseInt(idCount[1]);
                }
                order.addProperty("ID", String.valueOf(shopOrders.size() + 1));
                order.addProperty("orderNo", "SO" + (20260001 + shopOrders.size()));
                order.addProperty("userid", str(req, "userid"));
                order.addProperty("orderAmount", String.format("%.2f", money));
                order.addProperty("orderStatus", OrderDetailArea.UNPAID);
                order.addProperty("count", count);
                order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                order.add("items", items);
                shopOrders.add(order);
                JsonArray made = new JsonArray();
                made.add(listRow(order));
                return rows(made);
            }
            JsonObject order = server.store.find("shopOrders", "orderNo", String.valueOf(str(req, "OrderID")));
            if (order == null) {
                order = server.store.find("shopOrders", "ID", String.valueOf(str(req, "OrderID")));
            }
            return rows(order == null ? new JsonArray() : order.getAsJsonArray("items"));
        });
        // A user's shop orders, one page; State 1 payable, 3 paid.
        server.service("/Service/OrderList.aspx", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : server.store.array("shopOrders")) {
                if (String.valueOf(str(req, "userid")).equals(str(e.getAsJsonObject(), "userid"))) {
                    mine.add(listRow(e.getAsJsonObject()));
                }
            }
            int size = Math.max(1, BackendServer.num(req, "pagesize", 10));
            int page = BackendServer.num(req, "cpage", 1);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(mine.size(), page * size); i++) {
                rows.add(mine.get(i));
            }
            JsonObject reply = rows(rows);
            reply.addProperty("results", mine.size());
            return reply;
        });
        // type get / add / modify / delete: {"results":n,"rows":[address]}
        server.service("/Service/KouXiaoEr/GoodsReceiveAddress.ashx", req -> {
            String userId = holder(str(req, "patientno"));
            String type = String.valueOf(str(req, "type"));
            JsonArray rows = new JsonArray();
            if ("get".equals(type)) {
                for (JsonElement e : list(userId)) {
                    // isdefault=1 asks for the default address only.
                    if (!"1".equals(str(req, "isdefault")) || e.getAsJsonObject().get("def").getAsBoolean()) {
                        rows.add(oldAddress(e.getAsJsonObject(), str(req, "patientno")));
                    }
                }
            } else if ("add".equals(type) || "modify".equals(type)) {
                JsonObject address = newAddress(req, userId);
                if ("add".equals(type)) {
                    server.handler("app.addUserAddr").handle(address);
                    JsonArray mine = list(userId);
                    address = mine.get(mine.size() - 1).getAsJsonObject();
                } else {
                    address.addProperty("id", str(req, "id"));
                    server.handler("app.updateUserAddr").handle(address);
                    address = find(userId, str(req, "id"));
                }
                address.addProperty("zipcode", str(req, "zipcode"));
                rows.add(oldAddress(address, str(req, "patientno")));
            } else if ("delete".equals(type)) {
                JsonObject address = find(userId, str(req, "id"));
                JsonObject del = new JsonObject();
                del.addProperty("id", str(req, "id"));
                server.handler("app.delUserAddr").handle(del);
                rows.add(oldAddress(address, str(req, "patientno")));
            } else {
                return null;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("results", rows.size());
            reply.add("rows", rows);
            return reply;
        });
        // The system address search: areas whose full name holds the keyword.
        server.service("/Service/KouXiaoEr/SysAddress.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.store.array("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (str(area, "fullName").contains(String.valueOf(str(req, "keyword")))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("sys_dataclass_name", str(area, "name"));
                    row.addProperty("sys_dataclass_fullname", str(area, "fullName"));
                    row.addProperty("parentid", str(area, "id"));
                    row.addProperty("detailadd", str(req, "keyword"));
                    found.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("State", 1);
            reply.addProperty("Msg", "");
            reply.add("Data", found);
            return reply;
        });
    }

    /** {"results":n,"rows":[...]} */
    private static JsonObject rows(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("results", rows.size());
        reply.add("rows", rows);
        return reply;
    }

    private static JsonObject listRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", str(order, "ID"));
        row.addProperty("OrderID", str(order, "orderNo"));
        row.addProperty("State", order.get("orderStatus").getAsInt() == OrderDetailArea.PAID ? 3 : 1);
        row.addProperty("Counts", order.get("count").getAsInt());
        row.addProperty("OrderMoney", Double.parseDouble(str(order, "orderAmount")));
        row.addProperty("OrderTime", str(order, "createTime"));
        return row;
    }

    /** The account that holds the card of this patient. */
    private String holder(String patientNo) throws BackendServer.Fail {
        for (Map.Entry<String, JsonArray> e : server.store.cards.entrySet()) {
            for (JsonElement card : e.getValue()) {
                if (String.valueOf(patientNo).equals(str(card.getAsJsonObject(), "ylzh"))) {
                    return e.getKey();
                }
            }
        }
        throw new BackendServer.Fail("1", "就诊卡未绑定");
    }

    private JsonArray list(String userId) throws BackendServer.Fail {
        JsonObject req = new JsonObject();
        req.addProperty("userId", userId);
        return (JsonArray) server.handler("app.getUserAddr").handle(req);
    }

    private JsonObject find(String userId, String id) throws BackendServer.Fail {
        for (JsonElement e : list(userId)) {
            if (String.valueOf(id).equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("1", "地址不存在");
    }

    /** The new app's address fields from the older form's. */
    private static JsonObject newAddress(JsonObject req, String userId) {
        JsonObject address = new JsonObject();
        address.addProperty("userId", userId);
        address.addProperty("name", str(req, "name"));
        address.addProperty("phone", str(req, "phone"));
        address.addProperty("area", str(req, "area"));
        address.addProperty("street", str(req, "doorplate"));
        address.addProperty("def", "1".equals(str(req, "isdefault")));
        return address;
    }

    /** An address as the older screens read it (MyAddressBean). */
    private static JsonObject oldAddress(JsonObject address, String patientNo) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(address, "id"));
        row.addProperty("ylzh", patientNo);
        row.addProperty("name", str(address, "name"));
        row.addProperty("phone", str(address, "phone"));
        row.addProperty("area", str(address, "area"));
        row.addProperty("sys_dataclass_fullname", str(address, "areaAddr"));
        row.addProperty("doorplate", str(address, "street"));
        row.addProperty("destination", str(address, "areaAddr") + str(address, "street"));
        row.addProperty("zipcode", str(address, "zipcode"));
        row.addProperty("isdefault", address.get("def").getAsBoolean() ? 1 : 0);
        return row;
    }

    /** The patient's paid recharges, in yuan (the wallet's balance adds them). */
    static double paidRecharges(Store store, String patientNo) {
        double sum = 0;
        if (store.seed.has("recharges")) {
            for (JsonElement e : store.array("recharges")) {
                JsonObject r = e.getAsJsonObject();
                if (patientNo.equals(str(r, "patientNo")) && r.get("orderStatus").getAsInt() == OrderDetailArea.PAID) {
                    sum += Double.parseDouble(str(r, "orderAmount"));
                }
            }
        }
        return sum;
    }
}
