// Stand-in for the channel SDK's error logging.
package com.frfxzxhfcxiaomi.ex;

import android.util.Log;

public class ExUtils {
    public static void printThrowableInfo(Throwable t) {
        Log.e("ExUtils", Log.getStackTraceString(t));
    }
}
