/*
 * Presents a shared VideoEvent stream as a flow of DisableRemoteCamera events only, by filtering
 * through a collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class DisableRemoteCameraFlow(private val flow: MutableSharedFlow<VideoEvent>) : Flow<VideoEvent.DisableRemoteCamera> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.DisableRemoteCamera>) {
        // A shared flow never completes normally, so this call suspends until the collecting
        // coroutine is cancelled.
        flow.collect(DisableRemoteCameraCollector<VideoEvent.DisableRemoteCamera>(collector))
    }
}
