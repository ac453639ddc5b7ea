package com.zalnonix.utils.encrypt;

/**
 * Description: 加解密, the same cipher as {@link EncryptUtils}.
 */
public class DESUtils2 extends EncryptUtils {
}
