/*
 * Runs ChatbotViewModel through conversations against the AppGraph. start() opens a thread from
 * the home page, and send() posts a message and waits until no reply is pending. The tests check
 * the product cards in the answers, the booking of an appointment slot and its later
 * unavailability, and the input zone's send button. Every step waits on uiState for a condition
 * rather than for a fixed delay. The last test renders ChatbotInputZone on its own through the
 * Compose rule and records what it sends.
 */
package com.elsavia.ui.chatbot

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.showScreen
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotProductContent
import com.elsavia.data.repo.chatbotRepo.ChatbotRole
import com.elsavia.data.repo.chatbotRepo.ChatbotTextContent
import com.elsavia.ui.chatbot.ui.ChatbotInputZone
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatbotViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()
    private val viewModel = ChatbotViewModel()

    @After
    fun close() = graph.close()

    /** The AI tab opened and "start" tapped, as ChatbotScreen does (the device's position asked first). */
    private fun start() {
        viewModel.init(null, ChatbotCurrentPageType.HOME_PAGE)
        viewModel.startAndLoadChatbot()
        viewModel.updateCanUseChatbot(true)
        // Both conditions are required: the state must be IDLE and a thread id must be present
        // before any message is sent.
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.chatbotThreadId != null } }
    }

    private fun send(message: String): ChatbotUiState {
        viewModel.onSendMessage(message)
        // The returned state holds the whole message list, so callers read the answer as its last
        // entry.
        return awaitMain { viewModel.uiState.first { !it.isWaitingForReply } }
    }

    @Test
    fun theAssistantAnswersTwoMessagesWithTheMatchingProducts() {
        start()
        for ((message, product) in listOf("galaxy" to "Galaxy S24", "iphone" to "iPhone 15")) {
            val answer = send(message).chatbotMessages.last()
            assertEquals(ChatbotRole.ASSISTANT, answer.role)
            // the product cards of the answer, loaded as ChatbotProductRow does
            viewModel.findProducts(answer.messageId, (answer.content as ChatbotProductContent).products)
            // Waits for this message's entry in particular, because cards from earlier answers are
            // already in the map.
            val cards = awaitMain { viewModel.uiState.first { it.productsByMessage[answer.messageId] != null } }.productsByMessage[answer.messageId]!!
            assertEquals(listOf(product), cards.map { it.refCom })
        }
        // Seven roles: one opening assistant message, then for each of the two sends a user
        // message and two assistant messages, giving 1 + 2 × 3 = 7.
        assertEquals(listOf(ChatbotRole.ASSISTANT, ChatbotRole.USER, ChatbotRole.ASSISTANT, ChatbotRole.ASSISTANT,
            ChatbotRole.USER, ChatbotRole.ASSISTANT, ChatbotRole.ASSISTANT), viewModel.uiState.value.chatbotMessages.map { it.role })
    }

    @Test
    fun anAppointmentAskedOfTheAssistantIsBookedOnAFreeSlot() {
        start()
        // The cast fails if the last reply is not appointment content.
        val content = send("Je voudrais prendre rendez-vous").chatbotMessages.last().content as ChatbotAppointmentContent
        // the appointment row saves its content and asks the slots
        saveAppointmentContent(viewModel, content)
        val days = awaitMain { viewModel.uiState.first { it.appointmentDay != null } }.appointmentDay!!
        // Takes the first free slot of the first period of the first day.
        val slot = days.first().periods.first().slots.first { it.isAvailable }

        viewModel.validateSlot(slot)
        val state = awaitMain { viewModel.uiState.first { !it.isWaitingForReply } }
        // The assistant's final text message carries the confirmation.
        assertTrue((state.chatbotMessages.last().content as ChatbotTextContent).text.contains("confirmé"))

        viewModel.getAvailabilityAppointment()
        // !== waits for a new list object, so a refreshed list is accepted even if it is equal in
        // value to the old one.
        val again = awaitMain { viewModel.uiState.first { it.appointmentDay !== days } }.appointmentDay!!
        // single fails if the booked slot's id is absent from the refreshed list or appears more
        // than once.
        assertFalse(again.flatMap { it.periods }.flatMap { it.slots }.single { it.id == slot.id }.isAvailable)
    }

    @Test
    fun theBookingOfASlotEndsItsLoading() {
        start()
        val content = send("Je voudrais prendre rendez-vous").chatbotMessages.last().content as ChatbotAppointmentContent
        saveAppointmentContent(viewModel, content)
        val slot = awaitMain { viewModel.uiState.first { it.appointmentDay != null } }.appointmentDay!!
            .first().periods.first().slots.first { it.isAvailable }

        viewModel.validateSlot(slot)
        // The wait also requires isLoading to be false, so the test ends only once the booking's
        // loading flag has been reset.
        val state = awaitMain { viewModel.uiState.first { !it.isWaitingForReply && !it.isLoading } }
        assertTrue((state.chatbotMessages.last().content as ChatbotTextContent).text.contains("confirmé"))
    }

    /** The input zone's send button, found by what it says, sends the typed message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSendButtonSendsTheTypedMessage() {
        val sent = mutableListOf<String>()
        // Renders only the input zone with no thread status; use closes the screen when the block
        // ends.
        showScreen { ChatbotInputZone(onInputMessage = { sent += it }, modifier = Modifier, threadStatus = null) }.use {
            // hasSetTextAction finds the editable field without relying on its label.
            compose.onNode(hasSetTextAction()).performTextInput("Bonjour")
            // The button is found by the content description from the chatbot_send string
            // resource, as the screen displays it.
            compose.onNodeWithContentDescription(ApplicationProvider.getApplicationContext<android.content.Context>()
                .getString(R.string.chatbot_send)).performClick()
            // Exactly one message is sent, and its text is the typed text.
            assertEquals(listOf("Bonjour"), sent)
        }
    }
}
