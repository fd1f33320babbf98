package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.BackendServer.send;
import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: uploads (POST /ntfs/addImg, multipart) stored and
 * served back under /ntfs/, downloads under /download/, and the web pages the app opens
 * (/page/ad|hl/ID.html, /agreement/KEY.html); OSS uploads (PUT /oss/BUCKET/KEY) kept and served back.
 * A seed image that was never uploaded is served as a solid placeholder picture.
 */
public class FileArea implements BackendServer.Area {

    private Store store;
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        store = server.store;
        store.files.put("kouxiaoer.apk", "kouxiaoer update package".getBytes(StandardCharsets.UTF_8));
        server.path("/ntfs/", this::ntfs);
        server.path("/download/", ex -> {
            byte[] file = store.files.get(name(ex));
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
        });
        server.path("/oss/", ex -> {
            // The upload token's endpoint: a PUT keeps the file under its path, a GET serves it.
            String path = ex.getRequestURI().getPath();
            if ("PUT".equals(ex.getRequestMethod())) {
                store.files.put(path, BackendServer.read(ex.getRequestBody()));
                send(ex, 200, "application/json;charset=UTF-8", ("{\"url\":\"" + server.url() + path + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = store.files.get(path);
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
        });
        server.path("/page/", this::page);
        server.path("/agreement/", ex -> {
            JsonElement text = store.seed.getAsJsonObject("agreements").get(name(ex).replace(".html", ""));
            html(ex, text == null ? null : text.getAsString());
        });
    }

    private void ntfs(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            JsonArray urls = new JsonArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = BackendServer.read(ex.getRequestBody());
            String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
            if (boundary != null) {
                for (byte[] part : parts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                    String name = UUID.randomUUID().toString().replace("-", "") + extension(part);
                    store.files.put(name, content(part));
                    urls.add("/ntfs/" + name);
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("code", urls.size() > 0 ? "0" : "1");
            resp.addProperty("msg", urls.size() > 0 ? "success" : "no file");
            resp.add("data", urls);
            send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = name(ex);
        byte[] file = store.files.get(name);
        send(ex, 200, "image/png", file != null ? file : placeholder(name));
    }

    private void page(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        JsonObject item = null;
        if (path.length == 4) {
            item = store.find(path[2].equals("ad") ? "ads" : "headlines", "id", path[3].replace(".html", ""));
        }
        html(ex, item == null ? null : "<h3>" + str(item, "title") + "</h3><p>" + str(item, "subtitle") + "</p>");
    }

    private static void html(HttpExchange ex, String body) throws IOException {
        byte[] page = ("<html><head><meta charset=\"utf-8\"></head><body>" + (body == null ? "" : body)
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        send(ex, body == null ? 404 : 200, "text/html;charset=UTF-8", page);
    }

    private static String name(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** One solid colour per name, so different pictures look different. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The parts of a multipart body between its boundary lines (headers and content). */
    private static java.util.List<byte[]> parts(byte[] body, byte[] boundary) {
        java.util.List<byte[]> parts = new java.util.ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length + 2;
            int end = indexOf(body, boundary, from);
            if (end < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, from, end - 2));
            start = end;
        }
        return parts;
    }

    private static byte[] content(byte[] part) {
        int at = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        return at < 0 ? part : Arrays.copyOfRange(part, at + 4, part.length);
    }

    private static String extension(byte[] part) {
        int at = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        String headers = new String(part, 0, Math.max(at, 0), StandardCharsets.UTF_8);
        int fn = headers.indexOf("filename=\"");
        if (fn < 0) {
            return "";
        }
        String file = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
        return file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
