/*
 * Launches the activity once and checks the whole startup: analytics setup with the configured
 * token and auto-track types, a channel sign-in whose uid becomes loginUser, the $initialize and
 * $login events in order, the game URL built from config, device and channel query plus the uid,
 * and a wait dialog that is no longer showing.
 */
package com.raldenor.frxxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.frfxzxhfcxiaomi.User;
import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.raldenor.txsdk.RaldenorSDK;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchInitialisesSignsInAndLoadsTheGame() throws Exception {
        TestApp.start();

        JSONObject setup = TestApp.event("$setup");
        assertEquals("frxxz-access-token", setup.getString("access_token"));
        assertEquals("[\"APP_INSTALL\",\"APP_END\",\"APP_CRASH\",\"APP_VIEW_SCREEN\",\"APP_CLICK\"]",
                TestApp.event("$enable_auto_track").getJSONArray("types").toString());

        UserInfo user = User.getInstance().getUserInfo();
        assertEquals(user.getUID(), RaldenorSDK.ins().pub.loginUser.uid);
        JSONObject init = TestApp.event("$initialize");
        assertEquals(user.getUID(), init.getString("client_id"));
        assertEquals(user.getUserName(), init.getString("nickname"));
        assertEquals("quick", init.getString("channel"));
        // The exact list shows that nothing else was tracked during startup.
        assertEquals(Arrays.asList("$setup", "$enable_auto_track", "$initialize", "$login"), TestApp.eventNames());
        assertEquals(user.getUID(), TestApp.event("$login").getString("id"));

        // The query parts between the host and &uid come from the proxy's enter link;
        // GameController.enterGame appends the uid.
        assertEquals("http://localhost:18471/index.html?os=Android&brand=" + Build.BRAND + "&model=" + Build.MODEL
                        + "&channelType=1001&parentChannelType=1000&chan_name=1000&uid=" + user.getUID(),
                shadowOf(RaldenorSDK.ins().gameController.webView).getLastLoadedUrl());
        // The dialog shown at the LOGIN step must no longer be visible once the game has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
