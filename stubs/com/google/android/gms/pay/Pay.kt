// Stand-in for Google Play services Pay (com.google.android.gms:play-services-pay is not served):
// a plain payment-service stand-in; it answers that the Pay API is not available on this device.
package com.google.android.gms.pay

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object PayApiAvailabilityStatus {
    const val AVAILABLE = 0
    const val NOT_ELIGIBLE = 2
}

class PayClient internal constructor(val context: Context) {
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE)
}

object Pay {
    @JvmStatic
    fun getClient(context: Context) = PayClient(context)
}
