/*
 * Reports whether the packaged FLAVOR setting equals "txdemo"; a missing setting gives false.
 */
package com.raldenor.frxxz;

import com.raldenor.txsdk.InitConfig;

public class FlavorUtils {

    public static boolean isTXDemo() {
        return "txdemo".equals(InitConfig.getSetting("FLAVOR"));
    }
}
