package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import android.os.Parcelable
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

@Parcelize
internal class FileExtension(private val filename: String = "", private val mimeType: String = "", private val url: String = "") : ProtocolExtension, Parcelable {
    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/file"
    }

    override fun getElementName(): String {
        return "file"
    }

    fun getUrl(): String {
        return this.url
    }

    fun fileName(): String = filename

    fun toMessageKind(): MessageKind {
        // The check works like a case-sensitive prefix test. "image/png" becomes Image, while
        // "application/pdf", "IMAGE/png" and an empty type all fall through to File.
        return if (mimeType.indexOf("image/") == 0) {
            MessageKind.Image(MessageAttachment.Image(this.filename, mimeType, url))
        } else {
            MessageKind.File(MessageAttachment.File(this.filename, mimeType, url))
        }
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // The builder has already written the opening tag with its element name and namespace, and
        // this closes that tag so the child elements can follow.
        xml.rightAngleBracket()
        xml.openElement("filename")
        xml.text(this.filename)
        xml.closeElement("filename")
        xml.openElement("mime-type")
        xml.text(mimeType)
        xml.closeElement("mime-type")
        xml.openElement("url")
        xml.text(this.url)
        xml.closeElement("url")
        xml.closeElement(this)
        return xml
    }
}
