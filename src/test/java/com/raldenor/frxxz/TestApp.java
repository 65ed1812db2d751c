package com.raldenor.frxxz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qk.plugin.gravityengine.AfterInitPlugin;
import com.raldenor.txsdk.common.RaldenorGameData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as a player would and reads what the analytics SDK was handed. */
public class TestApp {

    public static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Names of the analytics events, in order. */
    public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (JSONObject event : new ArrayList<>(AfterInitPlugin.gravityEngineSDKInstance.events)) {
            names.add(event.optString("event"));
        }
        return names;
    }

    /** Properties of the latest analytics event of that name. */
    public static JSONObject event(String name) {
        List<JSONObject> events = new ArrayList<>(AfterInitPlugin.gravityEngineSDKInstance.events);
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).optString("event").equals(name)) {
                return events.get(i).optJSONObject("properties");
            }
        }
        throw new AssertionError("no event " + name + " in " + eventNames());
    }

    /** The latest log message of that tag that starts with prefix, or null. */
    public static String logged(String tag, String prefix) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found = item.msg;
            }
        }
        return found;
    }

    /** A role as the game reports it, created at the epoch. */
    public static RaldenorGameData role(int dataType) {
        RaldenorGameData role = new RaldenorGameData();
        role.server_id = 7;
        role.server_name = "S7";
        role.role_id = "r-42";
        role.role_name = "Lin";
        role.role_level = 35;
        role.role_power = 12000;
        role.role_vip = 3;
        role.game_money = 88;
        role.party_id = 5;
        role.party_name = "Cloud";
        role.role_type = 1;
        role.data_type = dataType;
        return role;
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
