package com.quavitro.conversation.sdk.utils.bus

import org.greenrobot.eventbus.EventBus

/**
 * Send a event to [EventBus] default instance.
 */
internal fun postEvent(event: Any?) {
    EventBus.getDefault().post(event)
}

/**
 * Register this instance to [EventBus].
 */
internal fun Any.registerEventBus() {
    // Throws if this object has no @Subscribe methods or is already registered.
    EventBus.getDefault().register(this)
}

/**
 * Unregister this instance to [EventBus].
 */
internal fun Any.unregisterEventBus() {
    EventBus.getDefault().unregister(this)
}
