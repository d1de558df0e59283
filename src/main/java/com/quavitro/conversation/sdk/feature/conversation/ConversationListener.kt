package com.quavitro.conversation.sdk.feature.conversation

import android.net.Uri
import androidx.annotation.Keep

/**
 * Implemented by the host app. Kept so its method names survive shrinking and still match the
 * overrides that apps write.
 */
@Keep
interface ConversationListener {

    /**
     * Trigger when there is a new message in one ongoing conversation with an advisor.
     * @param content message of the message received from an advisor
     */
    @Keep
    fun onNewMessageReceived(content: String)

    /**
     * Trigger when the current status for an on-going conversation with an advisor changes.
     * @param hasOngoingConversation indicate if there is an on-going conversation with an advisor
     */
    @Keep
    fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?)

    /**
     * Allow you to handle clicked url in the quaviTro chat UI.
     * Return `true` if the url was handled.
     * @param uri the clicked url as an `Android.net.Uri` object.
     */
    @Keep
    fun handleClickedUrl(uri: Uri): Boolean
}
