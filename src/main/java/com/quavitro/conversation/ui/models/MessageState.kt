/*
 * Enumerates three message states: sending, received and failure.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming these constants.
 */
@Keep
enum class MessageState {
    @Keep
    SENDING,

    @Keep
    RECEIVED,

    @Keep
    FAILURE
}
