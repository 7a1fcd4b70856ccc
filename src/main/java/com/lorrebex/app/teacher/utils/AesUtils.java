package com.lorrebex.app.teacher.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key that DataUtils.updateKeyAndClientId fetches from the
 * server: the key text's UTF-8 bytes are the key (16, 24 or 32 of them), the cipher text travels
 * as Base64 without line breaks. An empty key in memory is reloaded from SP.
 */
public class AesUtils {
    private static final String TAG = "AesUtils";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static String sSecretKey = "";

    public static void setSecretKey(String secretKey) {
        sSecretKey = secretKey == null ? "" : secretKey;
    }

    public static String getSecretKey() {
        if (sSecretKey.isEmpty()) {
            sSecretKey = SPUtils.getString(SpKeyConstant.getSecretSpKey(), "");
        }
        return sSecretKey;
    }

    /**
     * Returns "" when there is no usable key.
     */
    public static String encrypt(String text) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encrypt: " + e);
            return "";
        }
    }

    /**
     * Returns "" when the text was not encrypted with the current key.
     */
    public static String decrypt(String text) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt: " + e);
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(getSecretKey().getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
