/*
 * Builds HS256 JSON Web Tokens keyed by the AESCrypt password and then AES-encrypts them, and
 * verifies incoming tokens against a given key, returning their subject.
 */
package com.milerix.util.security;

import com.milerix.manager.log.APLog;
import com.milerix.util.APBase64;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.SignatureException;

import java.util.HashMap;
import java.util.Map;

/**
 * Crée un JWT
 *
 */

public class APJWTUtils {
    private String TAG = "AP JWT";
    private final AESCrypt crypt;

    public APJWTUtils(AESCrypt crypt) {
        this.crypt = crypt;

    }

    public String decodeJWT(String password, String token) {
        Claims claims;
        try {
            // Only a signature mismatch returns "error"; other failures thrown by the parser reach
            // the caller.
            claims = Jwts.parser()
                    .setSigningKey(password)
                    .parseClaimsJws(token).getBody();
            return claims.getSubject();

        } catch (SignatureException ex) {
            APLog.printError(TAG, ex);
            return "error";
        }
    }

    public String encodeJWT(String data) {
        // signWith with a String takes Base64 key text, so encoding the password makes its own
        // bytes the HMAC key.
        String base64Password = APBase64.encodeStrtoStr(crypt.getPassword());

        final Map<String, Object> claimsHeader = new HashMap<String, Object>();
        claimsHeader.put("alg", "HS256");
        claimsHeader.put("typ", "JWT");

        String jws = Jwts.builder().setPayload(data)
                .setHeader(claimsHeader)
                .signWith(SignatureAlgorithm.HS256, base64Password)
                .compact();

        {
            String res = "";
            try {
                // If encrypt throws, the stack trace is printed and the empty string set above is
                // returned.
                res = crypt.encrypt(jws);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }

    }
}
