package com.elsavia.catalog.extensions

import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale

/**
 * The number as a user reads it, grouped by the rules of its country (France for a number without
 * a country prefix); a number that can't be formatted is returned as it is.
 */
fun String.formatPhoneNumber(): String = PhoneNumberUtils.formatNumber(this, Locale.FRANCE.country) ?: this

/** A parsed number as a user reads it, in the international form of its country's grouping. */
fun Phonenumber.PhoneNumber.formatPhoneNumber(): String = "+$countryCode$nationalNumber".formatPhoneNumber()
