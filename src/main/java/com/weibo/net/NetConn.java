/*
 * Runs each backend request on its own new thread and reports the outcome through a CallBack. Each
 * public method follows the same path: it builds a parameter map, turns it into a query string
 * with getEnd, and calls HttpUtils.doGet or doPost. It then parses the reply with org.json, Gson
 * or both, and calls onSucces or onErr. The class holds no fields, so concurrent calls share no
 * state. The only common code is getEnd, and callbacks fire on the worker thread rather than the
 * caller's.
 */
package com.weibo.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.model.CheckOrderEntity;
import com.share.kouxiaoer.model.ConsultationOrder;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.HospitalRegistEntity;
import com.share.kouxiaoer.model.RevisitedOrderEntity;
import com.share.kouxiaoer.model.YuYueTime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Across the methods, onErr code 1 carries either the fixed network-failure text (when HttpUtils
 * returned null) or the server's "msg" (when state is not 1). Code 0 carries the message of an
 * exception thrown while parsing the reply.
 */
public class NetConn {
    /**
     * Reads one record from the consultation-record endpoint and hands back only the "status"
     * field of the first element of "data".
     */
    public static void getConsultationRecordById(final String act, final String id, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                // Insertion order here does not fix the order of parameters in the URL, because
                // getEnd walks a HashMap.
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                // s begins with '?' and is appended directly after the base URL, giving for
                // example base + "?act=x&id=7", with the two pairs in either order.
                String s = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.CONSULTATIONRECORD + s);
                // A null reply skips parsing; the return keeps the JSON code from receiving null.
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(doGet);
                    // If the reply has no "state" key, the method returns without calling either
                    // callback.
                    if (jsonObject.has("state")) {
                        if (jsonObject.getInt("state") == 1) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            // Only the first element is read, and an empty "data" array is still
                            // reported as success with an empty string.
                            String str = array.length() > 0 ? ((JSONObject) array.get(0)).getString("status") : "";
                            callBack.onSucces(str);
                            return;
                        }
                        // Any state other than 1 lands here and passes the server's "msg" to
                        // onErr.
                        callBack.onErr(1, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON, a missing "data", "status" or "msg" key, or a non-JSONObject
                    // first element all end here with code 0.
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends act, id and sta to the same endpoint as getConsultationRecordById. On state 1 it
     * reports only the fixed literal "sucess", so the caller gets no data back from the server.
     */
    public static void updateStatu(final String act, final String id, final String sta, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                map.put("sta", sta);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.CONSULTATIONRECORD + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            // The return stops the state-1 path from also falling through to onErr
                            // on the next line.
                            callBack.onSucces("sucess");
                            return;
                        }
                        callBack.onErr(1, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Same request shape as updateStatu without "sta". It uses if/else instead of an early return,
     * so exactly one callback fires whenever "state" is present.
     */
    public static void del(final String act, final String id, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.CONSULTATIONRECORD + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            callBack.onSucces("sucess");
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Asks the by-id endpoint for records and uses Gson to map the "data" array into
     * ConsultationRecordNew objects, passing on the first one.
     */
    public static void getStatusById(final String act, final String id, final CallBack<ConsultationRecordNew> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            // The anonymous TypeToken subclass keeps the generic
                            // List<ConsultationRecordNew> type that erasure would otherwise lose,
                            // so Gson builds typed elements.
                            List<ConsultationRecordNew> recordNews = new Gson().fromJson(object.getString("data"), new TypeToken<List<ConsultationRecordNew>>() {
                            }.getType());
                            // An empty list invokes neither callback. getOnComplete instead
                            // reports null in that case.
                            if (recordNews.size() > 0) {
                                callBack.onSucces(recordNews.get(0));
                            }
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Same flow as getStatusById but maps "data" to ConsultationOrder. pay goes into the map as an
     * int, and getEnd stringifies it, so 50 becomes "pay=50".
     */
    public static void addOrder(final String act, final String id, final int pay, final CallBack<ConsultationOrder> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                map.put("pay", pay);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            List<ConsultationOrder> orders = new Gson().fromJson(object.getString("data"), new TypeToken<List<ConsultationOrder>>() {
                            }.getType());
                            // As in getStatusById, an empty "data" list produces no callback.
                            if (orders.size() > 0) {
                                callBack.onSucces(orders.get(0));
                            }
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends four parameters to the by-id endpoint. On state 1 it returns a fixed success text
     * rather than anything from the reply.
     */
    public static void msgDebit(final String act, final String pno, final String cid, final String imid, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("pno", pno);
                map.put("cid", cid);
                map.put("imid", imid);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            callBack.onSucces("扣款成功");
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Looks up by pno rather than id and maps "data" to ConsultationRecordNew objects.
     */
    public static void getOnComplete(final String act, final String pno, final CallBack<ConsultationRecordNew> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("pno", pno);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            String str = object.getString("data");
                            List<ConsultationRecordNew> recordNews = new Gson().fromJson(str, new TypeToken<List<ConsultationRecordNew>>() {
                            }.getType());
                            if (recordNews.size() > 0) {
                                callBack.onSucces(recordNews.get(0));
                            } else {
                                // Unlike getStatusById, an empty list is still a success,
                                // delivered as null, so callers must null-check the result.
                                callBack.onSucces(null);
                            }
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends act, id and an int time. Success is reported as the fixed string "1".
     */
    public static void updateTime(final String act, final String id, final int time, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", act);
                map.put("id", id);
                map.put("time", time);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            callBack.onSucces("1");
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Hard-wires act to "end", so callers supply only id and time. For id "7" and time 30, the
     * query holds act=end, id=7 and time=30 in HashMap order.
     */
    public static void end(final String id, final int time, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("act", "end");
                map.put("id", id);
                map.put("time", time);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETCONSULTATIONRECORDBYID + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            callBack.onSucces("1");
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends only pno, with no act, to the balance endpoint. It returns the "ye" field of the first
     * "data" element as a string.
     */
    public static void getBalance(final String pno, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("pno", pno);
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETBALANCE + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(doGet);
                    if (object.has("state")) {
                        if (object.getInt("state") == 1) {
                            JSONArray array = object.getJSONArray("data");
                            // An empty "data" array makes get(0) throw a JSONException, which
                            // reaches onErr with code 0.
                            String str = ((JSONObject) array.get(0)).getString("ye");
                            callBack.onSucces(str);
                        } else {
                            callBack.onErr(1, object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * The caller builds the whole parameter map. The entire reply body goes straight to Gson as an
     * AppointmentEntity with no "state" check, so a server-side failure arrives inside the entity
     * rather than through onErr.
     */
    public static void getYuYueList(final Map<String, Object> map, final CallBack<AppointmentEntity> callBack) {
        new Thread() {
            @Override
            public void run() {
                String end = NetConn.getEnd(map);
                String doGet = HttpUtils.doGet(Constant.GETYUYUELIST + end);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    AppointmentEntity orders = new Gson().fromJson(doGet, new TypeToken<AppointmentEntity>() {
                    }.getType());
                    callBack.onSucces(orders);
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Posts the encoded parameters to the time-list endpoint and maps "data" to a list of
     * YuYueTime.
     */
    public static void getYuYueTimeList(final Map<String, Object> map, final CallBack<List<YuYueTime>> callBack) {
        new Thread() {
            @Override
            public void run() {
                String end = NetConn.getEnd(map);
                // the query string without its leading '?' is sent as the POST body
                String doGet = HttpUtils.doPost(Constant.GETYUYUTIMEELIST, end.replace("?", ""));
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(doGet);
                    // "state" is compared as a string. For state "1", "data" must hold a JSON
                    // array string for Gson to parse.
                    if (jsonObject.getString("state").equals("1")) {
                        String str = jsonObject.getString("data");
                        List<YuYueTime> timeList = gson.fromJson(str, new TypeToken<List<YuYueTime>>() {
                        }.getType());
                        callBack.onSucces(timeList);
                    } else if (jsonObject.getString("state").equals("0")) {
                        callBack.onSucces(null);
                    }
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * The body string goes to doPost unchanged, without passing through getEnd. The caller must
     * supply it already form-encoded, for example "a=1&b=2". The whole reply is mapped to
     * HospitalRegistEntity.
     */
    public static void getYuYueDetail(final String map, final CallBack<HospitalRegistEntity> callBack) {
        new Thread() {
            @Override
            public void run() {
                String doGet = HttpUtils.doPost(Constant.GETYUYUDETAIL, map);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    HospitalRegistEntity hospitalRegistEntity = new Gson().fromJson(doGet, new TypeToken<HospitalRegistEntity>() {
                    }.getType());
                    callBack.onSucces(hospitalRegistEntity);
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Posts to the same endpoint as getYuYueDetail and parses the same way. The only difference is
     * that the reply is mapped to CheckOrderEntity.
     */
    public static void getCheckOrderDetail(final String map, final CallBack<CheckOrderEntity> callBack) {
        new Thread() {
            @Override
            public void run() {
                String doGet = HttpUtils.doPost(Constant.GETYUYUDETAIL, map);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    CheckOrderEntity checkOrderEntity = new Gson().fromJson(doGet, new TypeToken<CheckOrderEntity>() {
                    }.getType());
                    callBack.onSucces(checkOrderEntity);
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * The third reader of that same detail endpoint; this one maps the reply to
     * RevisitedOrderEntity.
     */
    public static void getRevisitedOrderDetail(final String map, final CallBack<RevisitedOrderEntity> callBack) {
        new Thread() {
            @Override
            public void run() {
                String doGet = HttpUtils.doPost(Constant.GETYUYUDETAIL, map);
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    RevisitedOrderEntity revisitedOrderEntity = new Gson().fromJson(doGet, new TypeToken<RevisitedOrderEntity>() {
                    }.getType());
                    callBack.onSucces(revisitedOrderEntity);
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Posts to the same endpoint as getYuYueTimeList but reads no "data". It only checks "state"
     * and returns a fixed confirmation text.
     */
    public static void yuYueTime(final Map<String, Object> map, final CallBack<String> callBack) {
        new Thread() {
            @Override
            public void run() {
                String end = NetConn.getEnd(map);
                // replace removes every '?'; parameter values are encoded, so only the leading one
                // is present.
                String doGet = HttpUtils.doPost(Constant.GETYUYUTIMEELIST, end.replace("?", ""));
                if (doGet == null) {
                    callBack.onErr(1, "网络异常,请重试...");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(doGet);
                    // State "1" is success. Any other state is reported as onErr(1, ...) with the
                    // server's "msg". A missing "state" throws and is reported as
                    // onErr(0, ...).
                    if (jsonObject.getString("state").equals("1")) {
                        callBack.onSucces("预约成功");
                    } else {
                        callBack.onErr(1, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    callBack.onErr(0, e.getMessage());
                }
            }
        }.start();
    }

    // Builds "?key1=value1&key2=value2" from the map; the trailing '&' is dropped.
    private static String getEnd(Map<String, Object> map) {
        // Starting with '?' lets the GET callers append the result directly to a base URL. The
        // POST callers strip it again.
        StringBuilder params = new StringBuilder();
        params.append("?");
        // Each entry adds one "key=value&" pair. Keys are appended as they are, and only values
        // are encoded.
        for (String key : map.keySet()) {
            try {
                // String.valueOf turns ints into digits and a null value into "null". URLEncoder
                // then turns "a b&c" into "a+b%26c", so '&', '=' and '?' inside values cannot
                // split the query.
                params.append(key + "=" + URLEncoder.encode(String.valueOf(map.get(key)), "UTF-8") + "&");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this raw-value branch
                // runs only if that encode call throws.
                params.append(key + "=" + map.get(key) + "&");
            }
        }
        // This drops the trailing '&': {id=7, act=del} becomes "?id=7&act=del" or "?act=del&id=7".
        // With an empty map it removes the '?' itself and returns "".
        params.deleteCharAt(params.length() - 1);
        return params.toString();
    }
}
