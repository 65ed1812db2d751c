/*
 * Sets up the GravityEngine analytics SDK when the host reports its init step, and holds the
 * static state the other plugins in this package read. Each call first resolves a channel id into
 * channelType. Only on INIT_SUCCESS does it build a GEConfig from AppConfig values, start the SDK,
 * store the instance in gravityEngineSDKInstance and turn on automatic event capture. The login,
 * logout, role, pay and extension handlers all call that instance, so they depend on this step
 * having run with INIT_SUCCESS first.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;

import com.bytedance.hume.readapk.HumeSDK;
import com.frfxzxhfcxiaomi.plugin.IPlugin;
import com.frfxzxhfcxiaomi.plugin.PluginStatus;
import com.frfxzxhfcxiaomi.utility.AppConfig;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化之后
 */
public class AfterInitPlugin implements IPlugin {
    private static final String TAG = "com.qk.plugin.gravity";
    /**
     * Resolved channel id, which AfterLoginPlugin passes to GravityEngine initialize.
     */
    public static String channelType;
    /**
     * Read from config on INIT_SUCCESS, then used for GEConfig here and for initialize in
     * AfterLoginPlugin.
     */
    public static String accessToken;
    public static String aesKey;
    public static GravityEngineSDK gravityEngineSDKInstance = null;
    /**
     * When non-empty, AfterLoginPlugin logs in with this value instead of registering by user id.
     */
    public static String oaid;

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "call AfterInitPlugin");
        // The host passes the activity at index 0 and the PluginStatus at index 1. A wrong type
        // here throws ClassCastException.
        Activity activity = (Activity) objects[0];
        Log.d(TAG, "call AfterInitPlugin, activity = " + activity);
        PluginStatus status = (PluginStatus) objects[1];
        // Channel resolution runs for every status, not only INIT_SUCCESS.
        setChannelType(activity);
        switch (status) {
            case INIT_SUCCESS:
                Log.d(TAG, "call AfterInitPlugin INIT_SUCCESS");
                String debug = AppConfig.getInstance().getConfigValue("GN_isDebug");
                aesKey = AppConfig.getInstance().getConfigValue("aes_key");
                accessToken = AppConfig.getInstance().getConfigValue("access_token");
                Log.d(TAG, "debug == " + debug);
                Log.d(TAG, "aesKey set == " + !TextUtils.isEmpty(aesKey));
                Log.d(TAG, "accessToken set == " + !TextUtils.isEmpty(accessToken));
                GEConfig config = GEConfig.getInstance(activity, accessToken);
                // DEBUG is used only when the config string is exactly "true". Any other value,
                // such as "TRUE", gives NORMAL.
                config.setMode(debug.equals("true") ? GEConfig.ModeEnum.DEBUG : GEConfig.ModeEnum.NORMAL);
                gravityEngineSDKInstance = GravityEngineSDK.setupAndStart(config);

                // Must follow setupAndStart, because it calls the instance just stored.
                initEnableAutoTrack();
                break;
            default:
                Log.d(TAG, "callPlugin: " + status);
                break;
        }
    }

    private void test() {
        String data = "{\"hume_channel_id\": \"JDZJ-TT-040\"}";
        try {
            JSONObject jsonObject = new JSONObject(data);
            data = jsonObject.getString("hume_channel_id");
            Log.d(TAG, "test: data == " + data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setChannelType(Activity activity) {
        // Sources are tried in order: the channel read from the package, then HumeSDK, then the
        // channel_type config value. An empty result or the literal string "null" counts as
        // missing.
        channelType = ChannelReaderUtil.getChannel(activity.getApplicationContext());
        Log.d(TAG, "setChannelType: gdt getchannelid == " + channelType);
        if (TextUtils.isEmpty(channelType) || channelType.equals("null")) {
            channelType = HumeSDK.getChannel(activity);
            Log.d(TAG, "setChannelType: toutiao humesdkchannelid == " + channelType);
        }
        if (TextUtils.isEmpty(channelType) || channelType.equals("null")) {
            channelType = AppConfig.getInstance().getConfigValue("channel_type");
        }
        try {
            // A JSON object carrying hume_channel_id is replaced by that inner id, so
            // {"hume_channel_id":"A1"} becomes A1. A plain A1 fails to parse, the exception is
            // only printed, and A1 is kept.
            JSONObject jsonObject = new JSONObject(channelType);
            final String value = jsonObject.getString("hume_channel_id");
            if (!TextUtils.isEmpty(value)) {
                channelType = value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "setChannelType: final channelid == " + channelType);
    }


    private void initEnableAutoTrack() {
        // Enables install, app end, crash, screen view and click capture. Dropping a type here
        // stops the SDK collecting it.
        List<GravityEngineSDK.AutoTrackEventType> autoTrackEventTypeList = new ArrayList<>();
        autoTrackEventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL);
        autoTrackEventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_END);
        autoTrackEventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH);
        autoTrackEventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        autoTrackEventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK);

        //初始化后开启自动采集功能。
        gravityEngineSDKInstance.enableAutoTrack(autoTrackEventTypeList);

    }
}
