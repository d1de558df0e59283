/*
 * Presents a shared stream of untyped values as a flow of EnableRemoteMic events only.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EnableRemoteMicFlow(private val flow: MutableSharedFlow<Any?>) : Flow<VideoEvent.EnableRemoteMic> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.EnableRemoteMic>) {
        // A shared flow never completes normally, so this call suspends until the collecting
        // coroutine is cancelled.
        flow.collect(EnableRemoteMicCollector<VideoEvent.EnableRemoteMic>(collector))
    }
}
