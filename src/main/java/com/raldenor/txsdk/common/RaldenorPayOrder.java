/*
 * Order details the game passes to the proxy's thirdPay and getPaySign.
 */
package com.raldenor.txsdk.common;

/**
 * 游戏下单信息
 */
public class RaldenorPayOrder {
    public String product;
    public String product_name;
    public String pay_order_id;
    /** 价格，整数文本 */
    public String price;
    public String extra;
}
