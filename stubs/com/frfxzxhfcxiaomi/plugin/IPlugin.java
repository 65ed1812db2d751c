// Stand-in for the channel SDK's plug-in interface.
package com.frfxzxhfcxiaomi.plugin;

public interface IPlugin {
    void callPlugin(Object... objects);
}
