/*
 * Lists what a channel integration implements so the SDK layer can run init, sign-in, logout, role
 * reporting, payment, the floating view and exit through one object, and so it receives the host
 * activity's lifecycle callbacks. The checkSDKInit callback is what moves StepController from INIT
 * to LOGIN, and getEnterLink supplies the query text that GameController appends to GAME_URL.
 */
package com.raldenor.txsdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方sdk的接入接口
 */
public interface IRaldenorFusionProxy {

    void initSDK(Activity activity, Application application);

    void checkSDKInit(RaldeNorCallBackListener<Void> callBack);

    void preSDKLogin();

    void loginOut(String type);

    void reportGameData(RaldenorGameData gameData);

    String getEnterLink();

    Bundle getPaySign(RaldenorPayOrder order);

    void thirdPay(RaldenorPayOrder order);

    void startPay(Bundle payOrder);

    String getPayFlag();

    /**
     * MainActivity calls this with "exitApp" when useThirdExit is set.
     */
    void methodInvoke(String type, String param);

    void callExtends(String action, String content);

    void callMain(String action, String content);

    void showFloatView();

    void hideFloatView();

    void reportCrash(Throwable ex);

    void exit();

    void onMainActivityCreate(Bundle savedInstanceState);

    void onMainActivityStart();

    void onMainActivityResume();

    void onMainActivityRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onWindowFocusChanged(boolean hasFocus);

    void onActivityNewIntent(Intent data);

    void onActivityBackPress();

    void onActivityRestart();
}
