/*
 * Relays AppEvent values from emit callers to every collector through one shared flow.
 */
package com.elsavia.data.repo.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.KoinComponent

class AppEventRepo: KoinComponent {
    /**
     * With no replay or buffer, emit suspends until each current subscriber takes the event, and
     * an event sent with no subscriber is lost.
     */
    private val mutableEvent = MutableSharedFlow<AppEvent>()
    val event: SharedFlow<AppEvent> = mutableEvent
    suspend fun emit(appEvent: AppEvent){
        mutableEvent.emit(appEvent)
    }
    /**
     * Each new event cancels an action still running for the previous one.
     */
    suspend fun collectLatest(action: suspend (value: AppEvent) -> Unit){
        mutableEvent.collectLatest(action)
    }
}
