/*
 * Holds ad comments in memory per adId and serves them in pages, newest first; favourites live in
 * the server store's per-user sets.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: the comments of an ad (paged, newest first) and the
 * user's favourite ads.
 */
public class AdCommentArea implements BackendServer.Area {

    private final Map<String, JsonArray> comments = new ConcurrentHashMap<>();
    private Map<String, Set<String>> favorites;

    @Override
    public void register(BackendServer server) {
        favorites = server.store.favorites;
        server.code("app.pageAdCommentV2", req -> {
            JsonArray all = comments.getOrDefault(str(req, "adId"), new JsonArray());
            int size = Math.max(1, num(req, "size", 10));
            int current = Math.max(1, num(req, "current", 1));
            JsonArray page = new JsonArray();
            // With 25 comments, size 10 and page 3, i runs from 20 to 24 and takes indexes 4 down
            // to 0.
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                page.add(all.get(all.size() - 1 - i));
            }
            JsonObject result = new JsonObject();
            result.add("list", page);
            result.addProperty("total", all.size());
            result.addProperty("pages", (all.size() + size - 1) / size);
            return result;
        });
        server.code("app.saveAdCommentV2", req -> {
            String content = str(req, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Fail("1", "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("content", content);
            comment.addProperty("patientName", str(req, "patientName"));
            // A patient has no picture of their own, so the comment carries no patientImageUrl.
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            comments.computeIfAbsent(str(req, "adId"), k -> new JsonArray()).add(comment);
            return comment;
        });
        server.code("app.advertFavorite", req -> {
            String userId = str(req, "userId");
            if (userId == null) {
                throw new BackendServer.Fail("1", "请先登录");
            }
            Set<String> ads = favorites.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
            if (req.has("favorite") && req.get("favorite").getAsBoolean()) {
                ads.add(str(req, "adId"));
            } else {
                ads.remove(str(req, "adId"));
            }
            return new JsonObject();
        });
    }
}
