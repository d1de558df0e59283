package com.elsavia.catalog.utils

import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.parsePhoneNumberNoError
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Contact phone numbers of the older account screens, checked and written in the international
 * form the identity profile keeps, with the rules of the country picked beside them.
 */
object PhoneFormatter : KoinComponent {

    private val phoneNumberUtil: PhoneNumberUtil by inject()

    fun isValid(country: CountryModel, number: String): Boolean = phoneNumberUtil.isContactPhoneNumberValid(country, number)

    /** The number read with the rules of defaultCountry when it has no country prefix; null when it can't be read. */
    fun parse(number: String, defaultCountry: CountryModel): PhoneNumber? = phoneNumberUtil.parsePhoneNumberNoError(number, defaultCountry)

    /** Null for a missing number or one that can't be read. */
    fun format(number: String?, country: CountryModel): String? = phoneNumberUtil.formatInternationalNumber(number, country)
}
