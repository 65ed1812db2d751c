/*
 * Requests an order signature from the publish server. On a background thread it form-encodes the
 * bundle, POSTs it, reads the JSON reply and stores its sign string back into the same bundle.
 * Success reaches the callback on the main thread; any failure is logged and shows a toast
 * instead, and the callback is not run.
 */
package com.raldenor.txsdk.publish;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.raldenor.txsdk.RaldenorSDK;
import com.raldenor.txsdk.common.RaldeNorCallBackListener;
import com.raldenor.txsdk.utils.MyLogger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 发行接口
 */
public class RaldenorPublishManager {

    /**
     * 订单签名：把data的字段以表单提交到url，返回的sign放入data后在主线程回调
     */
    public static void thirdPaySign(final String url, final Bundle data, final RaldeNorCallBackListener<Bundle> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    // Example: keys product and price holding gem60 and 600 give
                    // product=gem60&price=600. Pair order follows the bundle's keySet, and
                    // non-string values go through String.valueOf.
                    for (String key : data.keySet()) {
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    // Ten-second connect and read limits; a timeout throws into the catch below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    // Reads until read returns -1 at end of stream; a status of 400 or above makes
                    // getInputStream throw, which lands in the failure path.
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[1024];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                    }
                    // Throws JSONException when the body is not JSON or has no sign, which also
                    // ends in the toast; the caller's bundle is changed in place.
                    data.putString("sign", new JSONObject(body.toString("UTF-8")).getString("sign"));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onCallback(data);
                        }
                    });
                } catch (Exception e) {
                    MyLogger.e("订单签名失败:" + e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            RaldenorSDK.ins().showTipsLong("订单签名失败");
                        }
                    });
                }
            }
        }).start();
    }
}
