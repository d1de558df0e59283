/*
 * Derives a typed load-event flow from the shared untyped stream, built once at construction.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The cast cannot fail since filter first drops null and non-load values.
 */
internal class LoadEventFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.Load> by flow.filter({ it is VideoEvent.Load }).map({ (it as VideoEvent.Load) })
