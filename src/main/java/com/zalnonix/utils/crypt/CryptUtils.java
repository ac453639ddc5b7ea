package com.zalnonix.utils.crypt;

import com.zalnonix.utils.encrypt.EncryptUtils;

/**
 * Description: 加解密, the same cipher as {@link EncryptUtils}.
 */
public class CryptUtils extends EncryptUtils {
}
