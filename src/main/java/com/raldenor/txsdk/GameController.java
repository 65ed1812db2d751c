/*
 * Owns the game's JavaScript-enabled WebView, builds the game URL from config, the proxy's enter
 * link and the signed-in uid, and blanks the page when the player is sent back to login.
 */
package com.raldenor.txsdk;

import android.app.Activity;
import android.webkit.WebView;

import com.raldenor.txsdk.utils.MyLogger;

/**
 * 游戏页面
 */
public class GameController {

    public WebView webView;

    public GameController(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void enterGame() {
        RaldenorSDK sdk = RaldenorSDK.ins();
        // The URL is GAME_URL?<enter link>&uid=<uid>, so loginUser must be set before this call or
        // dereferencing it throws NullPointerException.
        String url = InitConfig.getSetting("GAME_URL") + "?" + sdk.fusion.getEnterLink() + "&uid=" + sdk.pub.loginUser.uid;
        MyLogger.i("进入游戏:" + url);
        webView.loadUrl(url);
    }

    public void executeJavaScript(final String js) {
        // WebView must be driven from the UI thread, so the call is posted there and callers may
        // run on any thread.
        RaldenorSDK.ins().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }

    public void onActivityResumed(Activity activity) {
        webView.onResume();
    }

    /**
     * 退回登录
     *
     * @param relogin true 立即重新登录，false 等下次回到前台再登录
     */
    public void backToLogin(boolean relogin) {
        MyLogger.i("退回登录:" + relogin);
        RaldenorSDK sdk = RaldenorSDK.ins();
        sdk.pub.loginUser = null;
        // Resetting to LOGIN makes the next doStep run the sign-in step; with relogin false, the
        // step waits for a later doStep call.
        sdk.step.step = StepController.LOGIN;
        webView.loadUrl("about:blank");
        if (relogin) {
            sdk.step.doStep();
        }
    }
}
