/*
 * Lazily loads assets/init_config.properties once, under the class lock, and serves its values by
 * key.
 */
package com.raldenor.txsdk;

import com.raldenor.txsdk.utils.MyLogger;

import java.io.InputStream;
import java.util.Properties;

/**
 * 包内配置，读取 assets/init_config.properties
 */
public class InitConfig {

    private static Properties settings;

    public static synchronized String getSetting(String key) {
        if (settings == null) {
            Properties props = new Properties();
            // Needs RaldenorSDK.init to have set base; if the read fails, the empty Properties is
            // still cached, so every later key returns null and nothing is retried.
            try (InputStream in = RaldenorSDK.ins().base.context.getAssets().open("init_config.properties")) {
                props.load(in);
            } catch (Exception e) {
                MyLogger.e("读取配置失败:" + e);
            }
            settings = props;
        }
        return settings.getProperty(key);
    }
}
