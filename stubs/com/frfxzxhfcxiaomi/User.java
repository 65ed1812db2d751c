// Stand-in for the channel SDK's sign-in service: a local guest account, made at the first sign-in
// and kept until logout; every call answers at once.
package com.frfxzxhfcxiaomi;

import android.app.Activity;
import android.util.Log;

import com.frfxzxhfcxiaomi.entity.GameRoleInfo;
import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.frfxzxhfcxiaomi.plugin.PluginManager;
import com.frfxzxhfcxiaomi.plugin.PluginNode;
import com.frfxzxhfcxiaomi.plugin.PluginStatus;

import java.util.UUID;

public class User {

    private static final User instance = new User();

    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (userInfo == null) {
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            userInfo = new UserInfo(uid, "guest_" + uid, UUID.randomUUID().toString());
        }
        Log.i(Sdk.TAG, "login " + userInfo.getUID());
        PluginManager.getInstance().callPlugin(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_SUCCESS, userInfo);
        Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        userInfo = null;
        PluginManager.getInstance().callPlugin(PluginNode.AFTER_LOGOUT, activity);
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, gameRoleInfo, isCreateRole);
    }
}
