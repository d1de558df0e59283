package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.app.Application
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log

/**
 * Holds the floating button option and counts the messages received since it was set up, the
 * badge the button would show.
 */
internal class DefaultFloatingButtonControllerImpl(private val application: Application) : DefaultFloatingButtonController {

    internal var option: DefaultFloatingButtonOption? = null
        private set

    internal var unreadMessages = 0
        private set

    override fun setupDefaultFloatingButton(option: DefaultFloatingButtonOption) {
        log(Logger.Level.VERBOSE, "Default floating button: ${option::class.java.simpleName}")
        this.option = option
        unreadMessages = 0
    }

    fun onNewMessage() {
        unreadMessages++
    }

    /** The visitor has seen the messages. */
    fun onChatboxClosed() {
        unreadMessages = 0
    }
}
