// Stand-in for the channel SDK's server API, answered locally from the billing stand-in's orders.
package com.frfxzxhfcxiaomi.net;

import android.app.Activity;

import com.frfxzxhfcxiaomi.Payment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Connect {

    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public ApiResult<JSONObject> extramsNetApi(Activity activity, String path, Map<String, Object> params) throws JSONException {
        if (!"/v2/users/checkpaystatus".equals(path)) {
            return new ApiResult<>(false, null, "unknown api " + path);
        }
        Boolean paid = Payment.getInstance().isPaid((String) params.get("order_no"));
        if (paid == null) {
            return new ApiResult<>(false, null, "unknown order " + params.get("order_no"));
        }
        return new ApiResult<>(true, new JSONObject().put("pay_status", paid ? "1" : "0"), null);
    }
}
