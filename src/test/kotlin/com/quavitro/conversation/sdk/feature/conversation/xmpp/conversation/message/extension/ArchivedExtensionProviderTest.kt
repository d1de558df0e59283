/*
 * Parses a group chat message stanza whose archived element has an id but no by attribute, once
 * the conversation extension providers are registered. It checks that the body still arrives and
 * that the extension keeps the id and reads by as an empty string.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class ArchivedExtensionProviderTest {

    @Test
    fun aMessageArchivedWithoutItsArchiversAddressStillArrives() {
        // Registers the providers with Smack before parsing; without them the element would not
        // come back as an ArchivedExtension.
        addConversationExtensionProviders()

        val message: Message = PacketParserUtils.parseStanza(
            "<message xmlns='jabber:client' type='groupchat' from='room@conference.example.com/agent' " +
                "to='visitor@example.com/phone' id='m1'>" +
                "<body>Hello</body>" +
                "<archived xmlns='urn:xmpp:mam:tmp' id='1700000000000001'/>" +
                "</message>"
        )

        assertEquals("Hello", message.body)
        // Looked up by the extension's element name and namespace constants.
        val archived = message.getExtension<ArchivedExtension>(ArchivedExtension.ELEMENT, ArchivedExtension.NAMESPACE)
        assertEquals("1700000000000001", archived.id)
        assertEquals("", archived.by)
    }
}
