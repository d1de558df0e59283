package com.elsavia.ui.chatbot

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistant
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotContext
import com.elsavia.data.repo.chatbotRepo.ChatbotCreateThreadInput
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageInput
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotDevice
import com.elsavia.data.repo.chatbotRepo.ChatbotOrigin
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.chatbotRepo.ChatbotRole
import com.elsavia.data.repo.chatbotRepo.ChatbotSaveState
import com.elsavia.data.repo.chatbotRepo.ChatbotTextContent
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatbotViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun backInTheConversationTheAssistantAnswersWithTheMatchingProducts() {
        // The conversation opened earlier and kept when the user left the AI tab. (Opening one
        // asks Play services for the position first, which Robolectric has not.)
        val repo = graph.koin.get<ChatbotRepository>()
        val thread = awaitMain {
            repo.createChatbotThread(ChatbotCreateThreadInput(
                ChatbotContext(ChatbotAssistant(ChatbotAssistantType.IA_CONV), ChatbotDevice.MOBILE, null, ChatbotOrigin.APP, "fr"),
                ChatbotCurrentPageInput(ChatbotCurrentPageType.HOME_PAGE, emptyList()),
                allowQuaviTro = false,
            ))
        }
        repo.saveChatbotState(ChatbotSaveState(
            chatbotThreadId = thread.threadId, chatbotAssistantId = thread.assistantId, chatbotMessages = thread.messages,
            canUseChatbot = true, chatbotAssistantType = ChatbotAssistantType.IA_CONV,
        ))
        val viewModel = ChatbotViewModel()
        viewModel.init(null, ChatbotCurrentPageType.HOME_PAGE)
        assertEquals(thread.threadId, viewModel.uiState.value.chatbotThreadId)

        viewModel.onSendMessage("galaxy")
        val state = awaitMain { viewModel.uiState.first { !it.isWaitingForReply } }

        assertEquals(listOf(ChatbotRole.ASSISTANT, ChatbotRole.USER, ChatbotRole.ASSISTANT), state.chatbotMessages.map { it.role })
        assertEquals("galaxy", (state.chatbotMessages[1].content as ChatbotTextContent).text)
        assertTrue(state.chatbotMessages[1].messageSended)
        assertTrue((state.chatbotMessages[2].content as ChatbotTextContent).text.contains("Galaxy S24"))
    }
}
