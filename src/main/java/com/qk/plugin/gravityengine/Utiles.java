/*
 * Static helpers turn loosely typed text and amounts into numbers, money strings and dates, and
 * fill blank role fields. The parsers log any failure and return the caller's default instead of
 * throwing. The money helpers scale amounts by 100 through BigDecimal. The date helper reads epoch
 * seconds. checkRoleInfo edits the GameRoleInfo it is given in place and returns that same object.
 */
package com.qk.plugin.gravityengine;

import android.text.TextUtils;
import android.util.Log;

import com.frfxzxhfcxiaomi.entity.GameRoleInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utiles {
    private static final String TAG = "com.qk.plugin.gravity";

    /**
     * Any parse failure is caught, including a null or non-numeric string, and yields defaultData.
     * For example "12a" returns the default.
     */
    public static long stringToLong(String data, long defaultData) {
        long value;
        try {
            value = Long.parseLong(data);
        } catch (Exception e) {
            Log.d(TAG, "stringToLong: " + e.toString());
            value = defaultData;
        }
        return value;
    }

    public static int stringToInt(String data, int defaultData) {
        int value;
        try {
            value = Integer.parseInt(data);
        } catch (Exception e) {
            Log.d(TAG, "stringToInt: " + e.toString());
            value = defaultData;
        }
        return value;
    }

    /**
     * The int default is widened to float on failure. Float.valueOf accepts forms such as "1e3"
     * and " 2.5 " with surrounding whitespace.
     */
    public static float stringToFloat(String data, int defaultData) {
        float value;
        try {
            value = Float.valueOf(data);
        } catch (Exception e) {
            Log.d(TAG, "stringToFloat: " + e.toString());
            value = defaultData;
        }
        return value;
    }


    /**
     * 单位转换
     */
    public static String dealMoneyToFen(double amount) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 stays exactly
        // 0.1 and becomes 10 rather than 10.000000000000000555.
        BigDecimal bigAmount = BigDecimal.valueOf(amount);
        BigDecimal bigDecimalMoney = bigAmount.multiply(new BigDecimal(100));
        // The "0.00" pattern always yields two decimals, with DecimalFormat's default half-even
        // rounding. For example 12.34 gives "1234.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String money = decimalFormat.format(bigDecimalMoney);
        Log.d(TAG, "pay: orderInfo.getAmount() == " + amount);
        Log.d(TAG, "pay: money == " + money);
        return money;
    }

    public static int dealMoneyToFenWithInteger(double amount) {
        BigDecimal bigAmount = BigDecimal.valueOf(amount);
        BigDecimal bigDecimal = bigAmount.multiply(new BigDecimal(100));
        // intValue drops any fraction, so 0.015 gives 1.5 and then 1. Values beyond the int range
        // keep only their low-order bits.
        int money = bigDecimal.intValue();
        Log.d(TAG, "pay: orderInfo.getAmount() == " + amount);
        Log.d(TAG, "pay: money == " + money);
        return money;
    }

    public static long dealMoneyToFenWithLong(double amount) {
        BigDecimal bigAmount = BigDecimal.valueOf(amount);
        BigDecimal bigDecimal = bigAmount.multiply(new BigDecimal(100));
        // longValue truncates the same way, but with a far larger range before bits are lost.
        long money = bigDecimal.longValue();
        Log.d(TAG, "pay: orderInfo.getAmount() == " + amount);
        Log.d(TAG, "pay: money == " + money);
        return money;
    }

    /**
     * 返回Float 类型单位
     */
    public static float dealMoneyWithFloat(double amount) {
        // The constructor keeps the double's exact binary value. Converting it back with
        // floatValue therefore gives the same result as casting the double to float.
        BigDecimal amountBig = new BigDecimal(amount);
        float money = amountBig.floatValue();
        Log.d(TAG, "pay: orderInfo.getAmount() == " + amount);
        Log.d(TAG, "pay: money == " + money);
        return money;

    }

    public static String dealMoney(double amount) {
        BigDecimal bigDecimalMoney = BigDecimal.valueOf(amount);
        // Unlike dealMoneyToFen, this keeps the original unit and only rounds to two decimals.
        // Half-even applies to the exact decimal, so 2.345 gives "2.34" and 2.355 gives "2.36".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String money = decimalFormat.format(bigDecimalMoney);
        Log.d(TAG, "pay: orderInfo.getAmount() == " + amount);
        Log.d(TAG, "pay: money == " + money);
        return money;
    }

    /**
     * 时间转换
     */
    public static String dateUtils(String time) {
        try {
            // A null or non-numeric input throws here and is answered with an empty string by the
            // catch below.
            long time1 = Long.parseLong(time);
            Date date = new Date(time1 * 1000L); // *1000 是精确到秒
            // The formatter uses the device's default time zone. On a UTC device "60" prints
            // "1970-01-01 00:01:00".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time_string = format.format(date);
            Log.d(TAG, "dateUtils: time == " + time_string);
            return time_string;
        } catch (Exception e) {
            Log.e(TAG, "dateUtils: " + e.toString());
            return "";
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so only such fields are replaced with
     * defaultValue. Filled fields are left untouched.
     */
    public static GameRoleInfo checkRoleInfo(GameRoleInfo roleInfo, String defaultValue) {
        Log.d(TAG, "checkRoleInfo: ");
        if (TextUtils.isEmpty(roleInfo.getServerID())) {
            Log.e(TAG, "checkRoleInfo: getServerID is " + roleInfo.getServerID());
            roleInfo.setServerID(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getServerName())) {
            Log.e(TAG, "checkRoleInfo: getServerName is " + roleInfo.getServerName());
            roleInfo.setServerName(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getGameRoleName())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleName is " + roleInfo.getGameRoleName());
            roleInfo.setGameRoleName(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getGameRoleID())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleID is " + roleInfo.getGameRoleID());
            roleInfo.setGameRoleID(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getGameBalance())) {
            Log.e(TAG, "checkRoleInfo: getGameBalance is " + roleInfo.getGameBalance());
            roleInfo.setGameBalance(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getVipLevel())) {
            Log.e(TAG, "checkRoleInfo: getVipLevel is " + roleInfo.getVipLevel());
            roleInfo.setVipLevel(defaultValue);
        }
        // The check reads the role level, but the replacement value is written through
        // setGameUserLevel.
        if (TextUtils.isEmpty(roleInfo.getGameRoleLevel())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleLevel is " + roleInfo.getGameRoleLevel());
            roleInfo.setGameUserLevel(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getPartyName())) {
            Log.e(TAG, "checkRoleInfo: getPartyName is " + roleInfo.getPartyName());
            roleInfo.setPartyName(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getRoleCreateTime())) {
            Log.e(TAG, "checkRoleInfo: getRoleCreateTime is " + roleInfo.getRoleCreateTime());
            roleInfo.setRoleCreateTime(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getPartyId())) {
            Log.e(TAG, "checkRoleInfo: getPartyId is " + roleInfo.getPartyId());
            roleInfo.setPartyId(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getGameRoleGender())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleGender is " + roleInfo.getGameRoleGender());
            roleInfo.setGameRoleGender(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getGameRolePower())) {
            Log.e(TAG, "checkRoleInfo: getGameRolePower is " + roleInfo.getGameRolePower());
            roleInfo.setGameRolePower(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getPartyRoleId())) {
            Log.e(TAG, "checkRoleInfo: getPartyRoleId is " + roleInfo.getPartyRoleId());
            roleInfo.setPartyRoleId(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getPartyRoleName())) {
            Log.e(TAG, "checkRoleInfo: getPartyRoleName is " + roleInfo.getPartyRoleName());
            roleInfo.setPartyRoleName(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getProfession())) {
            Log.e(TAG, "checkRoleInfo: getProfession is " + roleInfo.getProfession());
            roleInfo.setProfession(defaultValue);
        }
        if (TextUtils.isEmpty(roleInfo.getProfessionId())) {
            Log.e(TAG, "checkRoleInfo: getProfessionId is " + roleInfo.getProfessionId());
            roleInfo.setProfessionId(defaultValue);
        }
        // The friend list gets the literal "{}" instead of defaultValue, which keeps it a text
        // form of an empty object.
        if (TextUtils.isEmpty(roleInfo.getFriendlist())) {
            Log.e(TAG, "checkRoleInfo: getFriendlist is " + roleInfo.getFriendlist());
            roleInfo.setFriendlist("{}");
        }
        return roleInfo;
    }
}
