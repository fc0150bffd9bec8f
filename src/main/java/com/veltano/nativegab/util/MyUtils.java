/*
 * Text helpers for money amounts, checks for plain non-negative decimal strings, and masking the
 * middle of card or ID numbers.
 */
package com.veltano.nativegab.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 通用工具类
 */
public class MyUtils {

    /**
     * 金额转文本, 保留两位小数(四舍五入), e.g. 1500.5 -> "1500.50"
     */
    public static String m2String(double money) {
        // Going through String.valueOf keeps the short decimal form, so 2.675 rounds up to "2.68";
        // the exact binary value of the double, 2.67499..., would round down to "2.67".
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 是否为非负数字: 整数或小数, e.g. "100", "99.5"; 空串, 负数和其他字符均不是
     */
    public static boolean isNumber(String str) {
        // "5." and ".5" fail, since the pattern needs digits on both sides of the dot.
        return !TextUtils.isEmpty(str) && str.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * 隐藏证件号/卡号中间部分, 保留前4位和后4位, e.g. 6222021234567890 -> 6222********7890;
     * 8位及以下保留首尾各1位. null或空串返回空串
     */
    public static String getNumberWithStar(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        int length = number.length();
        // e.g. "123456789" has 9 characters, keeps 4 on each side and becomes "1234*6789"; "12" is
        // returned as it is.
        int keep = length > 8 ? 4 : 1;
        if (length <= 2 * keep) {
            return number;
        }
        StringBuilder builder = new StringBuilder(number.substring(0, keep));
        for (int i = keep; i < length - keep; i++) {
            builder.append('*');
        }
        builder.append(number.substring(length - keep));
        return builder.toString();
    }
}
