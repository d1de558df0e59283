/*
 * Static helpers that rate password strength with zxcvbn and produce MD5 hex digests of strings.
 */
package com.elsavia.data.utils;

import com.nulabinc.zxcvbn.Zxcvbn;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class SecureUtils {

    /**
     * zxcvbn scores run from 0, weakest, to 4, strongest.
     */
    public static int checkPasswordStrength(String value){
        Zxcvbn zxcvbn = new Zxcvbn();
        return zxcvbn.measure(value).getScore();
    }

    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();


            StringBuilder hexString = new StringBuilder();
            for (byte place: messageDigest) {
                // Masking with 0xFF turns a negative byte into 0-255 and the loop pads to two
                // digits, so byte 0x0A yields "0a" and the result is always 32 lowercase hex
                // characters.
                String mdpPlaceEncrypt = Integer.toHexString(0xFF & place);
                while (mdpPlaceEncrypt.length() < 2) {
                    mdpPlaceEncrypt = "0" + mdpPlaceEncrypt;
                }
                hexString.append(mdpPlaceEncrypt);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "Error encoding to MD5");
        }
        return "";
    }
}
