package com.quavitro.conversation.sdk.model

import androidx.annotation.Keep

/**
 * Exception raised for an invalid conversation.
 *
 * @param message message of the error.
 */
@Keep
class InvalidConversationException(message: String?) : Exception(message)
