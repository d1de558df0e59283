/*
 * Wraps Batch messaging: doNotDisturb reads and writes the SDK setting directly, and
 * showPendingMessage shows any queued message using the stored context.
 */
package com.elsavia.data.managers

import android.content.Context

import com.batch.android.Batch

class BatchManager(val context: Context) {

    var doNotDisturb: Boolean
        get() = Batch.Messaging.isDoNotDisturbEnabled()
        set(value) {
            Batch.Messaging.setDoNotDisturbEnabled(value)
        }

    fun showPendingMessage() {
        Batch.Messaging.popPendingMessage()?.let {
            Batch.Messaging.show(context, it)
        }
    }
}
