// Stand-in for the channel SDK's plug-in entry point, named in sdk_config.properties "plugins".
package com.frfxzxhfcxiaomi.plugin;

public interface IPluginInit {
    void registerPlugins(PluginManager manager);
}
