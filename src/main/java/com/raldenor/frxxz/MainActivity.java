/*
 * Hosts the game: it sets up the SDK, shows the SDK's WebView as the whole screen, and forwards
 * the create, start, resume, restart, activity-result, permission, new-intent and focus events to
 * the fusion proxy, each after the framework's own handler. Back presses go to the proxy first,
 * then either to its exitApp method or to the default back handling.
 */
package com.raldenor.frxxz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldenor.txsdk.RaldenorSDK;

/**
 * 游戏主界面，生命周期转给第三方sdk
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next two lines, because init creates gameController and fusion, and
        // both are null until then.
        RaldenorSDK.ins().init(this);
        setContentView(RaldenorSDK.ins().gameController.webView);
        RaldenorSDK.ins().fusion.onMainActivityCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RaldenorSDK.ins().fusion.onMainActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RaldenorSDK.ins().fusion.onMainActivityResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        RaldenorSDK.ins().fusion.onMainActivityRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RaldenorSDK.ins().fusion.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RaldenorSDK.ins().fusion.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RaldenorSDK.ins().fusion.onActivityNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        RaldenorSDK.ins().fusion.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        RaldenorSDK.ins().fusion.onActivityBackPress();
        // When the channel handles exit, super.onBackPressed is skipped, so the activity is not
        // finished here and the proxy decides what happens.
        if (RaldenorSDK.ins().useThirdExit) {
            RaldenorSDK.ins().fusion.methodInvoke("exitApp", "");
        } else {
            super.onBackPressed();
        }
    }
}
