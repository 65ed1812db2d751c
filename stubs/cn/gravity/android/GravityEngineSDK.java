// Stand-in for the GravityEngine analytics SDK: it keeps each event it is handed, name and
// properties as JSON, in events, and logs it, as it would queue them for upload.
package cn.gravity.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GravityEngineSDK {

    public enum AutoTrackEventType { APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK }

    private static final String TAG = "GravityEngineSDK";

    /** Each event as {"event": name, "properties": {...}}, in the order handed in. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        GravityEngineSDK sdk = new GravityEngineSDK();
        sdk.record("$setup", "access_token", config.accessToken, "mode", config.mode.name());
        return sdk;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        JSONArray names = new JSONArray();
        for (AutoTrackEventType type : types) {
            names.put(type.name());
        }
        record("$enable_auto_track", "types", names);
    }

    public void login(String id) {
        record("$login", "id", id);
    }

    public void initialize(String accessToken, String clientId, String nickname, String channel,
                           InitializeCallback callback, boolean syncAttribution) {
        JSONObject properties = record("$initialize", "access_token", accessToken, "client_id", clientId,
                "nickname", nickname, "channel", channel, "sync_attribution", syncAttribution);
        callback.onSuccess(properties, new JSONObject());
    }

    public void logout(LogoutCallback callback) {
        record("$logout");
        callback.onFinish();
    }

    public void user_set(JSONObject properties) {
        track("$user_set", properties);
    }

    public void trackRegisterEvent() {
        record("$MPRegister");
    }

    public void trackPayEvent(int amount, String currency, String orderId, String itemName, String payMethod) {
        record("$PayEvent", "$pay_amount", amount, "$pay_type", currency, "$order_id", orderId,
                "$item_name", itemName, "$pay_method", payMethod);
    }

    public void trackAdShowEvent(String adUnionType, String adPlacementId, String adSourceId, String adType,
                                 String adnType, float ecpm) {
        record("$AdShow", "$ad_union_type", adUnionType, "$ad_placement_id", adPlacementId,
                "$ad_source_id", adSourceId, "$ad_type", adType, "$adn_type", adnType, "$ecpm", ecpm);
    }

    public void bindTAThirdPlatform(String accountId, String distinctId) {
        record("$bind_ta", "account_id", accountId, "distinct_id", distinctId);
    }

    public void track(String name, JSONObject properties) {
        try {
            JSONObject event = new JSONObject().put("event", name).put("properties", new JSONObject(properties.toString()));
            events.add(event);
            Log.i(TAG, event.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject record(String name, Object... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                properties.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        track(name, properties);
        return properties;
    }
}
