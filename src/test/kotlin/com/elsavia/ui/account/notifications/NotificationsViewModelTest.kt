/*
 * Drives NotificationsViewModel for a signed-in customer. The inbox loads, and opening its first
 * message records a navigation. A second view model built afterwards must then see that message as
 * read, so the read flag has to be kept outside the first instance.
 */
package com.elsavia.ui.account.notifications

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerOpensANotificationOfTheirInboxWhichThenStaysRead() {
        graph.signIn()
        val opened = graph.recordNavigation()
        val viewModel = NotificationsViewModel()
        // uiState can emit an empty list before the inbox loads, so first waits for the first
        // emission that holds messages.
        val messages = awaitMain { viewModel.uiState.first { it.messageList.isNotEmpty() } }.messageList
        assertEquals(listOf("Votre commande CMD-240002 est prête", "Votre magasin préféré"), messages.map { it.notification.title })
        assertEquals(listOf(true, true), messages.map { it.isNew })

        viewModel.openContent(messages[0])
        // The last recorded navigation gives the route and its bundle's product_id, which show
        // where the first message leads.
        assertEquals("product" to "1003", opened.last().let { it.first to it.second!!.getString("product_id") })

        // the inbox opened again
        val again = awaitMain { NotificationsViewModel().uiState.first { it.messageList.isNotEmpty() } }.messageList
        // Only the opened message turns not new; the other stays new.
        assertEquals(listOf(false, true), again.map { it.isNew })
    }
}
