// Stand-in for the identity SDK's token model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthToken(
    val accessToken: String,
    val refreshToken: String? = null,
    val tokenType: String? = null,
    val expiresIn: Int? = null
) : Parcelable
