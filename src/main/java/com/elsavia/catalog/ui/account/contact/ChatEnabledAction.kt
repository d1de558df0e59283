/*
 * Callback that opens the chat dialog on the contact fragment only when chat is enabled.
 */
package com.elsavia.catalog.ui.account.contact

internal class ChatEnabledAction(private val fragment: ContactUsFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(enabled: Boolean, offline: Boolean) {
        if (enabled) {
            fragment.openChatDialog()
        }
    }
}
