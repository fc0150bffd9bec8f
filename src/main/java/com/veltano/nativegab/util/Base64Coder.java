package com.veltano.nativegab.util;

import android.util.Base64;

/**
 * Base64编解码: 筹款标题和内容以Base64文本传给服务端
 */
public class Base64Coder {

    /**
     * Standard alphabet, with padding and without line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts the standard alphabet; line breaks in the text are skipped.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
