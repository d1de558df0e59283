/*
 * Callback that passes the account rule id and a ChatEnabledAction to the fragment's
 * whenChatEnabled check.
 */
package com.elsavia.catalog.ui.account.contact

internal class ContactChatAction(private val fragment: ContactUsFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            whenChatEnabled(chatManager.accountRuleId, ChatEnabledAction(fragment))
        }
    }
}
