package com.zalnonix.utils.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description: 加解密. DES/ECB/PKCS5Padding over the UTF-8 text, Base64 (standard alphabet, no
 * line breaks) as the cipher text. The *Http forms use the key shared with the server (request and
 * response fields); encrypt/decrypt use the key for values kept on the device.
 * <p>
 * Empty input is returned as it is; a value that cannot be decrypted is returned unchanged.
 */
public class EncryptUtils {

    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";
    private static final String HTTP_KEY = "yxkc2018";
    private static final String LOCAL_KEY = "yxkclocl";

    protected EncryptUtils() {
    }

    public static String encryptHttp(String plain) {
        return encrypt(plain, HTTP_KEY);
    }

    public static String decryptHttp(String cipherText) {
        return decrypt(cipherText, HTTP_KEY);
    }

    public static String encrypt(String plain) {
        return encrypt(plain, LOCAL_KEY);
    }

    public static String decrypt(String cipherText) {
        return decrypt(cipherText, LOCAL_KEY);
    }

    private static String encrypt(String plain, String key) {
        if (TextUtils.isEmpty(plain)) return plain;
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String cipherText, String key) {
        if (TextUtils.isEmpty(cipherText)) return cipherText;
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return cipherText;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
        return cipher;
    }
}
