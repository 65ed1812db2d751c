// Stand-in for the channel SDK's plug-in registry: the plug-ins of each node, called in order.
package com.frfxzxhfcxiaomi.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PluginManager {

    private static PluginManager instance = new PluginManager();

    private final Map<PluginNode, List<IPlugin>> plugins = new EnumMap<>(PluginNode.class);

    protected PluginManager() {
    }

    public static PluginManager getInstance() {
        return instance;
    }

    /** Drops every registration; the host calls it when the app starts. */
    public static void reset() {
        instance = new PluginManager();
    }

    public void registerPlugin(PluginNode node, IPlugin plugin) {
        List<IPlugin> list = plugins.get(node);
        if (list == null) {
            list = new ArrayList<>();
            plugins.put(node, list);
        }
        list.add(plugin);
    }

    public void callPlugin(PluginNode node, Object... args) {
        List<IPlugin> list = plugins.get(node);
        if (list != null) {
            for (IPlugin plugin : new ArrayList<>(list)) {
                plugin.callPlugin(args);
            }
        }
    }
}
