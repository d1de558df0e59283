package com.quavitro.conversation.sdk.feature.chatbox


/**
 * Interface listener that allows to listen to the chatbox configuration.
 */
interface ChatboxConfigurationListener {

    /**
     * Called on main thread every time the chatbox configuration is updated.
     *
     * @param configuration updated chatbox configuration.
     */
    fun onChatboxConfigurationUpdated(configuration: ChatboxConfiguration)
}
