/*
 * Models a card in an XMPP message as a Smack extension that can be written to XML or turned into
 * a UI MessageKind.Card. Title, text and style are plain child elements. Image, video and actions
 * are nested extension objects, exposed by getExtensions and appended by toXML in the same order.
 * CardExtensionProvider builds instances from incoming stanzas, and CardSentEventExtension wraps
 * one.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardExtension(
    val title: String?,
    val text: String?,
    val style: String?,
    val cardImageExtension: CardImageExtension?,
    val cardVideoExtension: CardVideoExtension?,
    val actionsExtension: ActionsExtension?
) : ProtocolExtension, EmbeddedPacketExtension {

    companion object {
        const val ELEMENT = "card"
        const val NAMESPACE = "http://quavitro.com/protocol/card"

        const val TITLE_ELEMENT = "title"
        const val TEXT_ELEMENT = "text"
        const val STYLE_ELEMENT = "style"
    }

    override fun getElementName(): String = ELEMENT
    override fun getNamespace(): String = NAMESPACE

    /**
     * Returns the nested extensions in image, video, actions order and skips absent ones, so the
     * list holds zero to three items.
     */
    override fun getExtensions(): MutableList<out ExtensionElement> {
        val list = mutableListOf<ExtensionElement>()
        cardImageExtension?.let { list.add(it) }
        cardVideoExtension?.let { list.add(it) }
        actionsExtension?.let { list.add(it) }
        return list
    }

    /**
     * Title, text and style are written only when non-null; an empty string still yields an empty
     * child element, while null omits it.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace).rightAngleBracket()

        if (title != null) {
            xml.openElement(TITLE_ELEMENT).text(title).closeElement(TITLE_ELEMENT)
        }

        if (text != null) {
            xml.openElement(TEXT_ELEMENT).text(text).closeElement(TEXT_ELEMENT)
        }

        if (style != null) {
            xml.openElement(STYLE_ELEMENT).text(style).closeElement(STYLE_ELEMENT)
        }

        cardImageExtension?.let { xml.append(it) }
        cardVideoExtension?.let { xml.append(it) }
        actionsExtension?.let { xml.append(it) }

        return xml.closeElement(this)
    }

    /**
     * Style and video are not carried into the UI model, and a missing title or text becomes an
     * empty string.
     */
    fun toMessageKind(): MessageKind.Card {
        return MessageKind.Card(
            image = cardImageExtension?.let {
                // Without an image extension the card still gets a CardImage, with empty url and
                // description.
                MessageAttachment.CardImage(
                    it.url,
                    it.description
                )
            } ?: MessageAttachment.CardImage("", ""),
            title = title ?: "",
            text = text ?: "",
            actions = mutableListOf<MessageAttachment.Action>().apply {
                // Each action becomes a LinkAction built from its url and title; with no actions
                // extension the list stays empty.
                actionsExtension?.actionExtensions?.forEach {
                    add(
                        MessageAttachment.LinkAction(
                            it.url,
                            it.title
                        )
                    )
                }
            }
        )
    }
}
