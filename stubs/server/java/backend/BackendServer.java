package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (not the real server): the JDK's HTTP server on the loopback
 * address, state in memory, seeded from backend/seed.json. POST /main dispatches on the body's
 * "code" to the handlers each Area registers; FileArea serves uploads and downloads.
 * Start alone: java -cp target/test-classes:$(cat cp.txt) backend.BackendServer [port].
 */
public class BackendServer {

    /** The one setting the app reads its server address from (app.config.AgreementUrls). */
    public static final String SERVER_PROPERTY = "kouxiaoer.server";

    /** A code's work: reads the request body, returns the payload of RespData.data. */
    public interface Handler {
        Object handle(JsonObject req) throws Fail;
    }

    /** One area of the backend registers the codes it answers. */
    public interface Area {
        void register(BackendServer server);
    }

    /**
     * A refused call. status goes into RespData.status (the app's callbacks read it); an
     * envelope failure goes into Resp.code instead, as a server error does.
     */
    public static class Fail extends Exception {
        public final String status;
        public final boolean envelope;
        /** RespData.data of a refusal that answers with data (a step's own status). */
        public Object data;

        public Fail(String status, String msg) {
            this(status, msg, false);
        }

        public Fail(String status, String msg, boolean envelope) {
            super(msg);
            this.status = status;
            this.envelope = envelope;
        }
    }

    private static BackendServer shared;
    /** The UUID header of the /main call being answered: the device the app runs on. */
    private static final ThreadLocal<String> DEVICE = new ThreadLocal<>();

    public final Gson gson = new Gson();
    public final Store store;
    private final Map<String, Handler> codes = new HashMap<>();
    private final Map<String, List<Handler>> services = new HashMap<>();
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        store = new Store(gson);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/main", this::main);
        for (Area area : new Area[]{new AccountArea(), new HomeArea(), new FileArea(), new OrderDetailArea(), new AppointmentArea(), new AdCommentArea(), new ConsultArea(), new PhysioArea(), new HealthArea(), new MineArea(), new MedicalRecordArea(),
                new MyTabArea(), new SignServiceArea(), new OldAccountArea(), new OldHomeArea(), new OldBookingArea(), new OldConsultArea(),
                new OldOrderArea(), new OldShopArea(), new OldCardArea()}) {
            area.register(this);
        }
        http.start();
    }

    /**
     * The server the tests share: started once on a free loopback port, with the app's server
     * setting pointed at it.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SERVER_PROPERTY, shared.url());
        return shared;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url() + " (app setting -D" + SERVER_PROPERTY + "=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void code(String code, Handler handler) {
        codes.put(code, handler);
    }

    /** The handler registered for a code so far, or null (an area may extend another's code). */
    public Handler handler(String code) {
        return codes.get(code);
    }

    public void path(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /**
     * An older screen's path (/Service/..., /System/...): each handler gets the query and form
     * fields and answers its own calls, null for a call that is not its own (areas may share a
     * path). The reply is a String sent as HTML, or any other object as JSON; a Fail answers
     * {"Success":false,"Msg":...}.
     */
    public synchronized void service(String path, Handler handler) {
        List<Handler> chain = services.get(path);
        if (chain == null) {
            chain = new CopyOnWriteArrayList<>();
            services.put(path, chain);
            List<Handler> handlers = chain;
            http.createContext(path, ex -> serve(ex, handlers));
        }
        chain.add(handler);
    }

    /** The older screens' reply: {"Success":..,"Msg":..,"Data":..}. */
    public JsonObject reply(boolean success, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("Msg", msg);
        o.add("Data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return o;
    }

    private void serve(HttpExchange ex, List<Handler> chain) throws IOException {
        Object reply = null;
        try {
            JsonObject req = request(ex);
            for (Handler handler : chain) {
                if ((reply = handler.handle(req)) != null) {
                    break;
                }
            }
            if (reply == null) {
                throw new Fail("404", "unknown call " + ex.getRequestURI());
            }
        } catch (Fail f) {
            reply = reply(false, f.getMessage(), null);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean html = reply instanceof String;
        send(ex, 200, html ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8",
                (html ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
    }

    private void main(HttpExchange ex) throws IOException {
        JsonObject resp = new JsonObject();
        try {
            JsonObject req = request(ex);
            DEVICE.set(ex.getRequestHeaders().getFirst("UUID"));
            String code = req.has("code") ? req.get("code").getAsString() : "";
            Handler handler = codes.get(code);
            if (handler == null) {
                throw new Fail("404", "unknown code " + code, true);
            }
            Object payload = handler.handle(req);
            resp.addProperty("code", "0");
            resp.addProperty("msg", "success");
            resp.addProperty("data", gson.toJson(respData("0", "success", payload)));
        } catch (Fail f) {
            if (f.envelope) {
                resp.addProperty("code", f.status);
                resp.addProperty("msg", f.getMessage());
            } else {
                resp.addProperty("code", "0");
                resp.addProperty("msg", "success");
                resp.addProperty("data", gson.toJson(respData(f.status, f.getMessage(), f.data)));
            }
        } catch (RuntimeException e) {
            resp.addProperty("code", "500");
            resp.addProperty("msg", String.valueOf(e));
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(resp).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The call's fields: a JSON body (Retrofit), or the query / form parameters of the older
     * screens' GET and form posts (loopj), or the fields of a multipart post (loopj with files).
     */
    private JsonObject request(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        boolean multipart = type.startsWith("multipart/form-data") && type.contains("boundary=");
        String body = new String(read(ex.getRequestBody()), multipart ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            return new JsonParser().parse(body).getAsJsonObject();
        }
        JsonObject req = multipart ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        for (String form : new String[]{query, multipart ? null : body}) {
            if (form == null || form.isEmpty()) {
                continue;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return req;
    }

    /**
     * A multipart body (read as ISO-8859-1, byte for byte): its text fields, and each file part
     * kept in the store's files under a new name, the names listed under "files".
     */
    private JsonObject multipart(String body, String boundary) {
        JsonObject req = new JsonObject();
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int at = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (at < 0 || name < 0 || name > at || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, at);
            byte[] content = part.substring(at + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int file = head.indexOf("filename=\"");
            if (file < 0) {
                req.addProperty(head.substring(name + 6, head.indexOf('"', name + 6)), new String(content, StandardCharsets.UTF_8));
            } else {
                String original = head.substring(file + 10, head.indexOf('"', file + 10));
                String stored = java.util.UUID.randomUUID().toString().replace("-", "")
                        + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                store.files.put(stored, content);
                files.add(stored);
            }
        }
        req.add("files", files);
        return req;
    }

    private JsonObject respData(String status, String msg, Object payload) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("msg", msg);
        data.add("data", payload == null ? JsonNull.INSTANCE : gson.toJsonTree(payload));
        long now = System.currentTimeMillis();
        data.addProperty("serverTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        data.addProperty("serverTimeStamp", now);
        return data;
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The device (the app's UUID header) of the /main call being answered, or null. */
    public static String device() {
        return DEVICE.get();
    }

    /** A string field of a request, or null. */
    public static String str(JsonObject req, String name) {
        JsonElement e = req.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject req, String name, int def) {
        JsonElement e = req.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }
}
