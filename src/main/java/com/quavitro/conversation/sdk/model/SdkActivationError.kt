package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Exception raised when the SDK activation fails.
 *
 * @param reason reason of the error.
 */
@Keep
class SdkActivationError(
    val reason: SdkActivationErrorReason
) : Exception() {
    /**
     * The message always comes from the reason's description, since Exception() gets none.
     */
    override val message: String
        get() = reason.description
}
