/*
 * Builds a hung-up event from the `channel` attribute of the event element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
/**
 * Reads the event from its attributes.
 */
internal class HungUpEventExtensionProvider : ExtensionElementProvider<HungUpEventExtension>() {
    /**
     * The match is exact and case-sensitive against the constant names. A missing or unknown
     * value, such as "video", falls back to VIDEO.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): HungUpEventExtension =
        HungUpEventExtension(ConversationChannel.entries.find { it.name == parser.getAttributeValue("channel") } ?: ConversationChannel.VIDEO)
}
