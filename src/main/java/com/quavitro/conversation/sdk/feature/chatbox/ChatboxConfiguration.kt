package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar

/**
 * Can be use to configure the look of the quaviTro conversation feature.
 *
 * @property mainColor Correspond to the principal color applied in the chatbox.
 * Default is 0x1BC74E.
 * @property toolbarTitle Set the title on the top of the Chat activity.
 * @property automaticMessage Display the given String in the Automatic answer bubble in the Chat
 * for incoming messages.
 * @property gdprMessage Set the GDPR information text that will be sent before the first visitor's
 * message chatting with your operator.
 * @property fontPath Use the set typeface from the assets library path. This typeface will be used
 * as the default in the chatbox.
 * @property toolbarBackgroundColor set the color of the background of the Chat activity toolbar.
 * @property toolbarMainColor set the color of the title of the Chat activity Toolbar.
 * @property incomingMessageAvatar Avatar shown for incoming messages.
 */
@Keep
data class ChatboxConfiguration @JvmOverloads constructor(
    var mainColor: Int = "1BC74E".toInt(16),
    var headerTitle: String? = null,
    var automaticMessageText: String? = null,
    var gdprMessage: String? = null,
    var fontPath: String? = null,
    var toolbarBackgroundColor: Int? = null,
    var toolbarMainColor: Int? = null,
    var incomingMessageAvatar: IncomingMessageAvatar? = null,
    var smallerChatboxEnabled: Boolean = false,
    var accentColor: Int? = null,
    var incomingMessageBackgroundColor: Int? = null,
    var incomingMessageTextColor: Int? = null,
    var incomingMessageStrokeColor: Int? = null,
    var outgoingMessageBackgroundColor: Int? = null,
    var outgoingMessageTextColor: Int? = null,
    var outgoingMessageStrokeColor: Int? = null
)
