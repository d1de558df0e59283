/*
 * Builds a FileExtension from the filename, mime-type and url children of a file element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Reads a file element: its name, MIME type and URL.
 */
internal class FileExtensionProvider : ExtensionElementProvider<FileExtension>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileExtension {
        var filename = ""
        var mimeType = ""
        var url = ""
        // The loop reads child elements until it reaches the file element's own closing tag.
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.Event.START_ELEMENT) {
                // Unknown children are skipped. A field that appears twice keeps its last value,
                // and a field that never appears stays "".
                when (parser.name) {
                    "filename" -> filename = parser.nextText()
                    "mime-type" -> mimeType = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
            // nextText leaves the parser on the child's end tag, which is deeper than
            // initialDepth. So only the file element's own closing tag stops the loop.
            if (event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) break
        }
        return FileExtension(filename, mimeType, url)
    }
}
