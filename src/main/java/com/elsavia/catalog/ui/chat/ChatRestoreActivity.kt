/*
 * Flags the chat for the next display, reopens the main screen at home when nothing else is in the
 * task, then closes itself at once.
 */
package com.elsavia.catalog.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elsavia.catalog.ui.activities.ElsaviaActivity
import com.elsavia.data.managers.ChatManager

class ChatRestoreActivity : ElsaviaActivity() {

    companion object {
        fun intent(context: Context) = Intent(context, ChatRestoreActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatManager.shouldDisplayChatToNextDisplay.set(true)
        // Only when this screen is the task root, since finishing it would otherwise leave the
        // task with no screen.
        if (isTaskRoot) {
            reopenMainActivityToHome()
        }
        finish()
    }
}
