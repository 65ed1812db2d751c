// Stand-in for the channel SDK's config reader: the values of assets/sdk_config.properties.
package com.frfxzxhfcxiaomi.utility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public void load(Context context) throws IOException {
        try (InputStream in = context.getAssets().open("sdk_config.properties")) {
            values.clear();
            values.load(in);
        }
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
