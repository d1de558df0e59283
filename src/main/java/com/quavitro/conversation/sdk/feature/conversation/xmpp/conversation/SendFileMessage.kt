/*
 * Sends a file notice to the conversation room by wrapping the given FileExtension in a
 * FileSentEventExtension and attaching it to a message from the visitor to the room, with no body
 * text. The message goes out through the controller's multi-user chat. Failures are logged and
 * passed to the controller's listener rather than rethrown, so callers learn of errors only
 * through onException.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileSentEventExtension
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendFile(
    extension: FileExtension,
    controller: XmppConversationController,
    messageId: String
) {
    try {
        log(Logger.Level.VERBOSE, "Sending file [${extension.fileName()}] to ${controller.roomJid}", null)

        // Only the wrapper extension goes into the list; the FileExtension itself is never
        // attached directly.
        controller.multiUserChat.sendMessage(
            XmppConversationController
                .createMessage(
                    messageId = messageId,
                    sender = controller.visitorJid,
                    to = controller.roomJid,
                    extensions = listOf(FileSentEventExtension(extension = extension))
                )
        )
    } catch (error: Throwable) {
        log(Logger.Level.ERROR, "Error sending file message to ${controller.roomJid}", error)

        // The listener is notified on the UI scope
        QuaviTroSDK.uiSdkScope {
            controller.xmppListener.onException(error)
        }
    }
}
