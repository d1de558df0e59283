/*
 * Wraps a downstream collector and passes on only VideoEvent.CallEnded values, silently dropping
 * all others.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class CallEndedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VideoEvent.CallEnded) {
            collector.emit(value)
        }
    }
}
