/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), which no served registry has. Only the
 * members the app calls. The page calls
 *   window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cbName"}))
 * and gets {code, data} back; a method of an object added with addJavascriptObject runs when it
 * is marked @JavascriptInterface and takes (Object) or (Object, CompletionHandler). An
 * asynchronous result is handed to window[cbName](value) in the page.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs one call from the page; the answer is the JSON text {code, data}. */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            ret.put("code", -1);
            if (target == null) return ret.toString();
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) continue;
                Class<?>[] types = method.getParameterTypes();
                Object result;
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    result = method.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            callJs(callback, retValue);
                        }
                    });
                } else if (types.length == 1) {
                    result = method.invoke(target, data);
                } else {
                    continue;
                }
                ret.put("code", 0);
                ret.put("data", result);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void callJs(final String callback, Object value) {
        if (callback == null) return;
        // The page always gets the value as a quoted string made by String.valueOf, so a number or
        // object arrives as text. DSBridge's DWebView passes the value on with its JSON type.
        final String script = "window." + callback + " && window." + callback + "(" + JSONObject.quote(String.valueOf(value)) + ");";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
