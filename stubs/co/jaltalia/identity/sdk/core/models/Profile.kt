// Stand-in for the identity SDK's profile model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Profile(
    val uid: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val phoneNumberVerified: Boolean? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val gender: String? = null,
    val birthdate: String? = null,
    val addresses: List<ProfileAddress>? = null,
    val authTypes: List<String>? = null,
    val consents: Map<String, Consent?>? = null,
    val customFields: @RawValue Map<String, Any>? = null
) : Parcelable
