// Stands in for the session-replay SDK's core logger (com.solraren.android.core, not served):
// the members the tree's SDK pieces call, writing to logcat under the given tag.
package com.solraren.android.core.features.logging

import android.util.Log

class Logger(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun e(error: Throwable, message: String) {
        Log.e(tag, message, error)
    }
}
