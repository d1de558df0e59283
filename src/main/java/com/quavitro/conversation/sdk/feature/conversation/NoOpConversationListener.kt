/*
 * Implements each ConversationListener callback as a no-op, so subclasses override only what they
 * need.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.net.Uri
import androidx.annotation.Keep

@Keep
open class NoOpConversationListener : ConversationListener {
    @Keep
    override fun onNewMessageReceived(content: String) {
        // No-op
    }

    @Keep
    override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
        // No-op
    }

    @Keep
    override fun handleClickedUrl(uri: Uri): Boolean {
        // False reports the clicked URL as unhandled.
        return false
    }
}
