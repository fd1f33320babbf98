package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Backend stand-in area: the new app's My tab: the favourite ads (what AdDetailActivity
 * favourited), the family packages (the items of the paid package orders of the user's patients)
 * and their uses (seed_mytab.json), the user's hospital cards: unbind and update.
 */
public class MyTabArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_mytab.json");
        server.code("app.pageFavorite", req -> {
            Set<String> ids = store.favorites.getOrDefault(String.valueOf(str(req, "userId")), Collections.<String>emptySet());
            JsonArray all = new JsonArray();
            for (String kind : new String[]{"ads", "headlines"}) {
                for (JsonElement e : store.array(kind)) {
                    JsonObject ad = e.getAsJsonObject();
                    if (ids.contains(String.valueOf(str(ad, "id"))) || ids.contains(String.valueOf(str(ad, "adId")))) {
                        JsonObject copy = ad.deepCopy();
                        copy.addProperty("favorite", true);
                        for (String f : new String[]{"img", "titleImg", "url"}) {
                            if (str(copy, f) != null && str(copy, f).startsWith("/")) {
                                copy.addProperty(f, server.url() + str(copy, f));
                            }
                        }
                        all.add(copy);
                    }
                }
            }
            int size = Math.max(1, num(req, "size", 10));
            int current = Math.max(1, num(req, "current", 1));
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                page.add(all.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", page);
            result.addProperty("pages", (all.size() + size - 1) / size);
            return result;
        });
        server.code("app.getFamilyPackage", req -> {
            Set<String> patients = patients(str(req, "userId"));
            JsonArray packages = new JsonArray();
            for (JsonElement e : store.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                if ("12".equals(str(order, "typeId")) && order.get("orderStatus").getAsInt() == OrderDetailArea.PAID
                        && patients.contains(str(order, "patientNo")) && order.has("ordersItems")) {
                    for (JsonElement i : order.getAsJsonArray("ordersItems")) {
                        JsonObject item = i.getAsJsonObject().deepCopy();
                        int used = 0;
                        for (JsonElement r : store.array("packageUseRecords")) {
                            if (str(order, "orderNo").equals(str(r.getAsJsonObject(), "packageOrderNo"))
                                    && str(item, "itemName").equals(str(r.getAsJsonObject(), "itemName"))) {
                                used++;
                            }
                        }
                        item.addProperty("completeCount", used);
                        packages.add(item);
                    }
                }
            }
            return packages;
        });
        server.code("app.getPackageUseRecord", req -> {
            Set<String> patients = patients(str(req, "userId"));
            JsonArray records = new JsonArray();
            for (JsonElement r : store.array("packageUseRecords")) {
                if (patients.contains(str(r.getAsJsonObject(), "patientNo"))) {
                    records.add(r);
                }
            }
            return records;
        });
        // The app sends only the patient number: the card leaves the account logged in on the
        // calling device.
        server.code("app.unbindCard", req -> {
            boolean found = false;
            for (JsonArray cards : Collections.singleton(store.sessionCards())) {
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (String.valueOf(str(req, "patientNo")).equals(str(cards.get(i).getAsJsonObject(), "ylzh"))) {
                        cards.remove(i);
                        found = true;
                    }
                }
            }
            if (!found) {
                throw new BackendServer.Fail("1", "就诊卡不存在");
            }
            return "";
        });
        server.code("app.fastRegistrationFillPatientInfo", req -> {
            JsonObject card = null;
            for (JsonElement e : store.cards.getOrDefault(String.valueOf(str(req, "userId")), new JsonArray())) {
                if (String.valueOf(str(req, "patientNo")).equals(str(e.getAsJsonObject(), "ylzh"))) {
                    card = e.getAsJsonObject();
                }
            }
            if (card == null) {
                throw new BackendServer.Fail("1", "就诊卡不存在");
            }
            card.addProperty("sfzh", str(req, "IDNumber"));
            card.addProperty("jhr", str(req, "guardianName"));
            card.addProperty("jhrgx", str(req, "relation"));
            card.addProperty("cardid2", str(req, "guardianIDNumber"));
            JsonObject area = store.find("areas", "id", String.valueOf(str(req, "areaCode")));
            card.addProperty("hjdz", (area == null ? "" : str(area, "fullName")) + str(req, "street"));
            if (String.valueOf(str(card, "cardno")).toUpperCase().startsWith("L")) {
                // Completed: the card gets its number in place of the letter code of an incomplete one.
                card.addProperty("cardno", "8800" + str(card, "cardno").substring(1));
            }
            return "";
        });
    }

    /** The patient numbers of the user's hospital cards. */
    private Set<String> patients(String userId) {
        Set<String> patients = new HashSet<>();
        for (JsonElement e : store.cards.getOrDefault(String.valueOf(userId), new JsonArray())) {
            patients.add(str(e.getAsJsonObject(), "ylzh"));
        }
        return patients;
    }
}
