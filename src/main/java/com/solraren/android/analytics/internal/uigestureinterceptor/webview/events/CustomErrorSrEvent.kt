/*
 * Wraps a custom error record as a session-replay event. The constructor copies the record's
 * timestamp into the inherited field, and toProto builds an Event whose customError part carries
 * the record's fields. Equality, hash and text form depend only on the wrapped record.
 */
package com.solraren.android.analytics.internal.uigestureinterceptor.webview.events

import com.solraren.android.analytics.internal.model.data.CustomErrorData
import com.solraren.android.internal.features.sessionreplay.event.SrEvent
import com.solraren.proto.sessionreplay.v1.CustomErrorKt
import com.solraren.proto.sessionreplay.v1.EventKt
import com.solraren.proto.sessionreplay.v1.SessionRecordingV1

internal class CustomErrorSrEvent(val event: CustomErrorData) : SrEvent() {
    init {
        timestamp = event.timestamp
    }

    override fun toProto(): SessionRecordingV1.Event =
        EventKt.Dsl._create(SessionRecordingV1.Event.newBuilder())
            .also {
                it.customError =
                    CustomErrorKt.Dsl._create(SessionRecordingV1.CustomError.newBuilder())
                        .apply {
                            // Null message, source and relative time are written as "" or 0L, so a
                            // missing value cannot be told from an empty one in the proto.
                            message = event.message ?: ""
                            errorSource = event.errorSource ?: ""
                            relativeTime = event.relativeTime ?: 0L
                            // The attributes map is copied entry by entry into the new builder's
                            // empty map.
                            customAttributes.putAll(event.customAttributes)
                            unixTimestampMs = event.timestamp
                        }
                        ._build()
            }
            ._build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomErrorSrEvent) return false

        // Two distinct wrappers around equal records compare equal, which matches hashCode below.
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "CustomErrorSrEvent(event=$event)"
}
