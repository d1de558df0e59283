package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Represent the Sender of a given Message
 *
 * @param id the id of the user (used for comparison with [ConversationConfiguration.senderId]).
 * @param displayName the name of the user you want to display when multiple users might be involved.
 * @param avatar the avatar of the user, to be displayed when multiple users might be involved.
 * @param alignment where to display the sender message, generally [SenderAlignment.RIGHT] only for the
 * current user
 */
@Keep
open class Sender(
    open val id: String,
    val displayName: String,
    val avatar: SenderAvatar?,
    val alignment: SenderAlignment
)
