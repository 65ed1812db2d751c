/*
 * Runs at application creation and resolves the Application from its first argument, which may be
 * an Activity or the Application itself.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.IPlugin;
import com.frfxzxhfcxiaomi.utility.AppConfig;

public class OnApplicationOnCreatePlugin implements IPlugin
{
    private static final String TAG = "com.qk.plugin.gravity";
    private static final String BAIDUMOB_USER_ACTION_SET_ID = AppConfig.getInstance().getConfigValue("BAIDUMOB_USER_ACTION_SET_ID");
    private static final String BAIDUMOB_APP_SECRET_KEY = AppConfig.getInstance().getConfigValue("BAIDUMOB_APP_SECRET_KEY");

    @Override
    public void callPlugin(Object... params)
    {
        Log.d(TAG, "OnApplicationOnCreatePlugin");
        // A null or empty argument array is skipped. A first argument that is neither an Activity
        // nor an Application throws ClassCastException on the cast below.
        if ( params != null && params.length > 0 )
        {
            Object appObj = params[0];
            Application app;
            if ( appObj instanceof Activity )
            {
                app = ( (Activity) appObj ).getApplication();
            }
            else
            {
                app = (Application) appObj;
            }
        }
    }

}
