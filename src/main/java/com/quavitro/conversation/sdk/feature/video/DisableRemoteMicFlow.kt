/*
 * Presents a shared stream of untyped values as a flow of DisableRemoteMic events only.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class DisableRemoteMicFlow(private val flow: MutableSharedFlow<Any?>) : Flow<VideoEvent.DisableRemoteMic> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.DisableRemoteMic>) {
        // A shared flow never completes normally, so this call suspends until the collecting
        // coroutine is cancelled.
        flow.collect(DisableRemoteMicCollector<VideoEvent.DisableRemoteMic>(collector))
    }
}
