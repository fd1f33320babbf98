/*
 * Merges two JSONObjects key by key into a new object, leaving both inputs unchanged.
 */
package app.util2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Merges the two given JSONObjects into a new one. Values of obj2 overwrite values of obj1.
     */
    public static JSONObject merge(JSONObject obj1, JSONObject obj2) {
        JSONObject merged = new JSONObject();
        try {
            // obj1 is copied before obj2, so obj2 wins on a duplicate key. A null input is
            // skipped, and two nulls give an empty object.
            for (JSONObject jsonObject : new JSONObject[]{obj1, obj2}) {
                if (jsonObject != null) {
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        merged.put(key, jsonObject.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return merged;
    }
}
