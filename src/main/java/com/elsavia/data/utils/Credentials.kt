/*
 * Holds login credentials as a parcelable value: an identifier, a password, a signup flag and a
 * credential type. For phone credentials, the identifier is parsed with the France entry as a
 * hint, and the parsed calling code is mapped to a country by prefix.
 */
package com.elsavia.data.utils

import android.os.Parcelable
import co.jaltalia.identity.sdk.core.models.Profile
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent

@Parcelize
data class Credentials(
    val id: String,
    val password: String,
    val signup: Boolean = false,
    val type: CredentialsType
) : Parcelable, KoinComponent {

    fun getCountry(
        countryUtils: CountryUtils,
        phoneUtils: PhoneNumberUtil
    ): CountryModel? {
        if (type != CredentialsType.PHONE) return null
        // A null result is treated as a failed parse and yields no country.
        val phone = phoneUtils.parsePhoneNumberNoError(id, countryUtils.FRANCE)
        if (phone != null) {
            // The parsed calling code, for example 33, goes through the Int prefix lookup as "+33"
            // and matches the phoneCode "33".
            return countryUtils.getCountryByPrefix(phone.countryCode)
        }
        return null
    }

    fun isElsavia() = type == CredentialsType.EMAIL || type == CredentialsType.PHONE

    /**
     * Missing verification flags count as unverified, and SOCIAL credentials always count as
     * verified.
     */
    fun isVerified(profile: Profile): Boolean {
        return when (type) {
            CredentialsType.EMAIL -> profile.emailVerified ?: false
            CredentialsType.PHONE -> profile.phoneNumberVerified ?: false
            else -> true
        }
    }
}
