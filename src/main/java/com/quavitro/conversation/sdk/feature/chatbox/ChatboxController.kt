package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * Chatbox controller.
 */
@Keep
interface ChatboxController {

    /**
     * The [ChatboxListener]s notified of the chatbox status (opened, closed).
     */
    val listeners: MutableList<ChatboxListener>

    /**
     * Configure and setup the chatbox.
     * Must be called on the main thread.
     *
     * @param configuration the configuration of the chatbox
     */
    @Keep
    @MainThread
    fun setupChatbox(configuration: ChatboxConfiguration)

    /**
     * Open the chat box.
     *
     * @param context the context.
     */
    @Keep
    @MainThread
    fun presentChatboxActivity(context: Context)

    /**
     * Permit checking if the chatbox is presented.
     *
     * @return `true` if the chatbox is presented, `false` otherwise.
     */
    @Keep
    fun isChatboxPresented(): Boolean
}
