/*
 * Encrypts and decrypts strings with AES/CBC/PKCS7, as Base64 text. Each instance fixes a random
 * 16-letter IV and a 32-byte key when built, deriving the key from the configured private key or,
 * with the no-arg constructor, from 32 random letters. encrypt uses that key and IV, while the
 * decrypt overloads take a key and optionally an IV per call; the NetworkResponse overload picks
 * both from the request flags and a response header. One Cipher serves every call and is
 * re-initialised each time.
 */
package com.milerix.util.security;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.ws.wsrequest.APWSRequest;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {

    private final Cipher cipher;
    private final SecretKeySpec key;
    private AlgorithmParameterSpec spec;
    /**
     * 16 lowercase letters; its bytes become the IV for encrypt and the string is exposed through
     * getIV.
     */
    private String IV;
    private String password;
    private String randomKey;

    public AESCrypt(APLocalConfiguration conf) throws Exception {
        this.IV = generateRandomIV();
        //cipher is not thread safe
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        password = getKeyEncrypt(conf);
        key = makeKey(password);
        spec = generateIV();
    }

    private AlgorithmParameterSpec generateIV() {
        // The IV holds only ASCII letters, so its bytes number exactly 16, the AES block size.
        byte[] iv = this.IV.getBytes();
        return new IvParameterSpec(iv);
    }

    private String generateRandomIV() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    private String generateRandomKey() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A key shorter than 16 characters doubles until it reaches 16, e.g. 5 → 10 → 20 characters; a
     * key of 16 or more becomes its first 16 characters twice, 32 in all.
     */
    private String getKeyEncrypt(APLocalConfiguration conf) {
        String key = conf.getPrivateKey();
        if (key.length() < 16) {
            while (key.length() < 16) {
                key = key.concat(key);
            }
        } else {
            key = key.substring(0, 16) + key.substring(0, 16);
        }
        return key;
    }

    /**
     * Copies the UTF-8 bytes into a zero-filled 32-byte array, so a 256-bit AES key results
     * whatever the string length: a 20-character ASCII key fills the first 20 bytes and longer
     * ones are cut at 32.
     */
    private SecretKeySpec makeKey(String key) {
        byte[] encodedKey = new byte[32];
        Arrays.fill(encodedKey, (byte) 0);
        byte[] bytes = new byte[0];
        try {
            bytes = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.arraycopy(bytes, 0, encodedKey, 0,
                bytes.length < encodedKey.length ? bytes.length : encodedKey.length);
        return new SecretKeySpec(encodedKey, "AES");
    }

    public String decrypt(String text, String keyEncrypt, String encryptor) throws Exception {
        // The IV comes from the string's bytes, so it must encode to 16 bytes or cipher.init
        // rejects it.
        byte[] iv = encryptor.getBytes();
        IvParameterSpec ivs = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, makeKey(keyEncrypt), ivs);
        byte[] cipherBytes = Base64.decode(text, android.util.Base64.DEFAULT);
        byte[] plain = cipher.doFinal(cipherBytes);
        return new String(plain, "UTF-8");
    }

    public String decrypt(String text, String key) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, makeKey(key), spec);
        byte[] cipherBytes = Base64.decode(text, android.util.Base64.DEFAULT);
        byte[] plain = cipher.doFinal(cipherBytes);
        return new String(plain, "UTF-8");
    }

    public String encrypt(String data) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        byte[] cipherBytes = data.getBytes("UTF8");
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encrypt = cipher.doFinal(cipherBytes);
        String encryptData = Base64.encodeToString(encrypt, android.util.Base64.DEFAULT);
        // Base64.DEFAULT wraps output with line breaks; stripping the separator returns one line.
        return encryptData.replaceAll(System.getProperty("line.separator"), "");
    }

    public String getIV() {
        return this.IV;
    }

    /**
     * Uses the last 16 characters twice when the key is longer than 16, so a 32-character key
     * yields characters 17 to 32 repeated; a shorter key doubles as in getKeyEncrypt.
     */
    public String getKeyDecrypt(APLocalConfiguration conf) {
        String key = conf.getPrivateKey();
        if (key.length() > 16) {
            key = key.substring(key.length() - 16, key.length()) + key.substring(key.length() - 16, key.length());
        } else {
            while (key.length() < 16) {
                key = key.concat(key);
            }
        }

        return key;
    }

    public String getPassword() {
        return password;
    }

    public String getRandomKey() {
        return this.randomKey;
    }

    private String getKeyEncrypt(String keyEncrypt) {
        if (keyEncrypt.length() < 16) {
            while (keyEncrypt.length() < 16) {
                keyEncrypt = keyEncrypt.concat(keyEncrypt);
            }
        } else {
            keyEncrypt = keyEncrypt.substring(0, 16) + keyEncrypt.substring(0, 16);
        }
        return keyEncrypt;
    }

    /**
     * Unless the request is marked encoded, the body is returned as UTF-8 text unchanged;
     * otherwise the X-AP-Secret header gives the IV and the key comes from this instance's random
     * key or from the configuration.
     */
    public String decrypt(NetworkResponse response, APWSRequest apwsRequest) throws Exception {
        String responsedata = new String(response.data, "UTF-8");
        if (apwsRequest.isEncodeRequest()) {
            if (apwsRequest.isGenerateCustomKey()) {
                return decrypt(responsedata, getKeyDecrypt(), response.headers.get("X-AP-Secret"));
            } else {
                String encryptor = response.headers.get("X-AP-Secret");
                return decrypt(responsedata,
                        getKeyDecrypt(MileRixModuleManagerBase.getLocalConfiguration()), encryptor);
            }
        }
        return responsedata;
    }


    public AESCrypt() throws Exception {
        this.IV = generateRandomIV();
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.randomKey = generateRandomKey();
        // With 32 random letters the encryption key is the first 16 letters twice, while
        // getKeyDecrypt returns the last 16 twice.
        password = getKeyEncrypt(this.randomKey);
        key = makeKey(password);
        spec = generateIV();
    }

    /**
     * Requires the no-arg constructor; on a configuration-built instance randomKey is null.
     */
    public String getKeyDecrypt() {
        String key = this.randomKey;
        if (key.length() > 16) {
            key = key.substring(key.length() - 16, key.length()) + key.substring(key.length() - 16, key.length());
        } else {
            while (key.length() < 16) {
                key = key.concat(key);
            }
        }

        return key;
    }

}
