// Stand-in for the identity SDK's consent model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Consent(
    val granted: Boolean,
    val consentType: String? = null,
    val date: String? = null
) : Parcelable
