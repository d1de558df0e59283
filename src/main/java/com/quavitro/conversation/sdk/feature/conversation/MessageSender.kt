/*
 * Turns conversation participants into UI Sender values with a fixed side: the visitor on the
 * right, and operators, bots and system notices on the left. The visitor's id is read from the
 * stored visitor preference each time a Visitor is built. fromId compares against that same stored
 * value to choose between Visitor and Operator.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SenderAlignment
import java.util.UUID

internal sealed class MessageSender {

    class Visitor : Sender(
        id = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, ""),
        displayName = "",
        avatar = null,
        alignment = SenderAlignment.RIGHT
    )

    open class Operator(
        senderId: String
    ) : Sender(
        id = senderId,
        displayName = "",
        avatar = QuaviTroSDK.chatboxControllerImpl.configuration.incomingMessageAvatar?.toSenderAvatar(),
        alignment = SenderAlignment.LEFT
    )

    /**
     * Inherits the operator's left alignment and configured avatar; only the class differs.
     */
    class ProactiveBot(senderId: String) : Operator(senderId)

    /** The platform itself, for system notices such as waiting times. */
    class System : Sender(
        id = "",
        displayName = "",
        avatar = null,
        alignment = SenderAlignment.LEFT
    )

    companion object {
        fun fromId(id: String): Sender = if (id == PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")) {
            Visitor()
        } else {
            Operator(id)
        }

        /**
         * Any typename other than exactly "Visitor", null included, becomes an Operator with a
         * fresh random UUID, so two such senders never share an id.
         */
        fun fromTypeName(typename: String?): Sender = when (typename) {
            "Visitor" -> Visitor()
            else -> Operator(UUID.randomUUID().toString())
        }
    }

}
