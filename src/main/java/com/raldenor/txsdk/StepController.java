/*
 * Drives startup as a small state machine. At INIT it asks the proxy to confirm SDK init, and the
 * callback advances to LOGIN and calls doStep again. At LOGIN it shows the wait dialog and starts
 * the channel sign-in. GAME does nothing here; PublishSDKController sets it after a successful
 * sign-in.
 */
package com.raldenor.txsdk;

import com.raldenor.txsdk.common.RaldeNorCallBackListener;
import com.raldenor.txsdk.utils.MyLogger;

/**
 * 启动流程：初始化 -> 登录 -> 进入游戏
 */
public class StepController {

    public static final int INIT = 0;
    public static final int LOGIN = 1;
    public static final int GAME = 2;

    public int step = INIT;

    public void doStep() {
        MyLogger.i("doStep:" + step);
        final RaldenorSDK sdk = RaldenorSDK.ins();
        switch (step) {
            case INIT:
                sdk.fusion.checkSDKInit(new RaldeNorCallBackListener<Void>() {
                    @Override
                    public void onCallback(Void data) {
                        step = LOGIN;
                        doStep();
                    }
                });
                break;
            case LOGIN:
                sdk.base.showWaitDialog();
                sdk.fusion.preSDKLogin();
                break;
            default:
                break;
        }
    }
}
