/*
 * Two composable lambdas kept as fields of one object, so every use shares the same instances: one
 * adds the AI button to a top bar's action row, the other shows the reply-waiting indicator as a
 * lazy list item.
 */
package com.elsavia.ui.chatbot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.ui.chatbot.ui.ChatbotWaiting
import fr.elsavia.designsystem.size.Spacing

object ComposableSingletonsChatbotScreenKt {
    /**
     * The spacer comes first, so the gap sits before the button, not after it.
     */
    internal val aiButtonTopBarAction: @Composable DSTopBarActions.() -> Unit = {
        Spacer(Modifier.size(Spacing.XL_3))
        // 48dp button, enabled, with a no-op click handler
        AIButton(48.dp, true, {})
    }

    /**
     * Used as the content of one lazy list item, with ChatbotWaiting placed inside a Column.
     */
    internal val waitingForReplyItem: @Composable LazyItemScope.() -> Unit = {
        Column {
            ChatbotWaiting()
        }
    }
}
