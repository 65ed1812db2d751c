/*
 * Checks that the role plugin manager registers exactly one node, SET_GAME_ROLE, and that a
 * create-role report then produces the expected analytics events.
 */
package com.qk.plugin.qkfx;

import static com.raldenor.frxxz.TestApp.eventNames;
import static org.junit.Assert.assertEquals;

import com.frfxzxhfcxiaomi.plugin.IPlugin;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.raldenor.frxxz.TestApp;
import com.raldenor.txsdk.RaldenorSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    @Test
    public void registersTheRolePluginOnSetGameRoleOnly() {
        TestApp.start();
        final List<PluginNode> nodes = new ArrayList<>();

        // The anonymous subclass records each node and then forwards it to the shared instance, so
        // registration still takes effect.
        new Manager().registerPlugins(new PluginManager() {
            @Override
            public void registerPlugin(PluginNode node, IPlugin plugin) {
                nodes.add(node);
                PluginManager.getInstance().registerPlugin(node, plugin);
            }
        });
        assertEquals(Collections.singletonList(PluginNode.SET_GAME_ROLE), nodes);

        RaldenorSDK.ins().fusion.reportGameData(TestApp.role(1));
        // One create-role report (data_type 1) must leave exactly two $CreateRole events in the
        // whole list.
        assertEquals(2, Collections.frequency(eventNames(), "$CreateRole"));
    }
}
