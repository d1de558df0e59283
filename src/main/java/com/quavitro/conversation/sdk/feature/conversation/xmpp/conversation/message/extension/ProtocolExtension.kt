package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * An element of the conversation protocol inside a message: a card, an image, a link, a file...
 */
interface ProtocolExtension : ExtensionElement
