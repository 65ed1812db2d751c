/*
 * Checks that extend-function calls routed by numeric code through the plugin host reach the
 * analytics SDK as the expected event: 24124 binds the account and distinct ids, and 24125 records
 * an ad show. A null first ad argument becomes an empty string, and the last string is parsed as
 * the ecpm number.
 */
package com.qk.plugin.gravityengine;

import static com.raldenor.frxxz.TestApp.event;
import static com.raldenor.frxxz.TestApp.eventNames;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.raldenor.frxxz.TestApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtCallExtendFunctionTest {

    @Test
    public void extendFunctionsReachAnalyticsByCode() throws Exception {
        // Starting the activity runs init and sign-in, so the analytics instance exists before the
        // calls.
        Activity activity = TestApp.start().get();
        PluginManager host = PluginManager.getInstance();

        host.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 24124, new Object[]{"acc-1", "dist-1"});
        JSONObject bind = event("$bind_ta");
        assertEquals("acc-1", bind.getString("account_id"));
        assertEquals("dist-1", bind.getString("distinct_id"));

        host.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 24125, new Object[]{null, "p", "s", "t", "n", "12.5"});
        JSONObject ad = event("$AdShow");
        assertEquals("", ad.getString("$ad_union_type"));
        assertEquals("p", ad.getString("$ad_placement_id"));
        assertEquals("s", ad.getString("$ad_source_id"));
        assertEquals("t", ad.getString("$ad_type"));
        assertEquals("n", ad.getString("$adn_type"));
        assertEquals(12.5, ad.getDouble("$ecpm"), 0);

        // An unparseable ecpm ("abc") with code 24125, and code 24126 with bind-style arguments,
        // must each add no event at all.
        int count = eventNames().size();
        host.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 24125, new Object[]{"u", "p", "s", "t", "n", "abc"});
        host.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 24126, new Object[]{"acc-1", "dist-1"});
        assertEquals(count, eventNames().size());
    }
}
