/*
 * Checks that AesUtils encrypts in the form the server reads: text encrypted under the static key
 * decrypts back to itself, and a standard JDK AES/ECB/PKCS5Padding cipher, keyed with the same
 * text's UTF-8 bytes, decodes the same Base64 string. Decrypting under a different key gives an
 * empty string rather than throwing.
 */
package com.lorrebex.app.teacher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AesUtilsTest {
    /**
     * Sixteen ASCII characters give sixteen UTF-8 bytes, which is an AES-128 key.
     */
    private static final String KEY = "k3Y9aB7cD1eF5gH2";

    @After
    public void clearKey() {
        // The key lives in a static field that outlives the test, so it is cleared for whatever
        // runs next.
        AesUtils.setSecretKey("");
    }

    @Test
    public void roundTripsWithTheKeyInTheServersFormAndFailsWithAnother() throws Exception {
        AesUtils.setSecretKey(KEY);
        String secret = AesUtils.encrypt("密码pass123");
        assertNotEquals("密码pass123", secret);
        assertEquals("密码pass123", AesUtils.decrypt(secret));

        // The server reads it as plain AES/ECB/PKCS5 over Base64 with the same key text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("密码pass123", new String(cipher.doFinal(Base64.getDecoder().decode(secret)), StandardCharsets.UTF_8));

        AesUtils.setSecretKey("0000111122223333");
        assertEquals("", AesUtils.decrypt(secret));
    }
}
