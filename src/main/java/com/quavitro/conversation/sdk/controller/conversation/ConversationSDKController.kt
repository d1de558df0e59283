/*
 * Internal interface that adds a read-only conversation property to ConversationController, so
 * only this module can use it.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.feature.conversation.Conversation
import com.quavitro.conversation.sdk.feature.conversation.ConversationController

internal interface ConversationSDKController : ConversationController {
    /**
     * Declared as val, so callers cannot reassign it, though an implementing getter could still
     * return different instances.
     */
    val conversation: Conversation
}
