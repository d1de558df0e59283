/*
 * Picks the composable row for one chat message. The caller passes only the lazy list's item
 * index. The message is looked up in the list given at construction, and its content subtype
 * decides which row is drawn. The view model and UI state given at construction are shared by
 * every row drawn from this instance.
 */
package com.elsavia.ui.chatbot

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity

import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.data.repo.chatbotRepo.ChatbotCallContent
import com.elsavia.data.repo.chatbotRepo.ChatbotQuaviTroContent
import com.elsavia.data.repo.chatbotRepo.ChatbotLinkContent
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotProductContent
import com.elsavia.data.repo.chatbotRepo.ChatbotRole
import com.elsavia.data.repo.chatbotRepo.ChatbotShortAnswerContent
import com.elsavia.data.repo.chatbotRepo.ChatbotTextContent
import com.elsavia.data.repo.chatbotRepo.ChatbotVideoContent
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotQuaviTro
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotAppointmentRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotCallRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotLinkRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotProductRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotShortAnswerRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotTextRow
import com.elsavia.ui.chatbot.ui.chatbotRow.ChatbotVideoRow

// Renders one chat message of the list, choosing the row by the message's content type.
class ChatbotMessageItem(
    private val items: List<@JvmSuppressWildcards ChatbotMessage>,
    private val viewModel: ChatbotViewModel,
    private val state: ChatbotUiState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within the bounds of items or the lookup throws, so the caller's item
        // count has to come from this same list.
        val message = items[index]
        // Any role other than USER is drawn as a non-user message.
        val isUser = message.role == ChatbotRole.USER
        // The smart cast gives each branch its typed content. For text rows, the reaction lookup
        // yields null when the map has no entry for the message id.
        when (val content = message.content) {
            is ChatbotTextContent -> ChatbotTextRow(
                isUserMessage = isUser,
                content = content,
                message = message,
                viewModel = viewModel,
                allowRating = content.allowRating,
                reactionState = state.reactionMessageState[message.messageId],
            )

            is ChatbotCallContent -> ChatbotCallRow(viewModel)
            is ChatbotVideoContent -> ChatbotVideoRow(message, content, viewModel)
            is ChatbotLinkContent -> ChatbotLinkRow(viewModel, content, message)
            is ChatbotProductContent -> ChatbotProductRow(viewModel, content, message, state)
            is ChatbotShortAnswerContent -> ChatbotShortAnswerRow(content, viewModel, message)
            is ChatbotAppointmentContent -> {
                // Keying on the message id runs the save once while this message stays composed,
                // not on every recomposition. It runs again if the item leaves composition and
                // returns, for example after scrolling back.
                val trigger = message.messageId
                LaunchedEffect(trigger) {
                    saveAppointmentContent(viewModel, content)
                }
                // The row is drawn at once, without waiting for the save coroutine.
                ChatbotAppointmentRow(
                    viewModel = viewModel,
                    content = content,
                    appointmentDay = state.appointmentDay
                )
            }

            is ChatbotQuaviTroContent -> {
                // The safe cast gives null when there is no activity or it is not a
                // FragmentActivity, and that null is passed on as is.
                val activity = LocalActivity.current as? FragmentActivity
                ChatbotQuaviTro {
                    // openQuaviTroAction returns a function, and the trailing call invokes it, so
                    // both steps happen each time this lambda runs.
                    openQuaviTroAction(viewModel, content, activity)()
                }
            }
        }
    }
}
