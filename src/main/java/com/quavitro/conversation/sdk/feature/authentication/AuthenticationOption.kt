package com.quavitro.conversation.sdk.feature.authentication

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Authentication options.
 */
@Keep
sealed class AuthenticationOption {
    /**
     * Empty, but it lets companion extension functions be declared and then called on the type
     * name itself.
     */
    companion object

    /**
     * Anonymous authentication. Allow you to activate the SDK as a non identified visitor.
     */
    @Keep
    object Anonymous : AuthenticationOption()

    /**
     * Simple authentication. This option allow you to identify the visitor.
     * When activating the SDK as an identified visitor, the `userId` must not be empty.
     *
     * @param userId ID of the identified visitor
     */
    @Keep
    class Simple(
        val userId: String
    ) : AuthenticationOption()

    /**
     * Secured authentication. The visitor is identified by a JWE that the app provides on request.
     *
     * @param jweProvider asked for the visitor's JWE whenever the SDK needs a new session token
     */
    @Keep
    class Secured(
        val jweProvider: JWEProvider
    ) : AuthenticationOption()

    /**
     * Provides the JWE of the visitor, through the callback, when the SDK asks for it.
     */
    @Keep
    interface JWEProvider {
        fun onJWERequested(callback: JWECallback)
    }

    internal fun trackingApiValue(): String = when (this) {
        is Anonymous -> "anonymous"
        is Simple -> "simple"
        is Secured -> "secured"
    }
}

/**
 * The option the SDK was last activated with, or null before any activation.
 */
internal fun AuthenticationOption.Companion.current(): AuthenticationOption? = QuaviTroSDK.authenticationOption
