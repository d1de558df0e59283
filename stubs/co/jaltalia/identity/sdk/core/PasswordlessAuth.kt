// Stand-in for the identity SDK's passwordless flow (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core

import android.app.Activity
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

interface PasswordlessAuth {
    fun startPasswordless(
        email: String? = null,
        phoneNumber: String? = null,
        redirectUrl: String? = null,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity
    )

    fun verifyPasswordless(
        phoneNumber: String,
        verificationCode: String,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity
    )
}
