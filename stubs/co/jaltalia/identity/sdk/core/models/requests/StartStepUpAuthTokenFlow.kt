// Stand-in for the identity SDK's step-up request (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models.requests

import android.app.Activity
import co.jaltalia.identity.sdk.core.models.AuthToken

data class StartStepUpAuthTokenFlow(
    val authToken: AuthToken,
    val activity: Activity? = null
)
