/*
 * Presents a shared flow as a Flow that delivers only CallEnded events, by routing each collect
 * call through CallEndedCollector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CallEndedFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CallEndedCollector(collector))
    }
}
