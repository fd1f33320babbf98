package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

/** Backend stand-in area: the older screens' content calls: news and activities, tags and search, comments, knowledge base, adverts, activity sign-up, the medical guide's queue. Rows: seed_old_home.json. */
public class OldHomeArea implements BackendServer.Area {

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        store.load("seed_old_home.json");
        // News of a type (1 hospital news, 2 activities, 3 questions), paged; keyword searches titles.
        server.service("/Service/KouXiaoEr/KNewsList.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.array("oldNews")) {
                JsonObject n = e.getAsJsonObject();
                String keyword = str(req, "keyword");
                if (str(n, "type").equals(str(req, "type")) && (keyword == null || str(n, "newsTitle").contains(keyword))) {
                    found.add(n);
                }
            }
            return rows(found, num(req, "cpage", 1), num(req, "pagesize", 10));
        });
        server.service("/Service/NewsListHandler.ashx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.array("oldNews")) {
                if (str(e.getAsJsonObject(), "type").equals(str(req, "typeid"))) {
                    found.add(e);
                }
            }
            return server.reply(true, "", page(found, num(req, "currpage", 1), num(req, "pagesize", 10)));
        });
        // An article, or one of the pages the older about screen names by number (用户帮助, 隐私政策).
        server.service("/System/News/NewsShow.aspx", req -> page(find("oldNews", "newsId", str(req, "id")) != null
                ? find("oldNews", "newsId", str(req, "id")) : find("aboutPages", "newsId", str(req, "id"))));
        server.service("/System/News/KnowledgeShow.aspx", req -> page(find("knowledge", "newsId", str(req, "id"))));
        server.service("/Service/advertinfo.aspx", req -> page(find("oldAdverts", "id", str(req, "id"))));
        server.service("/Service/NewsTagHandler.ashx", req -> {
            String act = str(req, "act");
            if ("tagrm".equals(act)) {
                JsonArray tags = new JsonArray();
                for (JsonElement t : store.array("hotTags")) {
                    tags.add(tag(t.getAsString()));
                }
                return server.reply(true, "", tags);
            }
            if ("tag".equals(act)) {
                // The item's tags, and the other news that carry one of them.
                JsonObject news = find("oldNews", "newsId", str(req, "newid"));
                JsonObject data = new JsonObject();
                JsonArray tags = new JsonArray();
                JsonArray related = new JsonArray();
                if (news != null) {
                    for (JsonElement t : news.getAsJsonArray("tags")) {
                        tags.add(tag(t.getAsString()));
                        for (JsonElement e : store.array("oldNews")) {
                            JsonObject n = e.getAsJsonObject();
                            if (n != news && n.getAsJsonArray("tags").contains(t) && !related.contains(n)) {
                                related.add(n);
                            }
                        }
                    }
                }
                data.add("tag", tags);
                data.add("news", related);
                return server.reply(true, "", data);
            }
            if ("tagsearnews".equals(act)) {
                // News whose tags or title hold the searched words.
                String title = str(req, "title");
                JsonArray found = new JsonArray();
                for (JsonElement e : store.array("oldNews")) {
                    JsonObject n = e.getAsJsonObject();
                    if (title != null && (n.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(title)) || str(n, "newsTitle").contains(title))) {
                        found.add(n);
                    }
                }
                return server.reply(true, "", page(found, num(req, "pindex", 1), num(req, "psize", 10)));
            }
            return null;
        });
        server.service("/Service/KouXiaoEr/GetCommentList.ashx", req -> {
            JsonArray found = new JsonArray();
            JsonArray all = store.array("oldComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "SourceID").equals(str(req, "SourceID"))) {
                    found.add(all.get(i));
                }
            }
            return state(1, "", page(found, num(req, "PageIndex", 1), num(req, "PageSize", 10)));
        });
        server.service("/Service/KouXiaoEr/AddComment.ashx", req -> {
            JsonObject news = find("oldNews", "newsId", str(req, "SourceID"));
            String text = str(req, "CommentInfo");
            if (news == null || text == null || text.trim().isEmpty()) {
                return state(0, "评论失败", null);
            }
            JsonObject c = new JsonObject();
            c.addProperty("ID", "c" + (store.array("oldComments").size() + 1));
            for (String f : new String[]{"SourceID", "CommentInfo", "CardID", "PatientID", "PatientName"}) {
                c.addProperty(f, str(req, f));
            }
            c.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.array("oldComments").add(c);
            news.addProperty("comments", news.get("comments").getAsInt() + 1);
            return state(1, "评论成功", null);
        });
        // A news item kept for a patient, in the favourites the older account screens list.
        server.service("/Service/KouXiaoEr/AddFavorite.ashx", req -> {
            JsonObject news = find("oldNews", "newsId", str(req, "SourceID"));
            String patient = str(req, "PatientID");
            if (news == null || patient == null) {
                return state(0, "收藏失败", null);
            }
            if (!store.seed.has("favorites")) {
                store.seed.add("favorites", new JsonArray());
            }
            for (JsonElement e : store.array("favorites")) {
                if (patient.equals(str(e.getAsJsonObject(), "PatientID")) && str(news, "newsId").equals(str(e.getAsJsonObject(), "SourceID"))) {
                    return state(1, "已收藏", null);
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("ID", "F" + (store.array("favorites").size() + 1) + "-" + str(news, "newsId"));
            f.addProperty("PatientID", patient);
            f.addProperty("SourceID", str(news, "newsId"));
            f.addProperty("Title", str(news, "newsTitle"));
            f.addProperty("Content", str(news, "newsInfo"));
            f.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            f.add("Comments", news.get("comments"));
            f.addProperty("Type", "1");
            store.array("favorites").add(f);
            return state(1, "收藏成功", null);
        });
        server.service("/Service/KouXiaoEr/KnowledgeTypeList.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.array("knowledgeTypes")) {
                if (str(e.getAsJsonObject(), "departid").equals(str(req, "departid"))) {
                    found.add(e);
                }
            }
            return rows(found, num(req, "cpage", 1), num(req, "pagesize", 1024));
        });
        server.service("/Service/KouXiaoEr/KnowledgeList.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.array("knowledge")) {
                if (str(e.getAsJsonObject(), "typeId").equals(str(req, "deseasetype"))) {
                    found.add(e);
                }
            }
            return rows(found, num(req, "cpage", 1), num(req, "pagesize", 10));
        });
        server.service("/Service/advertList.aspx", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.array("oldAdverts")) {
                if (str(e.getAsJsonObject(), "pageid").equals(str(req, "pageid"))) {
                    found.add(e);
                }
            }
            return rows(found, num(req, "cpage", 1), num(req, "pagesize", 10));
        });
        // Sign-up for an activity, from its detail page or the sign-up screen: once per person.
        server.service("/Service/Public/entrance.ashx", req -> {
            if (!"kxerjoin".equals(str(req, "type"))) {
                return null;
            }
            return join(str(req, "newid"), str(req, "userid"), null, null)
                    ? server.reply(true, "报名成功", null) : server.reply(false, "已经报名", null);
        });
        server.code("app.etc.getList", req -> guide(str(req, "patientId")));
        server.code("app.chooseHospital", req -> {
            JsonObject data = new JsonObject();
            data.add("hospital", store.array("activityHospitals"));
            return data;
        });
        server.code("app.joinActivity", req -> {
            if (find("activityHospitals", "name", str(req, "name")) == null) {
                throw new BackendServer.Fail("1", "请选择医院");
            }
            if (!join(str(req, "newsId"), str(req, "patientNo"), str(req, "phone"), str(req, "name"))) {
                throw new BackendServer.Fail("1", "已经报名");
            }
            return new JsonObject();
        });
    }

    /** The medical guide: where the patient waits today, the number and how many wait before it in that room. */
    private JsonObject guide(String patientId) throws BackendServer.Fail {
        JsonObject mine = find("guideQueue", "patientId", patientId);
        if (mine == null) {
            throw new BackendServer.Fail("1", "今天没有您的候诊信息");
        }
        int ahead = 0;
        for (JsonElement e : store.array("guideQueue")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "room").equals(str(mine, "room")) && "waiting".equals(str(q, "state"))
                    && str(q, "no").compareTo(str(mine, "no")) < 0) {
                ahead++;
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("visit", "visiting".equals(str(mine, "state")) ? "请到" + str(mine, "room") + "就诊" : "在" + str(mine, "room") + "候诊");
        g.addProperty("visit1", "您的号码" + str(mine, "no") + "，前面还有" + ahead + "人");
        g.addProperty("doctor1", str(mine, "doctor"));
        return g;
    }

    private boolean join(String newsId, String who, String phone, String hospital) throws BackendServer.Fail {
        JsonObject news = find("oldNews", "newsId", newsId);
        if (news == null || !"1".equals(str(news, "EnableSign"))) {
            throw new BackendServer.Fail("1", "该活动不能报名");
        }
        if (who == null || who.isEmpty()) {
            throw new BackendServer.Fail("1", "请先登录");
        }
        for (JsonElement e : store.array("activityJoins")) {
            if (newsId.equals(str(e.getAsJsonObject(), "newsId")) && who != null && who.equals(str(e.getAsJsonObject(), "who"))) {
                return false;
            }
        }
        JsonObject j = new JsonObject();
        j.addProperty("newsId", newsId);
        j.addProperty("who", who);
        j.addProperty("phone", phone);
        j.addProperty("hospital", hospital);
        store.array("activityJoins").add(j);
        return true;
    }

    private JsonObject find(String array, String field, String value) {
        return value == null ? null : store.find(array, field, value);
    }

    private static JsonObject tag(String name) {
        JsonObject t = new JsonObject();
        t.addProperty("tagname", name);
        return t;
    }

    /** A detail page: the row's body as HTML. */
    private static String page(JsonObject row) throws BackendServer.Fail {
        if (row == null) {
            throw new BackendServer.Fail("404", "没有这篇文章");
        }
        return "<html><head><meta charset=\"utf-8\"></head><body>" + str(row, "body") + "</body></html>";
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** {"results": total, "rows": the page}. */
    private static JsonObject rows(JsonArray all, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("results", all.size());
        o.add("rows", page(all, page, size));
        return o;
    }

    /** The comment calls' reply: {"state": 1 ok / 0 refused, "msg", "rows"}. */
    private static JsonObject state(int state, String msg, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg);
        o.add("rows", rows);
        return o;
    }
}
