package com.milerix.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class APBase64 {

    /**
     * @return the Base64 form of the text's UTF-8 bytes, on one line; null stays null.
     */
    public static String encodeStrtoStr(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
