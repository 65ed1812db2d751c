/*
 * Holds one global mutable flag, false by default.
 */
package com.raldenor.txsdk;

public class RaldenorConfig {
    /** 头条测试包标记 */
    public static boolean isTSTag = false;
}
