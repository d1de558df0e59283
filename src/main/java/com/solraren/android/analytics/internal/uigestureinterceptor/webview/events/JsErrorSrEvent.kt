/*
 * Wraps a JavaScript error record as a session-replay event. The constructor copies the record's
 * timestamp into the inherited field, and toProto builds an Event whose jsError part carries the
 * message, file, page, position, source and times. Equality, hash and text form depend only on the
 * wrapped record.
 */
package com.solraren.android.analytics.internal.uigestureinterceptor.webview.events

import com.solraren.android.analytics.internal.model.data.JsErrorData
import com.solraren.android.internal.features.sessionreplay.event.SrEvent
import com.solraren.proto.sessionreplay.v1.EventKt
import com.solraren.proto.sessionreplay.v1.JsErrorKt
import com.solraren.proto.sessionreplay.v1.SessionRecordingV1

internal class JsErrorSrEvent(val event: JsErrorData) : SrEvent() {

    init {
        timestamp = event.timestamp
    }

    override fun toProto(): SessionRecordingV1.Event =
        EventKt.Dsl._create(SessionRecordingV1.Event.newBuilder())
            .also {
                it.jsError = JsErrorKt.Dsl._create(SessionRecordingV1.JsError.newBuilder())
                    .apply {
                        message = event.message ?: ""
                        filename = event.filename ?: ""
                        pageUrl = event.pageUrl ?: ""
                        // A null column or line becomes 0, so an unknown position looks like 0 in
                        // the proto.
                        colNumber = event.colNumber ?: 0
                        lineNumber = event.lineNumber ?: 0
                        errorSource = event.errorSource ?: ""
                        relativeTime = event.relativeTime ?: 0L
                        // The timestamp needs no fallback and is the same value set on the
                        // inherited field in init.
                        unixTimestampMs = event.timestamp
                    }
                    ._build()
            }
            ._build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsErrorSrEvent) return false

        // Equality is decided by the wrapped record alone, consistent with hashCode.
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "JsErrorSrEvent(event=$event)"
}
