/*
 * Sends plain text as the message body from the visitor to the room over the controller's
 * multi-user chat, with no extensions. Errors are logged and reported to the listener, never
 * rethrown.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendText(
    text: String,
    controller: XmppConversationController,
    messageId: String
) {
    try {
        log(Logger.Level.VERBOSE, "Sending text [$text] to ${controller.roomJid}", null)

        // Unlike sendMessageWithExtensions, the text is not checked for blankness, so an empty
        // string is passed to createMessage as the body as it stands.
        controller.multiUserChat.sendMessage(
            XmppConversationController
                .createMessage(
                    messageId = messageId,
                    bodyMessage = text,
                    sender = controller.visitorJid,
                    to = controller.roomJid
                )
        )
    } catch (error: Throwable) {
        log(Logger.Level.ERROR, "Error sending text message to ${controller.roomJid}", error)

        // The listener is notified on the UI scope
        QuaviTroSDK.uiSdkScope {
            controller.xmppListener.onException(error)
        }
    }
}
