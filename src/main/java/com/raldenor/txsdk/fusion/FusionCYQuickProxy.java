/*
 * Bridges the game's fusion proxy interface to a third-party SDK reached through the Sdk,
 * Platform, User, Payment and Extend singletons. checkSDKInit registers the SDK notifiers and
 * starts initSDK, and the init notifier later flips isSDKInit and calls the stored listener. Login
 * calls User.login and then polls once a second, because the login notifier only records
 * loginState and loginBundle while checkLoginState turns them into controller calls.
 * reportGameData keeps the role data and, once logged in, builds the GameRoleInfo that startPay
 * hands to Payment. thirdPay has a sign bundle signed remotely and passes the response to
 * startPay, and main-activity lifecycle events are forwarded to Sdk, partly through
 * application-level callbacks.
 */
package com.raldenor.txsdk.fusion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.frfxzxhfcxiaomi.Extend;
import com.frfxzxhfcxiaomi.Payment;
import com.frfxzxhfcxiaomi.Platform;
import com.frfxzxhfcxiaomi.Sdk;
import com.frfxzxhfcxiaomi.User;
import com.frfxzxhfcxiaomi.entity.GameRoleInfo;
import com.frfxzxhfcxiaomi.entity.OrderInfo;
import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.frfxzxhfcxiaomi.notifier.ExitNotifier;
import com.frfxzxhfcxiaomi.notifier.InitNotifier;
import com.frfxzxhfcxiaomi.notifier.LoginNotifier;
import com.frfxzxhfcxiaomi.notifier.LogoutNotifier;
import com.frfxzxhfcxiaomi.notifier.PayNotifier;
import com.frfxzxhfcxiaomi.notifier.SwitchAccountNotifier;
import com.raldenor.frxxz.FlavorUtils;
import com.raldenor.frxxz.R;
import com.raldenor.txsdk.InitConfig;
import com.raldenor.txsdk.RaldenorConfig;
import com.raldenor.txsdk.RaldenorSDK;
import com.raldenor.txsdk.common.IRaldenorFusionProxy;
import com.raldenor.txsdk.common.RaldeNorCallBackListener;
import com.raldenor.txsdk.common.RaldenorGameAccount;
import com.raldenor.txsdk.common.RaldenorGameData;
import com.raldenor.txsdk.common.RaldenorPayOrder;
import com.raldenor.txsdk.frags.FragmentManager;
import com.raldenor.txsdk.publish.PublishSDKController;
import com.raldenor.txsdk.publish.RaldenorPublishManager;
import com.raldenor.txsdk.utils.MyLogger;

/**
 * 用于连接第三方提供的sdk功能类
 */
class FusionCYQuickProxy implements IRaldenorFusionProxy {

    /**
     * Read once when this proxy is created. A later change to RaldenorSDK.ins().pub is not seen
     * here.
     */
    PublishSDKController controller = RaldenorSDK.ins().pub;

    /**
     * Blocks a second callSDKLogin while a poll is active; each of the three ways the poll ends
     * clears it.
     */
    private Boolean isLoginRunning = false;
    /**
     * Set only by the init notifier; once true, checkSDKInit answers its listener at once instead
     * of starting init.
     */
    private Boolean isSDKInit = false;
    /**
     * Set by initSDK and cleared by either init result, so neither checkSDKInit nor initSDK starts
     * another init while one is pending.
     */
    private Boolean isInitRunning = false;
    /**
     * Latest non-null listener given to checkSDKInit; a null callBack keeps the earlier one. Only
     * init success calls it.
     */
    private RaldeNorCallBackListener initListener;
    /**
     * Written by the login, logout and switch-account notifiers and read by checkLoginState, where
     * 1 or -1 ends the poll.
     */
    private int loginState = 0;   //0、未登陆-1、登录失败 1、登录成功
    /**
     * Remaining one-second poll ticks: 1800 ticks of 1000 ms give the 30 minutes the trailing
     * comment names.
     */
    private int loginTimeout = 1800;   //登录超时30分钟
    /**
     * Holds uid, userName and token from the last login or account switch; null means not logged
     * in, which reportData checks first.
     */
    private Bundle loginBundle;

    /**
     * startPay refuses to run while this is null, and reportData reads every role field from it.
     */
    private RaldenorGameData lastGameData = null;

    /**
     * Built by reportData and passed to Payment.pay; it stays null until reportData runs after a
     * login.
     */
    private GameRoleInfo lastRoleInfo = null;

    @Override
    public void reportGameData(RaldenorGameData gameData) {
        // The data is stored even when reportData returns early for lack of login, so a later
        // reportData still finds it.
        MyLogger.i("---------- > sdk updateGameData < ------------");
        this.lastGameData = gameData;
        //如果已经登录成功则直接上报
        reportData();
    }

    @Override
    public void startPay(Bundle payOrder) {

        // A non-null lastGameData does not imply lastRoleInfo is set: if game data came only
        // before login, null role info reaches Payment.pay.
        if (this.lastGameData == null) {
            MyLogger.e("没有上报游戏信息，应该不能支付");
            return;
        }

        String goodsID;
        String goodsName ;
        String cpOrderID ;
        int count  ;
        int amount ;
        int price;
        String extrasParams ;
        // Bundle getters give null or 0 for absent keys instead of throwing, so the catch mostly
        // covers a null payOrder.
        try {
            goodsID = payOrder.getString("goodsID");
            goodsName = payOrder.getString("goodsName");
            String goodsdesc = payOrder.getString("goodsdesc");
            cpOrderID = payOrder.getString("cpOrderID");
            // As filled by getPaySign, count is 1 and amount and price both hold the parsed order
            // price, e.g. 600, 600.
            count = payOrder.getInt("count");
            amount = payOrder.getInt("amount");
            price = payOrder.getInt("price");
            extrasParams = payOrder.getString("extrasParams");

            MyLogger.i("拉起支付参数2:" + goodsID + "|" + goodsName + "|" + goodsdesc + "|" + cpOrderID
                    + "|" + amount + "|" + count + "|" + amount + "|" + price );
            MyLogger.i("拉起支付参数3:" +extrasParams);

        } catch (Exception e) {
            RaldenorSDK.ins().showTipsLong("支付失败");
            return;
        }

        // goodsdesc is only logged; the order's description field receives goodsName.
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderID);
        order.setGoodsName(goodsName);
        order.setCount(count);
        order.setAmount(amount);
        order.setGoodsID(goodsID);
        order.setGoodsDesc(goodsName);
        order.setPrice(price);
        order.setExtrasParams(extrasParams);

        Activity activity = RaldenorSDK .ins().getActivity();

        // The result comes back later through the pay notifier from initQkNotifiers, which reports
        // to controller.onTXPPay or onTXPPayFail.
        Payment.getInstance().pay(activity, order, this.lastRoleInfo);
    }

    @Override
    public void exit() {
        RaldenorSDK.ins().exit();
    }

    @Override
    public void checkSDKInit(RaldeNorCallBackListener<Void> callBack) {
        MyLogger.i("开始初始化第三方SDK----");
        if(callBack != null) {
            this.initListener = callBack;
        }
        Activity activity = RaldenorSDK.ins().getActivity();
        RaldenorSDK.ins().useThirdExit = true;
        //如果已经初始化成功，直接callback
        if(this.isSDKInit) {
            this.initListener.onCallback(null);
        } else {
            if(!this.isInitRunning) {
                MyLogger.e("还没初始化SDK？");
                // 设置通知
                this.initQkNotifiers();
                // 第三方SDK初始化
                this.initSDK(activity, activity.getApplication());

            }
        }
    }

    @Override
    public void preSDKLogin() {
        // An existing game account is only logged here; control goes straight on to callSDKLogin.
        MyLogger.i("开始第三方SDK登录----");
        RaldenorGameAccount gameAccount = RaldenorSDK.ins().pub.loginUser;

        if(gameAccount != null) {
            MyLogger.i("清除游戏已经登录帐号..." + gameAccount.uid);
        }
        this.callSDKLogin();
    }

    private void callSDKLogin() {
        // Returning while a poll runs keeps two polling chains from counting down the same
        // loginTimeout.
        if(this.isLoginRunning) {
            return;
        }
        // The running flag, the cleared bundle, the reset state and the full timeout must all be
        // set before User.login. A stale loginState of 1 or -1, or the ticks an earlier attempt
        // used up, would otherwise end the new poll at once.
        this.isLoginRunning = true;
        this.loginBundle = null;
        this.loginState = 0;
        this.loginTimeout = 1800;

        Activity activity = RaldenorSDK.ins().getActivity();
        User.getInstance().login(activity);

        // The poll starts in the same call, so a result the notifier recorded during User.login is
        // seen on the first check.
        this.checkLoginState();
    }

    // 每秒轮询一次登录结果，直到成功、失败或超时
    private void checkLoginState() {
        // Each pass without a result uses one tick: from 1800, the pass that reaches 0 reports a
        // timeout, so there are at most 1799 delayed rechecks, about 30 minutes.
        MyLogger.i("等待登录结果......" + this.loginTimeout);
        if(this.loginState == 1) {
            // On success the login bundle goes to controller.thirdLogin; the LOG_SDKLOGIN call
            // then matches no branch of methodInvoke and is only logged.
            FragmentManager.getIns().clearFragment();
            controller.thirdLogin(this.loginBundle);
            RaldenorSDK.ins().base.hideWaitDialog();
            this.isLoginRunning = false;

            this.methodInvoke("LOG_SDKLOGIN", "");
        } else if(this.loginState == -1) {
            MyLogger.i("登录失败......");
            // Cancel or failure lands here; the notifier has already told the controller through
            // onTXPLoginFail, and this passes null to thirdSDKLoginResult.
            controller.thirdSDKLoginResult(null);
            RaldenorSDK.ins().base.hideWaitDialog();
            this.isLoginRunning = false;
        } else {
            this.loginTimeout = this.loginTimeout - 1;
            if(loginTimeout <= 0) {
                MyLogger.i("登录超时......");
                controller.thirdSDKLoginResult(null);
                RaldenorSDK.ins().base.hideWaitDialog();
                this.isLoginRunning = false;
            } else {
                // Each recheck is scheduled 1000 ms later through delayCall, so no thread waits
                // between checks.
                RaldenorSDK.ins().delayCall(new RaldeNorCallBackListener() {
                    @Override
                    public void onCallback(Object data) {
                        checkLoginState();
                    }
                }, 1000, true);
            }
        }
    }

    @Override
    public String getEnterLink() {
        // 设置链接参数
        String connStr = "os=Android&brand=" + Build.BRAND + "&model=" + Build.MODEL;

        int channelTp = Extend.getInstance().getChannelType();
        int parentChannelTp = Extend.getInstance().getParentChannelType();
        connStr += "&channelType=" + channelTp + "&parentChannelType=" + parentChannelTp;
        connStr += "&chan_name=" + parentChannelTp;
        return connStr;
    }

    @Override
    public Bundle getPaySign(RaldenorPayOrder order) {
        // 设置签名参数
        Bundle data = new Bundle();
        data.putString("goodsID", order.product);
        data.putString("goodsName", order.product_name);
        data.putString("cpOrderID", order.pay_order_id);
        data.putString("cpOrderNo", order.pay_order_id);
        data.putInt("count", 1);   //购买量
        data.putInt("amount", Integer.parseInt(order.price));   //总额
        data.putInt("price", Integer.parseInt(order.price));   //单价

        data.putString("goodsdesc", order.product_name);
        data.putString("extrasParams", order.extra);
        data.putString("channelType", Extend.getInstance().getChannelType() + "");
        data.putString("parentChannelType",  "" + Extend.getInstance().getParentChannelType());
        return data;
    }

    @Override
    public void thirdPay(RaldenorPayOrder order) {

        // The bundle returned by the sign request, not signData, is what reaches startPay, so
        // startPay reads only keys present in that response.
        Bundle signData = getPaySign(order);

        // 订单签名
        RaldenorPublishManager.thirdPaySign(InitConfig.getSetting("PUBLISH_API_PAYORDER"), signData, new RaldeNorCallBackListener<Bundle>(){
            @Override
            public void onCallback(Bundle data) {
                MyLogger.i("签名结果：" + data.getString("sign"));
                startPay(data);
            }
        });
    }

    @Override
    public void methodInvoke(String type, String param) {
        // Types are matched by exact string; any other type, such as LOG_SDKLOGIN from
        // checkLoginState, only reaches the log. A null type throws on equals.
        MyLogger.i("收到数据: type=" + type + " param=" + param);
        if(type.equals("exitApp")) {
            this.exitApp();
        } else if(type.equals("txPlayerShare") || type.equals("playerShare")) {
            this.txPlayerShare( param);
        }
    }

    public void reportData() {
        // Login is judged by loginBundle alone; returning here leaves lastRoleInfo at its older
        // value.
        if (this.loginBundle == null) {
            MyLogger.e("还未登录不能上报");
            return;
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(this.lastGameData.server_id + "");
        gameRoleInfo.setServerName(this.lastGameData.server_name);
        gameRoleInfo.setGameRoleName(this.lastGameData.role_name);
        gameRoleInfo.setGameRoleID(this.lastGameData.role_id);
        gameRoleInfo.setGameBalance(this.lastGameData.game_money + "");
        gameRoleInfo.setVipLevel(this.lastGameData.role_vip + "");
        gameRoleInfo.setGameUserLevel(this.lastGameData.role_level + "");
        gameRoleInfo.setPartyName(this.lastGameData.party_name);
        gameRoleInfo.setRoleCreateTime(this.lastGameData.role_createTime + "");
        gameRoleInfo.setPartyId(this.lastGameData.party_id + "");
        gameRoleInfo.setGameRoleGender(this.lastGameData.role_type + "");
        gameRoleInfo.setGameRolePower(this.lastGameData.role_power + "");   //战力
        // The party role, profession and friend list fields have no source in RaldenorGameData and
        // are always sent with these fixed values.
        gameRoleInfo.setPartyRoleId("1");
        gameRoleInfo.setPartyRoleName("无");   //用户所属帮派角色名称
        gameRoleInfo.setProfessionId("1");
        gameRoleInfo.setProfession("无");   //用户所属职业名称
        gameRoleInfo.setFriendlist("无");
        // Stored before the SDK call so startPay uses the same role info the SDK last received.
        this.lastRoleInfo = gameRoleInfo;

        MyLogger.d("上报游戏数据---------------->");
        MyLogger.d("server:" + gameRoleInfo.getServerID() + "|" + gameRoleInfo.getServerName());
        MyLogger.d("role:" + gameRoleInfo.getGameRoleID() + "|" + gameRoleInfo.getGameRoleName()
                + "|" + gameRoleInfo.getProfession() + "|" + gameRoleInfo.getProfessionId());
        MyLogger.d("vip:" + gameRoleInfo.getVipLevel() + "|" + gameRoleInfo.getGameBalance());
        MyLogger.d("party:" + gameRoleInfo.getPartyId() + "|" + gameRoleInfo.getPartyName()
                + "|" + gameRoleInfo.getPartyRoleId() + "|" + gameRoleInfo.getPartyRoleName());
        MyLogger.d("power:" + gameRoleInfo.getGameRolePower() + "|" + gameRoleInfo.getGameRoleLevel());


        Activity activity = RaldenorSDK.ins().getActivity();
        // data_type 1 sends the flag true, marked by the trailing comment as role creation; every
        // other value sends false.
        if(this.lastGameData.data_type == 1) {
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);   //角色创建
        } else {
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
        }
    }

    @Override
    public void loginOut(String type) {
        Activity activity = RaldenorSDK.ins().getActivity();
        User.getInstance().logout(activity);  //注销账号，用来退回登陆页面
    }

    public Boolean isSupportLogout() {
        return true;
    }

    // 分享
    public void txPlayerShare(String param) {

    }

    //分享完成回调，成功 call(1)，失败 call(0)
    private void shareCallBack(final Boolean sucStatus) {
        // The flag becomes 1 or 0 in the JavaScript call text, which runOnUiThread then hands to
        // executeJavaScript on the UI thread.
        String returnData = "JavaScript:TxGame.SDK_shareCallBack" + "(" + (sucStatus ? "1" : "0") + ")";
        MyLogger.e(returnData);
        RaldenorSDK.ins().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RaldenorSDK.ins().gameController.executeJavaScript(returnData);  //JavaScript调用的回调方法名
            }
        });
    }

    // 退出APP，SDK有退出框时用SDK的，否则游戏自己弹框
    public void exitApp() {
        // With the SDK's own exit dialog, the result returns through the exit notifier to
        // controller.onTXPExit; otherwise a local dialog asks first.
        Boolean showExit = Platform.getInstance().isShowExitDialog();
        if(showExit) {
            Activity activity = RaldenorSDK.ins().getActivity();
            Sdk.getInstance().exit(activity);
        } else {
            Activity act = RaldenorSDK.ins().getActivity();

            AlertDialog.Builder builder = new  AlertDialog.Builder(act);

            String exitTitle = act.getString(R.string.apk_exit_title);
            String exitMsg = act.getString(R.string.apk_exit_msg);
            String exitConfirm = act.getString(R.string.apk_exit_confirm);
            String exitCancel = act.getString(R.string.apk_exit_cancel);

            // Cancel only dismisses the dialog; confirm calls exit(), which delegates to
            // RaldenorSDK.ins().exit().
            builder.setTitle(exitTitle).setMessage(exitMsg).setNegativeButton(exitCancel, new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setPositiveButton(exitConfirm,new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    exit();
                }
            });

            builder.create().show();
        }
    }

    // 显示浮标
    @Override
    public void showFloatView() {

    }

    // 隐藏浮标
    @Override
    public void hideFloatView() {

    }

    public void dispatchTouchEvent(MotionEvent ev) {
    }

    @Override
    public void reportCrash(Throwable ex) {
    }


    @Override
    public void onMainActivityCreate(Bundle savedInstanceState) {
        // Application callbacks are registered first, then Sdk onCreate, onStart and onResume run
        // in that order at once; later starts and resumes arrive through onMainActivityStart and
        // onMainActivityResume.
        MyLogger.i("---------------1onMainActivityCreate1------------------");
        Activity activity = RaldenorSDK.ins().getActivity();

        registerActivityLifecycleCallbacks(activity);
        Sdk.getInstance().onCreate(activity);
        Sdk.getInstance().onStart(activity);
        Sdk.getInstance().onResume(activity);
    }

    public void onMainActivityStart() {
        MyLogger.i("---------------1onMainActivityStart1------------------");
        Activity activity = RaldenorSDK.ins().getActivity();
        Sdk.getInstance().onStart(activity);
    }

    public void onMainActivityResume() {
        MyLogger.i("---------------1onMainActivityResume1------------------");
        Activity activity = RaldenorSDK.ins().getActivity();
        Sdk.getInstance().onResume(activity);
    }

    public void onMainActivityRestart() {
        MyLogger.i("---------------1onMainActivityRestart1------------------");
        Activity activity = RaldenorSDK.ins().getActivity();
        Sdk.getInstance().onRestart(activity);
    }

    private void registerActivityLifecycleCallbacks(final Activity main) {
        // The callbacks see every activity of the application, so each handler filters, and pause,
        // stop and destroy reach Sdk only for main.
        main.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyLogger.i("------------onActivityResumed------------");
                // Resume is compared with the activity RaldenorSDK holds now, while pause, stop and
                // destroy are compared with the activity captured at registration.
                if(activity == RaldenorSDK.ins().getActivity()) {
                    // Runs on every resume of the current activity, not just the first, so doStep
                    // is called each time.
                    RaldenorSDK.ins().gameController.onActivityResumed(activity);
                    RaldenorSDK.ins().step.doStep();

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MyLogger.i("------------onActivityPaused------------");
                if(activity == main) {
                    Sdk.getInstance().onPause(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                MyLogger.i("------------onActivityStopped------------");
                if(activity == main) {
                    Sdk.getInstance().onStop(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                MyLogger.i("------------onActivitySaveInstanceState------------");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if(activity == main) {
                    MyLogger.i("------------onActivityDestroyed------------");
                    Sdk.getInstance().onDestroy(activity);
                    // Unregistering on main's destroy keeps this listener from outliving the
                    // activity it compares against.
                    main.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLogger.i("------------onActivityResult------------");

        Activity activity = RaldenorSDK.ins().getActivity();
        // Uses the activity RaldenorSDK holds now, not the activity that started the request.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MyLogger.i("------------onRequestPermissionsResult------------");

        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Sdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onActivityNewIntent(Intent data) {
        Sdk.getInstance().onNewIntent(data);
    }

    @Override
    public void onActivityBackPress() {
    }

    @Override
    public void onActivityRestart() {
    }

    @Override
    public String getPayFlag() {
        // A fixed value, whatever the channel type.
        return "android";
    }

    @Override
    public void callExtends(String action, String content) {

    }

    @Override
    public void callMain(String action, String content) {

    }

    /**
     * checkSDKInit calls this whenever no init has succeeded and none is pending, so a retry after
     * a failed init hands fresh notifiers to Platform again.
     */
    private void initQkNotifiers() {
        // 设置Sdk初始化回调通知
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                MyLogger.i("SdkSdk init success");

                // Flags change before the listener runs, so a checkSDKInit made from inside that
                // callback takes the already-initialized branch.
                isSDKInit = true;
                isInitRunning = false;

                if(initListener  != null) {
                    initListener.onCallback(null);
                }

                // controller.onTXPInit is told 2000 ms after the listener has been called.
                RaldenorSDK.ins().delayCall(new RaldeNorCallBackListener() {
                    @Override
                    public void onCallback(Object data) {
                        controller.onTXPInit(null);
                    }
                },2000 , true);
            }

            @Override
            public void onFailed(String code, String message) {
                MyLogger.i("Sdk init fail");
                // Clearing isInitRunning lets the next checkSDKInit retry; on failure only the
                // controller is told, and initListener is not called.
                isSDKInit = false;
                isInitRunning = false;
                controller.onTXPInitFail(-1,"Sdk init fail:" + code + "|" + message );

            }
        });

        // 设置账号登录回调通知，结果由checkLoginState轮询处理
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                // Only records the result for checkLoginState, which picks it up within a second.
                // A null userInfo leaves loginState at 0, so the poll runs on until timeout.
                if(userInfo != null) {
                    MyLogger.i("登陆成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());
                    loginBundle = new Bundle();
                    loginBundle.putString("uid", userInfo.getUID());
                    loginBundle.putString("userName", userInfo.getUserName());
                    loginBundle.putString("token", userInfo.getToken());
                    loginState = 1;
                }
            }

            @Override
            public void onCancel() {
                MyLogger.i("取消登陆");
                // The controller and game hear of the cancel here at once; the poll then sees -1
                // on its next tick and calls thirdSDKLoginResult(null).
                loginBundle = null;
                loginState = -1;
                controller.onTXPLoginFail(-2,"SDK登录取消");
                //退回登陆界面
                RaldenorSDK.ins().gameController.backToLogin(false);
            }

            @Override
            public void onFailed(String code, String message) {
                // The SDK code goes only into the tip text; the controller always gets -1 with a
                // fixed message.
                loginBundle = null;
                loginState = -1;
                controller.onTXPLoginFail(-1,"SDK登录失败");
                RaldenorSDK.ins().showTipsLong("登陆失败:" + code);
                //退回登陆界面
                RaldenorSDK.ins().gameController.backToLogin(false);
            }
        });

        // 设置注销回调通知
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                MyLogger.i("注销成功");
                // Resetting both makes reportData refuse to report until the next login or account
                // switch.
                loginState = 0;
                loginBundle = null;
                controller.onTXPAccountLogout(null);
            }

            @Override
            public void onFailed(String code, String message) {
                MyLogger.i("注销失败");
            }

        });

        // 设置切换账号回调通知
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Sets the same state a login does but reports through onTXPSwitch, not the poll;
                // with no poll running, loginState stays 1 until the next callSDKLogin resets it.
                if(userInfo != null) {
                    MyLogger.i("切换账号成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());


                    loginBundle = new Bundle();
                    loginBundle.putString("uid", userInfo.getUID());
                    loginBundle.putString("userName", userInfo.getUserName());
                    loginBundle.putString("token", userInfo.getToken());
                    loginState = 1;

                    controller.onTXPSwitch(null);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                MyLogger.i("切换账号失败:" + code);
            }

            @Override
            public void onCancel() {
                MyLogger.i("取消切换账号");
            }
        });

        // 设置支付通知
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                MyLogger.i("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);

                // The SDK order ID, the game's order ID and the extras string are forwarded
                // together to onTXPPay.
                Bundle respData = new Bundle();
                respData.putString("sdkOrderID", sdkOrderID);
                respData.putString("cpOrderID", cpOrderID);
                respData.putString("extrasParams", extrasParams);
                controller.onTXPPay(respData);
            }

            @Override
            public void onCancel(String cpOrderID) {
                MyLogger.i("支付取消，cpOrderID:" + cpOrderID);
                // Cancel and failure both report code -1; only the message text tells them apart.
                controller.onTXPPayFail(-1, "cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String extrasParams) {
                MyLogger.i("支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message );
                controller.onTXPPayFail(-1, "cpOrderID:" + cpOrderID + ",message:" + message );
            }
        });

        // 设置退出游戏回调通知
        Platform.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // Reached after the SDK's own exit dialog, which exitApp shows when Platform
                // reports it has one.
                controller.onTXPExit();
            }

            @Override
            public void onFailed(String code, String message) {
                MyLogger.i("退出失败：" + code);
            }

        });
    }


    /**
     * 初始化第三方SDK
     *
     * @param activity 进入游戏的activity
     * @param application 进入游戏的application
     */
    @Override
    public void initSDK(Activity activity, Application application) {

        // isInitRunning is set before Sdk.init, so a call made while init is pending returns here;
        // product code and key come from string resources, and the demo flavor also sets
        // RaldenorConfig.isTSTag.
        if(this.isInitRunning) {
            return;
        }
        String productCode ;
        String productKey ;
        if(FlavorUtils.isTXDemo()) {
            RaldenorConfig.isTSTag = true;
            MyLogger.i("------->toutiao-----debug--");
        }

        isInitRunning = true;
        MyLogger.i("开始初始化第三方SDK----000");
        productCode = activity.getString(R.string.quick_product_code);
        productKey = activity.getString(R.string.quick_product_key);
        Sdk.getInstance().init(activity, productCode, productKey);

        MyLogger.i("开始初始化第三方SDK----111");
    }
}
