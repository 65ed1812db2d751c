/*
 * Reports a game role to GravityEngine when the host sets role info. Each call writes the role's
 * fields as user properties with user_set and sends a register event. It then tracks $CreateRole
 * or $UpdateLevel, depending on the create flag. All three calls go through the SDK instance that
 * AfterInitPlugin created.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.util.Log;

import com.frfxzxhfcxiaomi.User;
import com.frfxzxhfcxiaomi.entity.GameRoleInfo;
import com.frfxzxhfcxiaomi.entity.UserInfo;
import com.frfxzxhfcxiaomi.plugin.IPlugin;
import com.frfxzxhfcxiaomi.utility.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置游戏角色信息
 */
public class SetGameRolePlugin implements IPlugin {
    private String TAG = "com.qk.plugin.gravity";
    private int age = 0;

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "call SetGameRolePlugin");
        // Arguments are the activity at index 0, the GameRoleInfo at 1 and the Boolean create flag
        // at 2. The user info fetched next is only logged.
        Activity activity = (Activity) objects[0];
        GameRoleInfo gameRoleInfo = (GameRoleInfo) objects[1];
        Boolean isCreateRole = (Boolean) objects[2];
        UserInfo userInfo = User.getInstance().getUserInfo();
        Log.d(TAG, "userInfo====" + userInfo);
        Log.d(TAG, "userInfo==== isCreateRole" + isCreateRole);
        JSONObject jsonObject = new JSONObject();
        try {
            String createTime = gameRoleInfo.getRoleCreateTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Log.d(TAG, "callPlugin: createTime == " + createTime);
                Calendar calendar = Calendar.getInstance();
                // The create time is read as whole seconds and scaled to milliseconds, so "90"
                // becomes 90000 ms. It is then formatted as yyyy-MM-dd HH:mm:ss in the device's
                // default time zone. A non-numeric value is logged and roleCreateTime is left out,
                // while the other fields are still set.
                calendar.setTimeInMillis(Long.valueOf(createTime) * 1000);
                createTime = format.format(calendar.getTime());
                Log.d(TAG, "test: formate == " + createTime);
                jsonObject.put("roleCreateTime", createTime);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "error : " + e.toString());
            }
            // Stored as the string "true" or "false", not as a JSON boolean.
            jsonObject.put("isCreateRole", isCreateRole.toString());
            jsonObject.put("roleId", gameRoleInfo.getGameRoleID());
            jsonObject.put("roleName", gameRoleInfo.getGameRoleName());
            jsonObject.put("gender", gameRoleInfo.getGameRoleGender());
            jsonObject.put("roleLevel", gameRoleInfo.getGameRoleLevel());
            jsonObject.put("serverName", gameRoleInfo.getServerName());
            jsonObject.put("serverID", gameRoleInfo.getServerID());
            jsonObject.put("balance", gameRoleInfo.getGameBalance());
            jsonObject.put("vipLevel", gameRoleInfo.getVipLevel());
            jsonObject.put("partyName", gameRoleInfo.getPartyName());
            jsonObject.put("partyId", gameRoleInfo.getPartyId());
            jsonObject.put("power", gameRoleInfo.getGameRolePower());
            jsonObject.put("partyRoleId", gameRoleInfo.getPartyRoleId());
            jsonObject.put("partyRoleName", gameRoleInfo.getPartyRoleName());
            jsonObject.put("profession", gameRoleInfo.getProfession());
            jsonObject.put("professionId", gameRoleInfo.getProfessionId());
            Log.d(TAG, "callPlugin: $profession == " + gameRoleInfo.getProfession());
            jsonObject.put("screenOrientation", AppConfig.getInstance().getConfigValue("screenOrientation"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "user_set: " + jsonObject.toString());
        AfterInitPlugin.gravityEngineSDKInstance.user_set(jsonObject);
        Log.d(TAG, "trackRegisterEvent");
        // Sent on every call, for level updates as well as role creation.
        AfterInitPlugin.gravityEngineSDKInstance.trackRegisterEvent();
        try {
            JSONObject properties = new JSONObject();
            // The role count, level value and item type are fixed numbers. Level and power go
            // through Utiles.stringToInt with 0 as its second argument.
            properties.put("$roles_sum", 1);
            properties.put("$role_name", gameRoleInfo.getGameRoleName());
            properties.put("$role_id", gameRoleInfo.getGameRoleID());
            properties.put("$user_level", Utiles.stringToInt(gameRoleInfo.getGameRoleLevel(), 0));
            properties.put("$user_power", Utiles.stringToInt(gameRoleInfo.getGameRolePower(), 0));
            properties.put("$level_value", 1);
            properties.put("$level_item_type", 0);
            properties.put("$level_item_id", gameRoleInfo.getGameRoleID());
            // True tracks $CreateRole and false tracks $UpdateLevel, both with the same
            // properties.
            if (isCreateRole) {
                // 角色创建
                Log.d(TAG, "callPlugin: $CreateRole " + properties.toString());
                AfterInitPlugin.gravityEngineSDKInstance.track("$CreateRole", properties);
            } else {
                //等级更新
                Log.d(TAG, "callPlugin: $UpdateLevel " + properties.toString());
                AfterInitPlugin.gravityEngineSDKInstance.track("$UpdateLevel", properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
