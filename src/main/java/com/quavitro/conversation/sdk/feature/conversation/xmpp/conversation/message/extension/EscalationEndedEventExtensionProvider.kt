/*
 * Builds an escalation-ended event from the `type`, `correlation-id` and `reason` attributes of
 * the event element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import com.quavitro.conversation.ui.models.MessageAttachment.Escalation.EscalationType
/**
 * Reads the event from its attributes.
 */
internal class EscalationEndedEventExtensionProvider : ExtensionElementProvider<EscalationEndedEventExtension>() {
    /**
     * Each missing attribute becomes "". With no attributes at all, the result is fromValue(""),
     * an empty correlation id and an empty reason.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationEndedEventExtension =
        EscalationEndedEventExtension(EscalationType.fromValue(parser.getAttributeValue("type") ?: ""), parser.getAttributeValue("correlation-id") ?: "", parser.getAttributeValue("reason") ?: "")
}
