/*
 * Drives the fusion proxy end to end under Robolectric: role reports against analytics, signed
 * payment against a local signing server with unpaid and paid outcomes, logout, cancelled and
 * timed-out sign-in, account switch, and the back-key and channel exit paths. Each test starts
 * MainActivity, which signs in a guest. Results are then read from the analytics event list, the
 * logs, toasts, dialogs and the WebView's last URL.
 */
package com.raldenor.txsdk.fusion;

import static com.raldenor.frxxz.TestApp.event;
import static com.raldenor.frxxz.TestApp.eventNames;
import static com.raldenor.frxxz.TestApp.idleUntil;
import static com.raldenor.frxxz.TestApp.logged;
import static com.raldenor.frxxz.TestApp.role;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.frfxzxhfcxiaomi.Payment;
import com.frfxzxhfcxiaomi.Platform;
import com.frfxzxhfcxiaomi.User;
import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.frfxzxhfcxiaomi.notifier.LoginNotifier;
import com.raldenor.frxxz.MainActivity;
import com.raldenor.frxxz.R;
import com.raldenor.frxxz.TestApp;
import com.raldenor.server.PaySignServer;
import com.raldenor.txsdk.InitConfig;
import com.raldenor.txsdk.RaldenorSDK;
import com.raldenor.txsdk.common.IRaldenorFusionProxy;
import com.raldenor.txsdk.common.RaldenorGameAccount;
import com.raldenor.txsdk.common.RaldenorPayOrder;
import com.raldenor.txsdk.utils.MyLogger;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FusionCYQuickProxyTest {

    /**
     * Log tag of the analytics plugin; the tests read its pay status and order id lines.
     */
    private static final String GRAVITY = "com.qk.plugin.gravity";

    /**
     * Last URL loaded into the game WebView: after sign-in it ends with &uid=<uid>, and after a
     * reset it is about:blank.
     */
    private static String gameUrl() {
        return shadowOf(RaldenorSDK.ins().gameController.webView).getLastLoadedUrl();
    }

    /**
     * Fixed order whose price text 600 becomes amount 600.0 at the channel and $pay_amount 60000
     * in analytics.
     */
    private static RaldenorPayOrder order(String id) {
        RaldenorPayOrder order = new RaldenorPayOrder();
        order.product = "gem60";
        order.product_name = "60 gems";
        order.pay_order_id = id;
        order.price = "600";
        order.extra = "x";
        return order;
    }

    @Test
    public void roleReportReachesAnalyticsOnlyWhenSignedIn() throws Exception {
        // UTC makes the epoch creation time format as 1970-01-01 00:00:00 whatever the machine's
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TestApp.start();
        IRaldenorFusionProxy fusion = RaldenorSDK.ins().fusion;

        // data_type 1 is a creation, so user properties, registration and $CreateRole are the last
        // three events; numbers in $user_set arrive as text.
        fusion.reportGameData(role(1));
        List<String> names = eventNames();
        assertEquals(Arrays.asList("$user_set", "$MPRegister", "$CreateRole"), names.subList(names.size() - 3, names.size()));
        JSONObject user = event("$user_set");
        assertEquals("1970-01-01 00:00:00", user.getString("roleCreateTime"));
        assertEquals("true", user.getString("isCreateRole"));
        assertEquals("r-42", user.getString("roleId"));
        assertEquals("Lin", user.getString("roleName"));
        assertEquals("35", user.getString("roleLevel"));
        assertEquals("7", user.getString("serverID"));
        assertEquals("12000", user.getString("power"));
        assertEquals("portrait", user.getString("screenOrientation"));
        JSONObject created = event("$CreateRole");
        assertEquals(35, created.getInt("$user_level"));
        assertEquals(12000, created.getInt("$user_power"));

        // Any other data_type counts as an update: the last event is $UpdateLevel and isCreateRole
        // turns "false".
        fusion.reportGameData(role(2));
        assertEquals("$UpdateLevel", eventNames().get(eventNames().size() - 1));
        assertEquals("false", event("$user_set").getString("isCreateRole"));

        // A cancelled sign-in clears the account, after which a role report must add no events.
        Platform.getInstance().getLoginNotifier().onCancel();
        int count = eventNames().size();
        fusion.reportGameData(role(1));
        assertEquals(count, eventNames().size());
    }

    @Test
    public void payIsSignedThenBilledUnpaidOrPaid() throws Exception {
        TestApp.start();
        IRaldenorFusionProxy fusion = RaldenorSDK.ins().fusion;
        fusion.reportGameData(role(2));
        // The signing server listens on the port of the configured pay-order URL and is stopped in
        // finally even when an assertion fails.
        PaySignServer server = new PaySignServer(URI.create(InitConfig.getSetting("PUBLISH_API_PAYORDER")).getPort());
        try {
            fusion.thirdPay(order("cp-1"));
            // Signing runs on a background thread, so the main looper is pumped until the payment
            // result toast appears.
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // The logged signature must be 32 lowercase hex characters.
            assertTrue(logged(MyLogger.TAG, "签名结果：").matches("签名结果：[0-9a-f]{32}"));
            assertTrue(logged("ChannelSdk", "pay ").endsWith(" cpOrderID=cp-1 amount=600.0"));
            // With Payment.paid false the channel reports the order unpaid, the plugin logs
            // pay_status 0, and no $PayEvent is tracked.
            assertEquals("cpOrderID:cp-1,message:unpaid", ShadowToast.getTextOfLatestToast());
            idleUntil(() -> logged(GRAVITY, "result = ") != null);
            assertEquals("result = {\"pay_status\":\"0\"}", logged(GRAVITY, "result = "));
            assertFalse(eventNames().contains("$PayEvent"));

            // Flipped only around the second order and restored in finally, so other tests still
            // see unpaid orders.
            Payment.paid = true;
            try {
                fusion.thirdPay(order("cp-2"));
                // Waits for both the $PayEvent and the second toast before checking either.
                idleUntil(() -> eventNames().contains("$PayEvent") && ShadowToast.shownToastCount() == 2);
            } finally {
                Payment.paid = false;
            }
            assertEquals("支付成功:cp-2", ShadowToast.getTextOfLatestToast());
            JSONObject pay = event("$PayEvent");
            // $pay_amount is 100 times the price text, 600 to 60000, and the order id must match
            // the one the plugin logged.
            assertEquals(60000, pay.getInt("$pay_amount"));
            assertEquals("CNY", pay.getString("$pay_type"));
            assertEquals(logged(GRAVITY, "订单号："), "订单号：" + pay.getString("$order_id"));
            assertEquals("60 gems", pay.getString("$item_name"));
            assertEquals("支付宝", pay.getString("$pay_method"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void payWithoutRoleReachesNoPayment() throws Exception {
        TestApp.start();
        PaySignServer server = new PaySignServer(URI.create(InitConfig.getSetting("PUBLISH_API_PAYORDER")).getPort());
        try {
            RaldenorSDK.ins().fusion.thirdPay(order("cp-3"));
            // Waits only for the signature log; without a reported role, the order must never
            // reach the channel or produce a toast.
            idleUntil(() -> logged(MyLogger.TAG, "签名结果") != null);
        } finally {
            server.stop();
        }
        assertNull(logged("ChannelSdk", "pay "));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutSignsInAgainWithNewGuest() throws Exception {
        TestApp.start();
        String before = User.getInstance().getUserInfo().getUID();

        // Logout must track $logout, sign in a new guest uid and reload the game with it, all
        // observable right after the call returns.
        RaldenorSDK.ins().fusion.loginOut("");

        String after = User.getInstance().getUserInfo().getUID();
        assertTrue(eventNames().contains("$logout"));
        assertNotEquals(before, after);
        assertEquals(after, RaldenorSDK.ins().pub.loginUser.uid);
        assertTrue(gameUrl().endsWith("&uid=" + after));
    }

    @Test
    public void cancelledSignInWaitsForNextResume() throws Exception {
        ActivityController<MainActivity> controller = TestApp.start();

        // Cancelling clears the account and blanks the page without retrying sign-in straight
        // away.
        Platform.getInstance().getLoginNotifier().onCancel();
        assertNull(RaldenorSDK.ins().pub.loginUser);
        assertEquals("about:blank", gameUrl());

        // Pausing and resuming the activity must start sign-in again and load the game with the
        // current uid.
        controller.pause().resume();
        String uid = User.getInstance().getUserInfo().getUID();
        assertEquals(uid, RaldenorSDK.ins().pub.loginUser.uid);
        assertTrue(gameUrl().endsWith("&uid=" + uid));
    }

    @Test
    public void signInAfterATimedOutOneGetsTheFullTime() throws Exception {
        TestApp.start();
        LoginNotifier proxy = Platform.getInstance().getLoginNotifier();
        // The channel's sign-in page stays open: no answer reaches the proxy.
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {}
            public void onCancel() {}
            public void onFailed(String code, String message) {}
        });
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        RaldenorSDK.ins().fusion.loginOut("");
        // Thirty-one minutes of looper time with no answer must trigger the timeout log.
        looper.idleFor(Duration.ofMinutes(31));
        assertEquals("登录超时......", logged(MyLogger.TAG, "登录超时"));

        // The second sign-in is answered 5 seconds in through the saved original notifier and must
        // complete, so the earlier attempt's timeout must not cut it short.
        RaldenorSDK.ins().fusion.loginOut("");
        looper.idleFor(Duration.ofSeconds(5));
        proxy.onSuccess(User.getInstance().getUserInfo());
        looper.idleFor(Duration.ofSeconds(1));
        String uid = User.getInstance().getUserInfo().getUID();
        assertEquals(uid, RaldenorSDK.ins().pub.loginUser.uid);
        assertTrue(gameUrl().endsWith("&uid=" + uid));
    }

    @Test
    public void switchOfAccountEntersGameAgain() throws Exception {
        TestApp.start();
        RaldenorGameAccount before = RaldenorSDK.ins().pub.loginUser;

        // A switch result must replace the account object and reload the game with the current
        // uid.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(User.getInstance().getUserInfo());

        assertNotSame(before, RaldenorSDK.ins().pub.loginUser);
        String uid = User.getInstance().getUserInfo().getUID();
        assertEquals(uid, RaldenorSDK.ins().pub.loginUser.uid);
        assertTrue(gameUrl().endsWith("&uid=" + uid));
    }

    @Test
    public void backKeyShowsTheGamesExitDialog() throws Exception {
        MainActivity activity = TestApp.start().get();

        // Back shows the game's own exit dialog with its title, message and two buttons; Cancel
        // dismisses it and leaves the activity running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(activity.getString(R.string.apk_exit_title), shadow.getTitle());
        assertEquals(activity.getString(R.string.apk_exit_msg), shadow.getMessage());
        assertEquals(activity.getString(R.string.apk_exit_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(activity.getString(R.string.apk_exit_confirm), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Confirming from a fresh dialog finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelExitFinishesTheGame() throws Exception {
        MainActivity activity = TestApp.start().get();

        // The channel's exit success callback must finish the activity without any dialog.
        Platform.getInstance().getExitNotifier().onSuccess();

        assertTrue(activity.isFinishing());
    }
}
