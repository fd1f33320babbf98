package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's in-memory state: the seed data (backend/seed.json) and what calls
 * store (users, SMS codes sent, hospital cards, uploaded files, dismissed tips).
 */
public class Store {

    public final JsonObject seed;
    /** userId -> user (the fields of the app's UserInfo). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** phone -> the last SMS code sent to it, until it is used. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** userId -> the hospital cards (patients) bound to the user. */
    public final Map<String, JsonArray> cards = new ConcurrentHashMap<>();
    /** device (the app's UUID header) -> the userId last logged in on it. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** file name -> content, served under /ntfs/ and /download/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** userId -> the ids of the ads the user favourited. */
    public final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    /** ids / order numbers of tips the user closed. */
    public final Set<String> dismissedTips = ConcurrentHashMap.newKeySet();

    public Store(Gson gson) {
        seed = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds the top-level entries of another seed file beside seed.json (an area's own rows). */
    public void load(String name) {
        JsonObject part = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : part.entrySet()) {
            seed.add(e.getKey(), e.getValue());
        }
    }

    private int lastPatientNo;

    /** A new card's number (P...): after every one the seeds and the card store hold, both generations alike. */
    public synchronized int nextPatientNo() {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"P(\\d+)\"").matcher(seed.toString() + cards);
        while (m.find()) {
            lastPatientNo = Math.max(lastPatientNo, Integer.parseInt(m.group(1)));
        }
        return ++lastPatientNo;
    }

    public JsonArray array(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The seed entry of an array whose field has the value, or null. */
    public JsonObject find(String array, String field, String value) {
        for (JsonElement e : array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The cards of the user whose session the current /main call belongs to (none without one). */
    public JsonArray sessionCards() {
        String device = BackendServer.device();
        String userId = device == null ? null : sessions.get(device);
        return userId == null ? new JsonArray() : cards.getOrDefault(userId, new JsonArray());
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone != null && phone.equals(BackendServer.str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userByUnionid(String unionid) {
        for (JsonObject u : users.values()) {
            if (unionid != null && unionid.equals(BackendServer.str(u, "wxUnionid"))) {
                return u;
            }
        }
        return null;
    }
}
