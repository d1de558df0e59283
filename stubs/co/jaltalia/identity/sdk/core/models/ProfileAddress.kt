// Stand-in for the identity SDK's address model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileAddress(
    val title: String? = null,
    val isDefault: Boolean? = null,
    val addressType: ProfileAddressType? = null,
    val streetAddress: String? = null,
    val locality: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val raw: String? = null,
    val deliveryNote: String? = null,
    val recipient: String? = null,
    val company: String? = null,
    val phoneNumber: String? = null,
    val id: Int? = null
) : Parcelable
