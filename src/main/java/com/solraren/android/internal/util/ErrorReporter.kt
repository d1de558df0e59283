/*
 * Logs an error locally, then forwards its description, class name, message and stack trace to the
 * log monitor.
 */
package com.solraren.android.internal.util

import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.convertStackTraceToString
import com.solraren.android.internal.core.logmonitor.LogMonitorImpl

/**
 * Logs [e] with [description] and reports it to the log monitor.
 */
fun Logger.reportError(description: String, e: Throwable?) {
    e(e, description)

    // With a null e, all three values become empty strings, but the monitor entry is still sent.
    val exceptionInfo = e?.javaClass?.name.orEmpty()
    val exceptionMessage = e?.message.orEmpty()
    val errorStackTrace = e?.convertStackTraceToString().orEmpty()

    LogMonitorImpl.error(
        description,
        exceptionInfo,
        exceptionMessage,
        errorStackTrace,
    )
}
