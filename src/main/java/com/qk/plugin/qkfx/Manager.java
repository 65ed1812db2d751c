/*
 * Hooks the plugin framework's registration step and binds SetGameRolePlugin to the SET_GAME_ROLE
 * node of the manager passed in.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.IPluginInit;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.qk.plugin.gravityengine.SetGameRolePlugin;

public class Manager implements IPluginInit {

    public static final String TAG = "plugin.qkfx";

    @Override
    public void registerPlugins(PluginManager manager){


        Log.d(TAG, "registerPlugins");

        manager.registerPlugin(
                PluginNode.SET_GAME_ROLE,
                new SetGameRolePlugin()
        );

    }

}
