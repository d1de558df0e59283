/*
 * Click handler that ignores the ChatButtonView and opens the activity's chat dialog prefilled
 * with chatPrefillMessage.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.ui.views.ChatButtonView

internal class ChatButtonClickListener(private val activity: ElsaviaBaseActivity<*, *>) : (ChatButtonView) -> Unit {
    override fun invoke(it: ChatButtonView) {
        activity.openChatDialog(activity.chatPrefillMessage)
    }
}
