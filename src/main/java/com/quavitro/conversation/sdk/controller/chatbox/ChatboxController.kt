package com.quavitro.conversation.sdk.controller.chatbox

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration

/**
 * Chatbox controller.
 */
@Keep
interface ChatboxController {

    /**
     * The [ChatboxListener]s notified of the chatbox status (opened, closed).
     */
    var listeners: List<ChatboxListener>

    /**
     * Define if the default chat button should be shown or not.
     */
    var useDefaultChatButton: Boolean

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
     * Set the default conversation chat button margins (bottom and left).
     * Must be called on the main thread.
     *
     * @param leftMargin the margin on the left of the chat button
     * @param bottomMargin the margin on the bottom of the chat button
     */
    @Keep
    @MainThread
    fun setChatButtonPosition(leftMargin: Int, bottomMargin: Int)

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
