package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.str;

/**
 * Backend stand-in (stubs/server), one area: SMS codes, registration, login (password, SMS
 * code, WeChat), password and phone changes, WeChat binding, the push switch, user info and
 * hospital cards, the IM signature, the upload token, agreements and the app version.
 */
public class AccountArea implements BackendServer.Area {

    /** RespData status the app reads as a wrong SMS code (HttpConfig.CODE_TO_VERIFY_SMS_CODE_ERROR). */
    public static final String WRONG_SMS_CODE = "103";
    /** RespData status for a WeChat account bound to no user (HttpConfig.CODE_UNBIND_WECHAT). */
    public static final String WECHAT_UNBOUND = "20";

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUser = new AtomicInteger(1000);
    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        server.code("app.sendValidateCode", this::sendSms);
        server.code("app.codeValidation", req -> {
            checkSms(str(req, "phone"), str(req, "validateCode"), false);
            return "";
        });
        server.code("app.checkAccountExist", req -> {
            if (store.userByPhone(str(req, "phone")) != null) {
                throw new BackendServer.Fail("1", "该手机号已注册");
            }
            return "";
        });
        server.code("app.userRegistration", req -> {
            String phone = str(req, "phone");
            checkSms(phone, str(req, "validateCode"), true);
            if (store.userByPhone(phone) != null) {
                throw new BackendServer.Fail("1", "该手机号已注册");
            }
            newUser(phone).addProperty("pass", str(req, "pass"));
            return new JsonObject();
        });
        server.code("app.userLogin", this::login);
        server.code("app.getUserInfo", req -> view(user(str(req, "userId"))));
        server.code("app.updateUserInfo", req -> {
            JsonObject user = user(str(req, "userId"));
            for (Map.Entry<String, com.google.gson.JsonElement> e : req.entrySet()) {
                if (!e.getKey().equals("code") && !e.getKey().equals("userId") && !e.getKey().equals("pass")) {
                    user.add(e.getKey(), e.getValue());
                }
            }
            return "";
        });
        server.code("app.userWxFastLogin", req -> {
            JsonObject user = store.userByUnionid(str(req, "wxUnionid"));
            if (user == null) {
                throw new BackendServer.Fail(WECHAT_UNBOUND, "微信未绑定手机号");
            }
            return session(user);
        });
        server.code("app.userWxFastRegistration", req -> {
            String phone = str(req, "phone");
            checkSms(phone, str(req, "validateCode"), true);
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                user = newUser(phone);
            }
            for (String f : new String[]{"wxUnionid", "openid", "nickname", "head"}) {
                if (str(req, f) != null) {
                    user.addProperty(f, str(req, f));
                }
            }
            return session(user);
        });
        server.code("app.userChangePass", req -> {
            String phone = str(req, "phone");
            JsonObject user = store.userByPhone(phone);
            if (user == null) {
                throw new BackendServer.Fail("1", "该手机号未注册");
            }
            checkSms(phone, str(req, "validateCode"), true);
            user.addProperty("pass", str(req, "pass"));
            return "";
        });
        server.code("app.updateUserPhone", req -> {
            JsonObject user = user(str(req, "userId"));
            String phone = str(req, "phone");
            if (user.has("pass") && !str(user, "pass").equals(str(req, "pass"))) {
                throw new BackendServer.Fail("1", "密码错误");
            }
            if (store.userByPhone(phone) != null) {
                throw new BackendServer.Fail("1", "该手机号已注册");
            }
            checkSms(phone, str(req, "validateCode"), true);
            user.addProperty("phone", phone);
            return "";
        });
        server.code("app.bindThreeLogin", req -> {
            JsonObject user = user(str(req, "userId"));
            JsonObject other = store.userByUnionid(str(req, "wxUnionid"));
            if (other != null && other != user) {
                throw new BackendServer.Fail("1", "该微信已绑定其他账号");
            }
            for (String f : new String[]{"wxUnionid", "openid", "nickname"}) {
                user.addProperty(f, str(req, f));
            }
            return "";
        });
        server.code("app.unbindThreeLogin", req -> {
            JsonObject user = user(str(req, "userId"));
            user.remove("wxUnionid");
            user.remove("openid");
            return "";
        });
        server.code("app.pushSwitchByUserId", req -> {
            user(str(req, "userId")).add("allPush", req.get("allPush"));
            return "";
        });
        server.code("app.getOssSTSToken", req -> {
            // Uploads go to FileArea's /oss/ path, which keeps them and answers their address.
            JsonObject token = new JsonObject();
            token.addProperty("key", "stand-in");
            token.addProperty("secret", "stand-in");
            token.addProperty("token", java.util.UUID.randomUUID().toString());
            token.addProperty("expire", System.currentTimeMillis() / 1000 + 3600);
            token.addProperty("ossEndpoint", server.url() + "/oss");
            token.addProperty("bucket", "kxe");
            token.addProperty("dir", "upload/");
            token.addProperty("domain", server.url() + "/oss/kxe/");
            return token;
        });
        server.code("app.getPatientInfoByUserId", req -> cards(user(str(req, "userId")).get("userId").getAsString()));
        server.code("app.getImSig", req -> {
            JsonObject sig = new JsonObject();
            sig.addProperty("sig", java.util.UUID.randomUUID().toString());
            sig.addProperty("sigExpire", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
            return sig;
        });
        server.code("app.getUserAgreement", req -> {
            String key = str(req, "key");
            if (key == null || !store.seed.getAsJsonObject("agreements").has(key)) {
                throw new BackendServer.Fail("1", "协议不存在");
            }
            JsonObject clause = new JsonObject();
            clause.add("agreement", store.seed.getAsJsonObject("agreements").get(key));
            return clause;
        });
        server.path("/Upgrade/", ex -> {
            // The older screens' update check: the same version, as XML (update 1 = must, 2 = may).
            JsonObject v = store.seed.getAsJsonObject("appVersion");
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><android><version>" + str(v, "version")
                    + "</version><url>" + server.url() + str(v, "updateUrl") + "</url><des>" + str(v, "updateLog")
                    + "</des><update>" + (v.get("force").getAsBoolean() ? "1" : "2") + "</update></android>";
            BackendServer.send(ex, 200, "text/xml;charset=UTF-8", xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        server.code("app.checkVersion", req -> {
            JsonObject version = store.seed.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("updateUrl", server.url() + str(version, "updateUrl"));
            return version;
        });
    }

    private Object sendSms(JsonObject req) throws BackendServer.Fail {
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail("1", "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        // No SMS goes out here: the six-digit code is only printed to standard output, so whoever
        // tests the app has to read it from there.
        System.out.println("[sms] " + phone + ": " + code);
        return new JsonObject();
    }

    /** Phone and the SMS code sent to it, or phone and password; a new phone with its code registers. */
    private Object login(JsonObject req) throws BackendServer.Fail {
        String phone = str(req, "phone");
        String pass = str(req, "pass");
        JsonObject user = store.userByPhone(phone);
        if (pass != null && pass.equals(store.smsCodes.get(phone))) {
            store.smsCodes.remove(phone);
            return session(user != null ? user : newUser(phone));
        }
        if (user != null && pass != null && pass.equals(str(user, "pass"))) {
            return session(user);
        }
        throw new BackendServer.Fail(WRONG_SMS_CODE, user == null ? "验证码错误" : "验证码或密码错误");
    }

    private void checkSms(String phone, String code, boolean use) throws BackendServer.Fail {
        if (code == null || phone == null || !code.equals(store.smsCodes.get(phone))) {
            throw new BackendServer.Fail(WRONG_SMS_CODE, "验证码错误");
        }
        if (use) {
            store.smsCodes.remove(phone);
        }
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        String id = String.valueOf(nextUser.incrementAndGet());
        user.addProperty("userId", id);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("allPush", true);
        store.users.put(id, user);
        return user;
    }

    private JsonObject user(String userId) throws BackendServer.Fail {
        JsonObject user = userId == null ? null : store.users.get(userId);
        if (user == null) {
            throw new BackendServer.Fail("1", "用户不存在");
        }
        return user;
    }

    /** A login: the user's session on the calling device; the user as the app receives it. */
    private JsonObject session(JsonObject user) {
        if (BackendServer.device() != null) {
            store.sessions.put(BackendServer.device(), str(user, "userId"));
        }
        return view(user);
    }

    /** A user as the app receives it: its cards, its first card's patient and password (else the account's) and its chat account, as the older screens' login gives them. */
    private JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        com.google.gson.JsonArray cards = cards(str(user, "userId"));
        if (cards.size() > 0) {
            copy.addProperty("patientNo", str(cards.get(0).getAsJsonObject(), "ylzh"));
            copy.addProperty("patientName", str(cards.get(0).getAsJsonObject(), "xm"));
            copy.add("infos", cards);
            copy.add("pass", cards.get(0).getAsJsonObject().has("pass") ? cards.get(0).getAsJsonObject().get("pass") : user.get("pass"));
        }
        copy.addProperty("chatU", "u" + str(user, "userId"));
        copy.addProperty("chatP", "im" + str(user, "userId"));
        copy.addProperty("imUsername", "u" + str(user, "userId")); // the same chat id, as the new screens read it
        return copy;
    }

    /** The user's cards as they are handed out: each with its account's chat account, as the logins give it. */
    private JsonArray cards(String userId) {
        JsonArray cards = new JsonArray();
        for (com.google.gson.JsonElement e : store.cards.getOrDefault(userId, new JsonArray())) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("imid", "u" + userId);
            card.addProperty("impwd", "im" + userId);
            cards.add(card);
        }
        return cards;
    }
}
