// Stand-in for Huawei HMS push's message (com.huawei.hms, not on any registry): the data of a
// message that HMS Core hands to the app's HmsMessageService (a JSON object under "data").
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONObject data = new JSONObject(bundle.getString("data", "{}"));
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, data.getString(key));
            }
        } catch (JSONException e) {
            // no data
        }
        return map;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + getDataOfMap();
    }
}
