// Stand-in for the channel SDK's Application: loads the SDK config and the plug-ins it names when
// the app starts.
package com.frfxzxhfcxiaomi;

import android.app.Application;
import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.IPluginInit;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.frfxzxhfcxiaomi.utility.AppConfig;

public class SdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppConfig.getInstance().load(this);
            PluginManager.reset();
            for (String name : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
                Log.i(Sdk.TAG, "load plugin " + name);
                IPluginInit init = (IPluginInit) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                init.registerPlugins(PluginManager.getInstance());
            }
        } catch (Exception e) {
            throw new IllegalStateException("channel SDK config", e);
        }
        PluginManager.getInstance().callPlugin(PluginNode.ONAPPLICATION_ONCREATE, this);
    }
}
