// Stand-in for the channel SDK's entry: init checks the product code and key and answers at once;
// the lifecycle calls are only logged.
package com.frfxzxhfcxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.frfxzxhfcxiaomi.plugin.PluginStatus;

public class Sdk {

    static final String TAG = "ChannelSdk";

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i(TAG, "init " + productCode);
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            PluginManager.getInstance().callPlugin(PluginNode.AFTER_INIT, activity, PluginStatus.INIT_FAILED);
            Platform.getInstance().getInitNotifier().onFailed("-1", "empty product code or key");
            return;
        }
        PluginManager.getInstance().callPlugin(PluginNode.AFTER_INIT, activity, PluginStatus.INIT_SUCCESS);
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged " + hasFocus);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }
}
