/*
 * Checks registration input. hasOnlyNumbers accepts any leading plus signs followed by digits, and
 * the empty string also passes. An email must be 6 to 70 characters long and match Android's
 * address pattern.
 */
package com.elsavia.core.utils

import android.util.Patterns
import java.util.regex.Pattern

const val EMAIL_MAX_LENGTH = 70

fun hasOnlyNumbers(input: String): Boolean {
    return Pattern.compile("^[+]*[0-9]*$")
        .matcher(input)
        .find()
}

fun isEmailValid(email: String?): Boolean {
    return email != null &&
            (6..EMAIL_MAX_LENGTH).contains(email.length) &&
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
