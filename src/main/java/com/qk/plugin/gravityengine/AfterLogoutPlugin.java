/*
 * Logs the player out of GravityEngine whenever the host signals a logout, ignoring every
 * argument. It needs the SDK instance that AfterInitPlugin created, and the callback only logs
 * completion.
 */
package com.qk.plugin.gravityengine;

import android.util.Log;

import cn.gravity.android.LogoutCallback;

import com.frfxzxhfcxiaomi.plugin.IPlugin;

/**
 * 注销之后
 */
public class AfterLogoutPlugin implements IPlugin {
    private static final String TAG = "com.qk.plugin.gravity";

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "AfterLogoutPlugin call logout");
        AfterInitPlugin.gravityEngineSDKInstance.logout(new LogoutCallback() {
            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish: logout");
            }
        });
    }
}
