/*
 * Encodes a string's UTF-8 bytes as one line of Base64.
 */
package com.lorrebex.fudaojunlib.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码（单行，无换行）
 */
public class Base64Utils {

    public static String getBase64(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
