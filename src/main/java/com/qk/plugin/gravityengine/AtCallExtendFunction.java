/*
 * Handles the host's extension-function calls for the two function codes it knows. It forwards
 * either a third-party account binding or an ad-impression record to the shared GravityEngine
 * instance. Arguments are the activity, an Integer code and an Object[] payload, and any other
 * code is ignored.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.IPlugin;

public class AtCallExtendFunction implements IPlugin {

    private static final String TAG = "com.qk.plugin.gravity";
    private final static int BIND_THIRD_PLATFORM = 24124;
    private final static int CALL_AD = 24125;

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "AtCallExtendFunction: " + objects.toString());
        try {
            Activity activity = (Activity) objects[0];
            // Every failure inside, such as a wrong cast, a short payload or an unparsable ecpm,
            // is caught below and only logged, so the host never sees it.
            int functype = (Integer) objects[1];
            if (functype == BIND_THIRD_PLATFORM) {
                Object[] datas = (Object[]) objects[2];
                // The payload holds the account id at 0 and the distinct id at 1.
                String account_id = (String) datas[0];
                String distinct_id = (String) datas[1];
                bindThirdPlatform(account_id, distinct_id);
            } else if (functype == CALL_AD) {
                Object[] datas = (Object[]) objects[2];
                // Payload entries 0 to 4 are strings, and a null entry becomes an empty string
                // before reaching the SDK.
                String adUnionType = (String) (datas[0] == null ? "" : datas[0]);
                String adPlacementId = (String) (datas[1] == null ? "" : datas[1]);
                String adSourceId = (String) (datas[2] == null ? "" : datas[2]);
                String adType = (String) (datas[3] == null ? "" : datas[3]);
                String adnType = (String) (datas[4] == null ? "" : datas[4]);
                Log.d(TAG, "callPlugin: trackAdShowEvent adUnionType == " + adUnionType);
                Log.d(TAG, "callPlugin: trackAdShowEvent adPlacementId == " + adPlacementId);
                Log.d(TAG, "callPlugin: trackAdShowEvent adSourceId == " + adSourceId);
                Log.d(TAG, "callPlugin: trackAdShowEvent adType == " + adType);
                Log.d(TAG, "callPlugin: trackAdShowEvent adnType == " + adnType);
                // Entry 5 carries ecpm as a string: "12.5" gives 12.5f and null gives 0. A
                // non-numeric string throws, and the event is not sent.
                float ecpm = Float.parseFloat(datas[5] == null ? "0" : (String) datas[5]);
                Log.d(TAG, "callPlugin: trackAdShowEvent ecpm == " + ecpm);
                AfterInitPlugin.gravityEngineSDKInstance.trackAdShowEvent(adUnionType, adPlacementId, adSourceId, adType, adnType, ecpm);
            }
        } catch (Exception e) {
            Log.e(TAG, "AtCallExtendFunction: " + e.getMessage());
            e.printStackTrace();
        }

    }

    private void bindThirdPlatform(String account_id, String distinct_id) {
        Log.d(TAG, "bindThirdPlatform: account_id == " + account_id);
        Log.d(TAG, "bindThirdPlatform: distinct_id == " + distinct_id);
        AfterInitPlugin.gravityEngineSDKInstance.bindTAThirdPlatform(account_id, distinct_id);
    }
}
