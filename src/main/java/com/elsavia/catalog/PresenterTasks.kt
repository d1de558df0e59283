package com.elsavia.catalog

import kotlinx.coroutines.CancellationException
import timber.log.Timber

object PresenterTasks {

    /** Builds the labor with block on the calling thread, then starts it in host's scope. */
    fun <B : FlowBuilder> runLabor(host: LaborHost, name: String?, builder: B, block: B.() -> Unit) {
        try {
            builder.block()
        } catch (e: CancellationException) {
            Timber.i("labor $name not started: ${e.message}")
            return
        }
        builder.build(name).start(host)
    }
}
