/*
 * On a successful login, identifies the player to GravityEngine through the SDK instance and
 * static values that AfterInitPlugin set up. If AfterInitPlugin.oaid is non-empty, the SDK only
 * gets login with it. Otherwise the player is registered with initialize, using the user id, name,
 * channel and attribution flag, and then logged in with the user id.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.gravity.android.InitializeCallback;

import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.frfxzxhfcxiaomi.plugin.IPlugin;
import com.frfxzxhfcxiaomi.plugin.PluginStatus;
import com.frfxzxhfcxiaomi.utility.AppConfig;

import org.json.JSONObject;

/**
 * 登录进游戏之后
 */
public class AfterLoginPlugin implements IPlugin {
    @Override
    public void callPlugin(Object... objects) {
        Log.d("com.qk.plugin.gravity", "call AfterLoginPlugin");
        Activity activity = (Activity) objects[0];
        // Arguments are the activity at index 0, the PluginStatus at 1 and the UserInfo at 2.
        UserInfo userInfo = (UserInfo) objects[2];
        String attribution = AppConfig.getInstance().getConfigValue("attribution");
        Log.d("com.qk.plugin.gravity", "callPlugin: attribution == " + attribution);
        PluginStatus status = (PluginStatus) objects[1];
        switch (status) {
            case LOGIN_SUCCESS:
                Log.d("com.qk.plugin.gravity", "call AfterLoginPlugin LOGIN_SUCCESS");
                if (!TextUtils.isEmpty(AfterInitPlugin.oaid)) {
                    AfterInitPlugin.gravityEngineSDKInstance.login(AfterInitPlugin.oaid);
                } else {
                    Log.d("com.qk.plugin.gravity", "register with uid");
                    // The callback only logs the result. The login on the next call runs as soon
                    // as initialize returns, without waiting for onSuccess or onFailed.
                    AfterInitPlugin.gravityEngineSDKInstance.initialize(AfterInitPlugin.accessToken, userInfo.getUID(), userInfo.getUserName(), AfterInitPlugin.channelType, new InitializeCallback() {
                        @Override
                        public void onFailed(String s, JSONObject jsonObject) {
                            Log.d("com.qk.plugin.gravity", "initialize failed " + s + "\t" + jsonObject.toString());
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject, JSONObject jsonObject1) {
                            Log.d("com.qk.plugin.gravity", "initialize onSuccess " + jsonObject.toString() + "\t" + jsonObject1.toString());
                        }
                    }, attribution.equals("true"));
                    AfterInitPlugin.gravityEngineSDKInstance.login(userInfo.getUID());
                }
                break;
            default:
                break;
        }
    }
}
