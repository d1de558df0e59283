package com.milerix.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class APHashUtil {

    /**
     * @return the MD5 digest of the bytes, in lower-case hexadecimal.
     */
    public static String encryptToMd5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the MD5 digest of the text's UTF-8 bytes, in lower-case hexadecimal.
     */
    public static String encryptToMd5(String text) {
        return encryptToMd5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
