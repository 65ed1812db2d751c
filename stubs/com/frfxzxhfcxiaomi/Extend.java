// Stand-in for the channel SDK's channel ids: channel_code and parent_channel_code of sdk_config.properties.
package com.frfxzxhfcxiaomi;

import com.frfxzxhfcxiaomi.utility.AppConfig;

public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_code"));
    }

    public int getParentChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("parent_channel_code"));
    }
}
