/*
 * Plain role snapshot the game passes to the fusion proxy's reportGameData; the fields are public
 * and unchecked, so unset strings stay null and unset numbers stay zero.
 */
package com.raldenor.txsdk.common;

/**
 * 游戏上报的角色数据
 */
public class RaldenorGameData {
    public int server_id;
    public String server_name;
    public String role_name;
    public String role_id;
    public long game_money;
    public int role_vip;
    public int role_level;
    public String party_name;
    /** 角色创建时间，秒 */
    public long role_createTime;
    public int party_id;
    public int role_type;
    public long role_power;
    /** 1、创建角色 其它、角色更新 */
    public int data_type;
}
