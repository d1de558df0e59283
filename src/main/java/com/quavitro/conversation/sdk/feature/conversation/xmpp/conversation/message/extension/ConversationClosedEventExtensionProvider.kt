/*
 * Rebuilds a conversation-closed event from the `closed` attribute of the event element, without
 * reading any child content.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Reads the event from its attributes.
 */
internal class ConversationClosedEventExtensionProvider : ExtensionElementProvider<ConversationClosedEventExtension>() {
    /**
     * If the attribute is missing, the flag defaults to true. toBoolean ignores case, so "TRUE"
     * gives true, while any other text, such as "yes" or "1", gives false.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ConversationClosedEventExtension =
        ConversationClosedEventExtension(parser.getAttributeValue("closed")?.toBoolean() ?: true)
}
