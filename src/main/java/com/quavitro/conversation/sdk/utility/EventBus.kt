package com.quavitro.conversation.sdk.utility

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The SDK's event bus: events go to every collector of [events]; the collecting jobs are kept in
 * [jobs] under the name of their owner, so the owner cancels them together.
 */
object EventBus {
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    val jobs: MutableMap<String, MutableList<Job>> = mutableMapOf()
}

/** Posts the event from the SDK's event bus scope. */
internal fun postEvent(event: Any) {
    QuaviTroSDK.eventBusScope { EventBus.events.emit(event) }
}

/** Posts the event from the given scope. */
internal fun CoroutineScope.postEvent(event: Any) {
    launch { EventBus.events.emit(event) }
}

/** Sends the event at once, without suspending; it is dropped when the buffer is full. */
internal fun sendEvent(event: Any) {
    EventBus.events.tryEmit(event)
}

/** Cancels and forgets the jobs kept under the subscriber's class name. */
internal fun unregister(subscriber: Any) {
    EventBus.jobs.remove(subscriber::class.java.name)?.forEach { it.cancel() }
}

internal fun Any.unregisterAll() = unregister(this)

internal fun Any.cancelJobs() = unregister(this)

internal fun Any.cancelEventBusJobs() = unregister(this)
