/*
 * Builds an RSA public key from Base64 X.509 text and encrypts a UTF-8 string with it, returning
 * Base64 without line breaks.
 */
package com.melmebex.pandaking.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * 由 Base64 编码的 X.509 公钥得到 PublicKey
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * RSA/ECB/PKCS1Padding 加密，结果为 Base64（不换行）
     */
    public static String encrypt(PublicKey publicKey, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits each call to the key size in bytes minus 11, so a 2048-bit key
        // takes at most 245 bytes of UTF-8.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("utf-8")), Base64.NO_WRAP);
    }
}
