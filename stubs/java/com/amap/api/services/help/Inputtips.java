// Stand-in for the AMap search SDK's Inputtips (com.amap.api.services.help; map search is a host
// service not rebuilt here): the tips for a keyword are asked of the backend stand-in's address
// data, GET <server>/amap/inputtips?keywords=..&city=.. answering {"tips":[{id,name,address,district}]},
// where <server> is the app's server setting (system property kouxiaoer.server). The listener gets
// them on the main thread with code 1000, or no tips and code 1804 when the server can't be reached.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                int code = 1000;
                try {
                    tips = request();
                } catch (Exception e) {
                    code = 1804;
                }
                final List<Tip> result = tips;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(result, rCode);
                        }
                    }
                });
            }
        }).start();
    }

    private List<Tip> request() throws Exception {
        String server = System.getProperty("kouxiaoer.server", "http://127.0.0.1:8080");
        URL url = new URL(server + "/amap/inputtips?keywords=" + URLEncoder.encode(query.getKeyword(), "UTF-8")
                + "&city=" + URLEncoder.encode(query.getCity() == null ? "" : query.getCity(), "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (conn.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + conn.getResponseCode());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        JSONArray array = new JSONObject(out.toString("UTF-8")).optJSONArray("tips");
        List<Tip> tips = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            tips.add(new Tip(o.optString("id", null), o.optString("name", null),
                    o.optString("address", null), o.optString("district", null)));
        }
        return tips;
    }
}
