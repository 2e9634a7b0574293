/*
 * Converts a JSON object string into an Android Bundle, copying each top-level string, boolean,
 * int, double, float or nested-object value under its own key and recursing into nested objects to
 * build nested bundles. The public entry parses the string first and returns null when parsing
 * fails, so callers get either a bundle or null.
 */
package com.galvalor.domino.android.appplugin.utils;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBundleParser {
    public static Bundle createBundleFromJSON(String jsonString){
        JSONObject json = jsonFromString(jsonString);
        if (json != null)
        {
            return createBundleFromJSON(json);
        }
        return null;
    }

    /**
     * Walks every key of the object. Values of any other type, such as a JSONArray or
     * JSONObject.NULL, are left out. A key whose lookup throws is logged and skipped without
     * stopping the loop.
     */
    private static Bundle createBundleFromJSON(JSONObject json) {
        Bundle bundle = new Bundle();

        Iterator<String> keys= json.keys();
        while(keys.hasNext()) {
            String currentKey = keys.next();
            try {
                Object value = json.get(currentKey);
                if (value instanceof String){
                    bundle.putString(currentKey, value.toString());
                }
                else if (value instanceof Boolean){
                    bundle.putBoolean(currentKey, (Boolean)value);
                }
                else if (value instanceof Integer){
                    bundle.putInt(currentKey, (int)value);
                }
                else if (value instanceof Double){
                    bundle.putDouble(currentKey, (double)value);
                }
                else if (value instanceof Float){
                    bundle.putFloat(currentKey, (float)value);
                }
                else if (value instanceof JSONObject){
                    // For example, {"a":{"b":1}} becomes a bundle whose key a holds a bundle with
                    // int b = 1.
                    bundle.putBundle(currentKey, createBundleFromJSON((JSONObject)value));
                }
            } catch (JSONException e) {
                Log.e("","failed getting a value from json parameters", e);
            }
        }

        return bundle;
    }

    private static JSONObject jsonFromString(String jsonString){
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.e("", "Failed deserializing incoming json string parameters", e);
        }

        return json;
    }
}
