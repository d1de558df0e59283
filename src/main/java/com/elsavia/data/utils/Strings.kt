/*
 * Text helpers that strip diacritics, build snake-case keys and hex-encode SHA-256 and HMAC-SHA256
 * digests; a null input to the hash helpers returns null.
 */
package com.elsavia.data.utils

import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

private val REGEX_UNACCENT by lazy { "\\p{InCombiningDiacriticalMarks}+".toRegex() }

fun CharSequence.unaccent(): String {
    // NFD splits an accented letter into its base letter plus combining marks, which the regex
    // then removes, so "é" becomes "e".
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
}

/**
 * For example, " Élan Vital " becomes "elan_vital"; only spaces are replaced, so tabs stay.
 */
fun String?.snake(): String = orEmpty().trim().unaccent().lowercase(Locale.ROOT).replace(' ', '_')

fun String?.hashSHA256(): String? {
    return if (this == null) {
        null
    } else {
        // Each digest byte is formatted as two lowercase hex digits, giving a 64-character string.
        MessageDigest.getInstance("SHA-256")
            .digest(this.toByteArray())
            .fold("") { str, it -> str + "%02x".format(it) }
    }
}

fun String?.hashSHA256Hmac(secret: String): String? {
    return if (this == null) {
        null
    } else {
        try {
            Mac.getInstance("HmacSHA256").apply {
                init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
            }
                .doFinal(this.toByteArray()).fold("") { str, it -> str + "%02x".format(it) }
        } catch (e: Exception) {
            // Any exception from Mac or key setup is logged and turned into a null result.
            Timber.w("Error while encoding string to SHA256 Hmac")
            null
        }
    }
}
