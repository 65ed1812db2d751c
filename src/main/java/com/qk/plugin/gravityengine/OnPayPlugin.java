/*
 * Before a channel payment, starts a background thread that polls the server for the order's pay
 * status. Once the status reads "1", it reports the purchase to GravityEngine through the instance
 * AfterInitPlugin created. Polling stops after the first success or after seven attempts.
 */
package com.qk.plugin.gravityengine;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.frfxzxhfcxiaomi.entity.OrderInfo;
import com.frfxzxhfcxiaomi.ex.ExUtils;
import com.frfxzxhfcxiaomi.net.ApiResult;
import com.frfxzxhfcxiaomi.net.Connect;
import com.frfxzxhfcxiaomi.plugin.IPlugin;

import java.util.HashMap;

import org.json.JSONObject;

public class OnPayPlugin implements IPlugin 
{
    Handler handelHandler;

    private Connect connect = Connect.getInstance();
    /**
     * Set on each call and read by the polling thread at every request, so a running thread uses
     * whichever activity the latest call stored.
     */
    public Activity mActivity = null;


    @Override
    public void callPlugin(Object... paraArr)
    {
        Log.d("com.qk.plugin.gravity", "call OnPayPlugin");
        try
        {
            // Uses the activity at index 0, the OrderInfo at 2 and the SDK order id string at 4. A
            // bad cast or short array is printed, and no polling starts.
            mActivity = (Activity) paraArr[0];
            OrderInfo orderInfo = (OrderInfo) paraArr[2];
            String sdkOrderID = (String) paraArr[4];
            checkPayStatus(sdkOrderID, orderInfo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void checkPayStatus(final String sdkOrderID, final OrderInfo orderInfo)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                Log.i("com.qk.plugin.gravity", "订单号：" + sdkOrderID);
                int index = 0;
                // Attempts are numbered 1 to 7, and setting index to 999 on success ends the loop.
                while (index < 7)
                {
                    index++;
                    try
                    {
                        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                        paramsMap.put("order_no", sdkOrderID);
                        ApiResult<JSONObject> result = connect.extramsNetApi(mActivity, "/v2/users/checkpaystatus", paramsMap);
                        Log.i("com.qk.plugin.gravity", "完成:" + result.getResult());
                        if (result.getResult() == true)
                        {
                            JSONObject json = result.getData();
                            String pay_statu = json.getString("pay_status");
                            Log.i("com.qk.plugin.gravity", "result = " + json.toString());
                            // Only pay_status "1" counts as paid. Any other value, a failed result
                            // or an exception leads to a wait and another attempt.
                            if (pay_statu.equalsIgnoreCase("1"))
                            {
                                // The amount goes through Utiles.dealMoneyToFenWithInteger, while
                                // the currency and payment method are fixed strings.
                                AfterInitPlugin.gravityEngineSDKInstance.trackPayEvent(Utiles.dealMoneyToFenWithInteger(orderInfo.getAmount()), "CNY", sdkOrderID, orderInfo.getGoodsName(), "支付宝");
                                index = 999;
                            }
                        }
                        else
                        {
                            Log.e("com.qk.plugin.gravity", "error = " + result.getError());
                        }
                    }
                    catch (Exception e)
                    {
                        Log.e("com.qk.plugin.gravity", e.toString());
                        ExUtils.printThrowableInfo(e);
                    }
                    // After a success index is 999, so no wait happens. Otherwise attempts 1 to 5
                    // wait one minute and attempts 6 and 7 wait three. An unpaid order is
                    // therefore polled for about 11 minutes, with the last wait coming after the
                    // final request.
                    if (index < 10)
                    {
                        try
                        {
                            if (index <= 5)
                            {
                                Thread.sleep(1 * 60 * 1000);
                            }
                            else
                            {
                                Thread.sleep(3 * 60 * 1000);
                            }
                        }
                        catch (Exception ignor)
                        {
                        }
                    }
                }
            }
        }).start();
    }

}
