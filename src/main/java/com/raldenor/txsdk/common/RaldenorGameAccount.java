/*
 * Signed-in account whose uid is appended to the game URL.
 */
package com.raldenor.txsdk.common;

/**
 * 游戏登录帐号
 */
public class RaldenorGameAccount {
    public String uid;
}
