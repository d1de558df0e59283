package com.elsavia.ui.account.marketplace.chat

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MkpChatViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerWritesToTheSellerOfTheirMarketplaceOrder() {
        graph.signIn()
        val viewModel = MkpChatViewModel()

        // "contact the seller" on the marketplace line of the completed order
        viewModel.init("CMD-230417-M1", "4003", "CMD-230417")
        val opened = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        assertEquals("Bonjour, votre machine est partie ce matin.", opened.details!!.messages.single().body)

        // typed, then the send icon, as the fragment calls it
        viewModel.updateMessage("Merci, quand sera-t-elle livree ?")
        val draft = viewModel.uiState.value
        viewModel.sendMessage(draft.mkpThread, draft.product?.mkpVendor?.vendorId, draft.mkpChatThread!!, draft.message, draft.attachments)
        val state = awaitMain { viewModel.uiState.first { it.sendState != ApiState.LOADING } }

        val sent = state.details!!.messages.last()
        assertEquals("Merci, quand sera-t-elle livree ?", sent.body)
        assertEquals(MkpChatMessage.Author.CUSTOMER, sent.author)
        assertEquals("", state.message)
    }
}
