package com.elsavia.data.utils

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import timber.log.Timber

fun PhoneNumberUtil.isContactPhoneNumberValid(country: CountryModel, number: String): Boolean =
    isPhoneNumberValid(country, number)

fun PhoneNumberUtil.isPhoneNumberValid(country: CountryModel, number: String): Boolean {
    // Validated against the rules of the country's region only
    if (number.length in 6..16) {
        try {
            parsePhoneNumberNoError(number, country)?.let {
                return isValidNumberForRegion(it, country.bigram)
            }
        } catch (e: Exception) {
            Timber.w("Number parse exception " + e.message)
        }
    }
    return false
}

fun PhoneNumberUtil.parsePhoneNumberNoError(mobile: String, defaultCountry: CountryModel): PhoneNumber? {
    return try {
        // A "+" anywhere keeps the input as typed. Otherwise an odd-length input that is no possible
        // number of country.bigram is parsed as international, so with FR "32470123456" (11 digits)
        // becomes "+32470123456". Other input is parsed for country.bigram: with GB the national
        // "07400123456" (11 digits) stays as typed, and with FR "33612345678" gives +33 612345678.
        val mobileNumber = when {
            mobile.contains("+") -> mobile
            mobile.length % 2 == 1 && !isPossibleNumber(mobile, defaultCountry.bigram) -> "+$mobile" // Odd length without "+": the leading "+" is assumed missing
            else -> mobile
        }
        parse(mobileNumber, defaultCountry.bigram)
    } catch (e: Exception) {
        Timber.w(e, "Error parsing phone number '$mobile' for ${defaultCountry.countryCode}")
        null
    }
}

fun PhoneNumberUtil.formatInternationalNumber(nationalNumber: String?, country: CountryModel): String? {
    return nationalNumber?.let {
        parsePhoneNumberNoError(it, country)?.formatInternationalNumber()
    }
}

fun PhoneNumberUtil.getPhoneNumberPrefix(mobile: String, defaultCountry: CountryModel): String? {
    return parsePhoneNumberNoError(mobile, defaultCountry)?.let {
        "+${it.countryCode}"
    }
}

fun PhoneNumber.formatNationalNumber(): String {
    // nationalNumber is numeric and drops leading zeros, so they are restored from
    // numberOfLeadingZeros: 1 zero and 612345 gives "0612345".
    return "0".repeat(numberOfLeadingZeros) + nationalNumber
}

fun PhoneNumber.formatInternationalNumber() = "+$countryCode$nationalNumber"

/**
 * For French numbers, returns "0" followed by the nationalNumber, with a space every 2 digits
 * For other numbers, returns formatInternationalNumber
 */
fun PhoneNumber.formatDisplayableInternationalNumber(): String {
    // For example, nationalNumber 612345678 gives "0612345678", shown as "06 12 34 56 78".
    return if (isFrenchNumber())
        "0$nationalNumber".chunked(2).joinToString(" ")
    else formatInternationalNumber()
}

fun PhoneNumber.isFrenchNumber() = countryCode == 33
