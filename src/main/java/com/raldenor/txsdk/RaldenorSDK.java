/*
 * Wires the SDK as one process-wide instance reached through ins(): init builds the base, publish,
 * game and step controllers and the fusion proxy for the given activity. The stored activity backs
 * toasts, exit, dialogs and UI-thread posting. delayCall runs a callback after a delay, either on
 * the main looper or on a new thread.
 */
package com.raldenor.txsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raldenor.txsdk.common.IRaldenorFusionProxy;
import com.raldenor.txsdk.common.RaldeNorCallBackListener;
import com.raldenor.txsdk.publish.PublishSDKController;
import com.raldenor.txsdk.utils.MyLogger;

import java.lang.reflect.Constructor;

/**
 * 游戏SDK层入口
 */
public class RaldenorSDK {

    private static final RaldenorSDK instance = new RaldenorSDK();

    public BaseController base;
    public PublishSDKController pub;
    public GameController gameController;
    public StepController step;
    public IRaldenorFusionProxy fusion;
    /** 由第三方SDK处理退出 */
    public boolean useThirdExit = false;

    private Activity activity;

    public static RaldenorSDK ins() {
        return instance;
    }

    public void init(Activity activity) {
        MyLogger.i("RaldenorSDK init");
        this.activity = activity;
        // Reset on every init, so a recreated activity starts with the default back handling.
        this.useThirdExit = false;
        // Base keeps the application context, not the activity; InitConfig opens the assets
        // through it.
        this.base = new BaseController(activity.getApplication());
        this.pub = new PublishSDKController();
        this.gameController = new GameController(activity);
        this.step = new StepController();
        try {
            // 代理类包内可见，只能反射创建
            Constructor<?> proxy = Class.forName("com.raldenor.txsdk.fusion.FusionCYQuickProxy").getDeclaredConstructor();
            // setAccessible lets the non-public constructor be invoked; any lookup or creation
            // failure aborts init with IllegalStateException.
            proxy.setAccessible(true);
            this.fusion = (IRaldenorFusionProxy) proxy.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("fusion proxy", e);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void showTipsLong(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    public void exit() {
        MyLogger.i("退出游戏");
        activity.finish();
    }

    /**
     * The callback always receives null. With uiThread true it is posted through a main-looper
     * Handler; with false a new thread sleeps and then calls it off the main thread, and the
     * callback is skipped if that thread is interrupted.
     */
    public void delayCall(final RaldeNorCallBackListener listener, final long delayMs, boolean uiThread) {
        if (uiThread) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onCallback(null);
                }
            }, delayMs);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                    listener.onCallback(null);
                }
            }).start();
        }
    }
}
