package com.quavitro.conversation.sdk.feature.authentication

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * The session token's refresher; only its failure is called (the chatbox and conversation handle it).
 */
internal class AuthTokenPeriodicRefresher {
    /** The session token could not be renewed: the visitor has to authenticate again. */
    class TokenRefreshFailure : QuaviTroSDK.Error("The visitor's session token could not be refreshed.")
}
