/*
 * Presents a shared VideoEvent stream as a flow of EnableRemoteCamera events only, by filtering
 * through a collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EnableRemoteCameraFlow(private val flow: MutableSharedFlow<VideoEvent>) : Flow<VideoEvent.EnableRemoteCamera> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.EnableRemoteCamera>) {
        // A shared flow never completes normally, so this call suspends until the collecting
        // coroutine is cancelled.
        flow.collect(EnableRemoteCameraCollector<VideoEvent.EnableRemoteCamera>(collector))
    }
}
