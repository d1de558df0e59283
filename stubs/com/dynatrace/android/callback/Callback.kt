// Stand-in for the Dynatrace agent's instrumentation callbacks (com.dynatrace.android.callback,
// woven into listeners by the vendor's build plugin; the agent is not served): each user action,
// from its ENTER to its EXIT, is timed and logged instead of sent to the monitoring service.
package com.dynatrace.android.callback

import android.view.View
import timber.log.Timber

object Callback {
    private var action: String? = null
    private var start = 0L

    private fun enter(name: String) {
        action = name
        start = System.nanoTime()
    }

    private fun exit() {
        action?.let { Timber.v("user action %s: %d ms", it, (System.nanoTime() - start) / 1_000_000) }
        action = null
    }

    @JvmStatic
    fun onClick_ENTER(view: View?) = enter("click ${view?.id}")

    @JvmStatic
    fun onClick_EXIT() = exit()

    @JvmStatic
    fun onItemSelected_ENTER(view: View?, position: Int) = enter("item selected $position")

    @JvmStatic
    fun onItemSelected_EXIT() = exit()
}
