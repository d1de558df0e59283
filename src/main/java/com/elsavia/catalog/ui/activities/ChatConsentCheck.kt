/*
 * Checks whether privacyManager's chat consent differs from the value last stored in consent, and
 * reports a change through callback.
 */
package com.elsavia.catalog.ui.activities

import java.util.UUID
import kotlin.jvm.internal.Ref

internal class ChatConsentCheck(
        private val activity: ElsaviaBaseActivity<*, *>,
        private val consent: Ref.BooleanRef,
        private val ruleId: UUID,
        private val callback: (Boolean, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Nothing happens while the activity is finishing or while consent is unchanged.
        // Acceptance waits for chatManager to enable ruleId, then calls back with (true, true).
        // Withdrawal calls back with (false, true) at once.
        if (!activity.isFinishing && consent.element != activity.privacyManager.isChatAccepted) {
            consent.element = activity.privacyManager.isChatAccepted
            if (consent.element) {
                activity.chatManager.whenEnabled(ruleId) {
                    if (!activity.isFinishing) {
                        callback(true, true)
                    }
                }
            } else if (!activity.isFinishing) {
                callback(false, true)
            }
        }
    }
}
