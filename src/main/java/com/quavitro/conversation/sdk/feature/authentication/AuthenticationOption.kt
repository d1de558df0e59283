package com.quavitro.conversation.sdk.feature.authentication

import androidx.annotation.Keep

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
}
