// Stand-in for the channel SDK's plug-in hook points.
package com.frfxzxhfcxiaomi.plugin;

public enum PluginNode {
    ONAPPLICATION_ONCREATE, AFTER_INIT, AFTER_LOGIN, SET_GAME_ROLE, AFTER_LOGOUT, BEFOER_CHANNEL_PAY, AT_CALL_EXTEND_FUNCTION
}
