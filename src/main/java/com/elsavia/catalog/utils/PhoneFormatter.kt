package com.elsavia.catalog.utils

import android.net.Uri
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.formatDisplayableInternationalNumber
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.formatNationalNumber
import com.elsavia.data.utils.isPhoneNumberValid
import com.elsavia.data.utils.parsePhoneNumberNoError
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Phone numbers as the older screens type them: parsed, checked and formatted for a country with the app's phone rules. */
object PhoneFormatter : KoinComponent {
    private val phoneUtil: PhoneNumberUtil by inject()

    /** The number, read in [defaultCountry]'s national form when it has no international prefix; null when it is no number. */
    fun parse(input: String, defaultCountry: CountryModel): PhoneNumber? = phoneUtil.parsePhoneNumberNoError(input, defaultCountry)

    /** Whether the number is a valid one of that country. */
    fun isValid(country: CountryModel, number: String): Boolean = phoneUtil.isPhoneNumberValid(country, number)

    /**
     * A number typed for [from] as it reads once [to] is chosen: national when it is a number of [to],
     * international otherwise; the input as it is when it is no number.
     */
    fun format(input: String, from: CountryModel, to: CountryModel): String = parse(input, from)?.let {
        if (it.countryCode.toString() == to.phoneCode?.removePrefix("+")) it.formatNationalNumber() else it.formatInternationalNumber()
    } ?: input

    /** The number in international form, as the profile stores it; null when there is none. */
    fun formatPhone(number: String?, country: CountryModel): String? = phoneUtil.formatInternationalNumber(number, country)

    fun format(number: String?, country: CountryModel): String? = formatPhone(number, country)

    /** The video id of a YouTube link: its v parameter (watch?v=), else its last path segment (youtu.be/, embed/); the link when it has neither. */
    fun getVideoId(url: String): String = Uri.parse(url).let { it.getQueryParameter("v") ?: it.lastPathSegment } ?: url
}

/** Parsed numbers as the identity service takes them, and as the screens show them. */
object PhoneNumberFormatter {
    fun format(phone: PhoneNumber): String = phone.formatInternationalNumber()

    fun formatDisplay(phone: PhoneNumber): String = phone.formatDisplayableInternationalNumber()
}
