package com.quavitro.conversation.sdk.feature.targeting

import android.os.Parcel
import android.os.Parcelable
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * The model class holding a targeting rule's unique ID and its conversation channel.
 *
 * @property uuid The ID of the targeting rule.
 * @property conversationChannel The channel type of the conversation. ConversationChannel.CHAT by default.
 */
@Parcelize
data class TargetingRule(
    val uuid: UUID,

    val conversationChannel: ConversationChannel = ConversationChannel.CHAT
) : Parcelable {
    /**
     * Targeting rule ID
     */
    @IgnoredOnParcel
    val id: String = uuid.toString()
}
