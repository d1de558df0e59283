/*
 * Groups a list of ProductOfferExtension children inside an event element in the
 * product-offer-bundle namespace. The children are written in list order, and the whole list
 * converts to one bundle message kind. An empty list gives a self-closing element and a null kind.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class ProductOfferBundleSentEventExtension(
    val productOfferExtensions: List<ProductOfferExtension>
) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return NAMESPACE
    }

    /**
     * Hands back the constructor's list as it is.
     */
    override fun getExtensions(): List<ExtensionElement> {
        return productOfferExtensions
    }

    /**
     * Each child is converted in order, so three offers give a ProductOfferBundle with three items
     * in the same order. An empty list gives null.
     */
    fun toMessageKind(): MessageKind? {
        return if (productOfferExtensions.isNotEmpty()) {
            MessageKind.ProductOfferBundle(productOfferExtensions.map { it.toMessageKind() })
        } else {
            null
        }
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {

        val content = XmlStringBuilder(this, xmlEnvironment)

        // With no children, the start tag closes as self-closing. Otherwise each child is appended
        // between an explicit start and end tag.
        if (productOfferExtensions.isEmpty()) {
            content.closeEmptyElement()
        } else {
            content.rightAngleBracket()

            productOfferExtensions.forEach {
                content.append(it)
            }

            content.closeElement(this@ProductOfferBundleSentEventExtension)
        }

        return content
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#product_offer_bundle_sent"
    }

}
