/*
 * Parses a topic message JSON string into its topic, key and data object for handlers.
 */
package com.galvalor.domino.android.appplugin.plugins;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicMessageHandlerData {
    private final String TopicKey = "topic";
    private final String KeyKey = "key";
    private final String DataKey = "data";
    private String _topic;
    private String _key;
    private JSONObject _data;

    /**
     * Fields are read in the order topic, key, data. The first one that cannot be read aborts
     * parsing with a log line, leaving it and every later field null. For example,
     * {"topic":"T","data":{}} yields topic T with a null key and null data.
     */
    public TopicMessageHandlerData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            _topic = json.getString(TopicKey);
            _key = json.getString(KeyKey);
            _data = json.getJSONObject(DataKey);
        } catch (JSONException e) {
            Log.e("TopicMessageHandlerData", "Error creating TopicMessageHandlerData: " + e.getMessage());
        } catch (Exception e) {
            Log.e("TopicMessageHandlerData", "Error creating TopicMessageHandlerData: " + e.getMessage());
        }
    }

    public String GetTopic() {
        return _topic;
    }

    public String GetKey() {
        return _key;
    }

    public JSONObject GetData() {
        return _data;
    }
}
