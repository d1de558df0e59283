/*
 * Supplies a no-argument boolean check that asks the privacy manager on every call instead of
 * caching the answer.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.managers.PrivacyManager

internal class BazaarVoiceAcceptedCheck(private val privacyManager: PrivacyManager) : () -> Boolean {
    override fun invoke(): Boolean {
        return privacyManager.isBazaarVoiceAccepted()
    }
}
