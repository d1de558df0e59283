/*
 * Builds an escalation-invitation-sent event from the `type` and `correlation-id` attributes of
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
internal class EscalationInvitationSentEventExtensionProvider : ExtensionElementProvider<EscalationInvitationSentEventExtension>() {
    /**
     * A missing attribute is read as "". So a missing type reaches EscalationType.fromValue as "",
     * and a missing correlation id stays empty.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationInvitationSentEventExtension =
        EscalationInvitationSentEventExtension(EscalationType.fromValue(parser.getAttributeValue("type") ?: ""), parser.getAttributeValue("correlation-id") ?: "")
}
