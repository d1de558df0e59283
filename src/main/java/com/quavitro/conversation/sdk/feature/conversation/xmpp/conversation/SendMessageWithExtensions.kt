/*
 * Sends a message to the conversation room from the visitor, carrying the caller's extensions and
 * optional text, through the controller's multi-user chat. The extensions list is passed to
 * createMessage unchanged. Any Throwable is caught, logged and handed to the controller's listener
 * instead of being rethrown.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendMessageWithExtensions(
    text: String?,
    controller: XmppConversationController,
    messageId: String,
    extensions: List<Any>
) {
    try {
        log(
            Logger.Level.VERBOSE,
            "Sending ${text.takeUnless { it.isNullOrBlank() } ?: "empty"} message with extensions to " +
                "${controller.roomJid}",
            null
        )

        // Null or blank text becomes a null body, so text "  " sends only the extensions, which
        // matches the "empty" wording in the log above.
        controller.multiUserChat.sendMessage(
            XmppConversationController
                .createMessage(
                    messageId = messageId,
                    bodyMessage = text.takeUnless { it.isNullOrBlank() },
                    sender = controller.visitorJid,
                    to = controller.roomJid,
                    extensions = extensions
                )
        )
    } catch (error: Throwable) {
        log(
            Logger.Level.ERROR,
            "Error sending message with extensions to ${controller.roomJid}",
            error
        )

        // The listener is notified on the UI scope
        QuaviTroSDK.uiSdkScope {
            controller.xmppListener.onException(error)
        }
    }
}
