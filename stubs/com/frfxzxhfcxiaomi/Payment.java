// Stand-in for the channel SDK's billing service: it records each order and answers unpaid. A test
// may set paid to have the next orders recorded paid.
package com.frfxzxhfcxiaomi;

import android.app.Activity;
import android.util.Log;

import com.frfxzxhfcxiaomi.entity.GameRoleInfo;
import com.frfxzxhfcxiaomi.entity.OrderInfo;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Payment {

    public static boolean paid = false;

    private static final Payment instance = new Payment();

    /** sdkOrderID -> paid */
    private final Map<String, Boolean> orders = new ConcurrentHashMap<>();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        String sdkOrderID = UUID.randomUUID().toString().replace("-", "");
        boolean isPaid = paid;
        orders.put(sdkOrderID, isPaid);
        Log.i(Sdk.TAG, "pay " + sdkOrderID + " cpOrderID=" + order.getCpOrderID() + " amount=" + order.getAmount());
        PluginManager.getInstance().callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, role, order, order.getCpOrderID(), sdkOrderID);
        if (isPaid) {
            Platform.getInstance().getPayNotifier().onSuccess(sdkOrderID, order.getCpOrderID(), order.getExtrasParams());
        } else {
            Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", order.getExtrasParams());
        }
    }

    /** Whether the order was paid; null for an unknown order. */
    public Boolean isPaid(String sdkOrderID) {
        return sdkOrderID == null ? null : orders.get(sdkOrderID);
    }
}
