// Stand-in for the channel SDK's status handed to plug-ins.
package com.frfxzxhfcxiaomi.plugin;

public enum PluginStatus {
    INIT_SUCCESS, INIT_FAILED, LOGIN_SUCCESS
}
