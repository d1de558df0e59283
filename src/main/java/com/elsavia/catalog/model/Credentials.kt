package com.elsavia.catalog.model

import android.os.Parcelable
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.requests.ProfileSignupRequest
import kotlinx.parcelize.Parcelize

/** What the older sign-in screens log in with: an e-mail or phone account with its password, or a social login. */
sealed class Credentials : Parcelable {

    /** Whether the profile has verified the identifier that these credentials name. */
    abstract fun isVerified(profile: Profile): Boolean

    @Parcelize
    object Social : Credentials() {
        override fun isVerified(profile: Profile) = true
    }

    /** An account of the identity service: its identifier, password, whether it is being created, and whether the identifier was validated. */
    sealed class CredentialsKind : Credentials() {
        abstract val id: String
        abstract val password: String
        abstract val signup: Boolean
        abstract val isValidated: Boolean

        /** The account these credentials create. */
        abstract fun toSignupRequest(): ProfileSignupRequest

        @Parcelize
        data class EmailCredentials(
            val email: String,
            override val password: String,
            override val signup: Boolean = false,
            override val isValidated: Boolean = false
        ) : CredentialsKind() {
            override val id: String get() = email
            override fun isVerified(profile: Profile) = profile.emailVerified == true
            override fun toSignupRequest() = ProfileSignupRequest(password, email = email)
        }

        @Parcelize
        data class PhoneCredentials(
            val phone: String,
            override val password: String,
            override val signup: Boolean = false,
            override val isValidated: Boolean = false
        ) : CredentialsKind() {
            override val id: String get() = phone
            override fun isVerified(profile: Profile) = profile.phoneNumberVerified == true
            override fun toSignupRequest() = ProfileSignupRequest(password, phoneNumber = phone)
        }
    }
}
