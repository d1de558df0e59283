package com.elsavia.catalog.utils

import android.text.TextUtils
import com.elsavia.core.utils.isEmail

/** Tells the identifiers the older sign-in screens take apart: e-mail addresses and phone numbers. */
object EmailValidator {
    fun isEmail(input: String): Boolean = input.isEmail()

    /** Digits with or without "+", as the sign-in reads a phone identifier. */
    fun isPhone(input: String): Boolean = input.isNotEmpty() && TextUtils.isDigitsOnly(input.replace("+", ""))
}
