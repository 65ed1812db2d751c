/*
 * Turns channel results into SDK actions. A sign-in result stores the account and, when one is
 * present, sets the step to GAME and loads the game. Logout and account switch send the player
 * back to login at once. Init and pay failures and pay success show long toasts, and exit finishes
 * the activity.
 */
package com.raldenor.txsdk.publish;

import android.os.Bundle;

import com.raldenor.txsdk.RaldenorSDK;
import com.raldenor.txsdk.StepController;
import com.raldenor.txsdk.common.RaldenorGameAccount;
import com.raldenor.txsdk.utils.MyLogger;

/**
 * 发行渠道的登录、支付、退出结果
 */
public class PublishSDKController {

    public RaldenorGameAccount loginUser;

    public void thirdLogin(Bundle data) {
        RaldenorGameAccount account = new RaldenorGameAccount();
        // A missing uid key gives a null uid, which still counts as success and puts uid=null into
        // the game URL.
        account.uid = data.getString("uid");
        thirdSDKLoginResult(account);
    }

    /**
     * @param account 为null表示登录失败或超时
     */
    public void thirdSDKLoginResult(RaldenorGameAccount account) {
        // Assigned before the null check, so a failed sign-in also clears any earlier account.
        loginUser = account;
        if (account == null) {
            MyLogger.e("第三方登录失败");
            return;
        }
        MyLogger.i("第三方登录成功:" + account.uid);
        RaldenorSDK.ins().step.step = StepController.GAME;
        RaldenorSDK.ins().gameController.enterGame();
    }

    public void onTXPInit(Object data) {
        MyLogger.i("第三方SDK初始化完成");
    }

    public void onTXPInitFail(int code, String msg) {
        RaldenorSDK.ins().showTipsLong(msg);
    }

    public void onTXPLoginFail(int code, String msg) {
        MyLogger.e("登录失败:" + code + "|" + msg);
    }

    public void onTXPAccountLogout(Object data) {
        RaldenorSDK.ins().gameController.backToLogin(true);
    }

    public void onTXPSwitch(Object data) {
        RaldenorSDK.ins().gameController.backToLogin(true);
    }

    public void onTXPPay(Bundle data) {
        RaldenorSDK.ins().showTipsLong("支付成功:" + data.getString("cpOrderID"));
    }

    public void onTXPPayFail(int code, String msg) {
        RaldenorSDK.ins().showTipsLong(msg);
    }

    public void onTXPExit() {
        RaldenorSDK.ins().exit();
    }
}
