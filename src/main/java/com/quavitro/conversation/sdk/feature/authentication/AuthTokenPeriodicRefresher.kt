package com.quavitro.conversation.sdk.feature.authentication

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Keeps the visitor's session token valid.
 */
internal class AuthTokenPeriodicRefresher {
    /** The session token could not be renewed: the visitor has to authenticate again. */
    class TokenRefreshFailure : QuaviTroSDK.Error("The visitor's session token could not be refreshed.")
}
