// Stand-in for the identity SDK's address model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileAddress(
    val id: Int? = null,
    val addressType: ProfileAddressType? = null,
    val isDefault: Boolean? = null,
    val recipient: String? = null,
    val streetAddress: String? = null,
    val postalCode: String? = null,
    val locality: String? = null,
    val country: String? = null
) : Parcelable
