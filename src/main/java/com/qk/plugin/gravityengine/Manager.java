/*
 * Registers this package's GravityEngine handlers with the host's plugin manager, giving each
 * lifecycle node a new instance: app create, init, login, game role, logout, before channel pay
 * and extension calls. Every handler except the init and app-create ones uses the SDK instance
 * that AfterInitPlugin creates, so AFTER_INIT must fire first.
 */
package com.qk.plugin.gravityengine;

import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.IPluginInit;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;

public class Manager implements IPluginInit
{
    @Override
    public void registerPlugins(PluginManager pluginManager)
    {
        Log.d(TAG, "registerPlugins");
        pluginManager.registerPlugin(PluginNode.ONAPPLICATION_ONCREATE, new OnApplicationOnCreatePlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_INIT, new AfterInitPlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
        pluginManager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_LOGOUT, new AfterLogoutPlugin());
        pluginManager.registerPlugin(PluginNode.BEFOER_CHANNEL_PAY, new OnPayPlugin());
        pluginManager.registerPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, new AtCallExtendFunction());
    }

    public static final String TAG = "com.qk.plugin.gravity";
}
