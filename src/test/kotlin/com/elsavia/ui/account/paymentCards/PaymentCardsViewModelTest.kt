/*
 * Checks PaymentCardsViewModel loading the signed-in customer's cards and deleting the expired
 * one. initialize loads the list, then a card is selected, the confirmation dialog shown and
 * deletePaymentCard called, in that order. The test then expects PC2, the selected card, to be
 * gone.
 */
package com.elsavia.ui.account.paymentCards

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentCardsViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerSeesTheirSavedCardsAndDeletesTheExpiredOne() {
        graph.signIn()
        val viewModel = PaymentCardsViewModel()

        viewModel.initialize()
        // This waits for the first state that is not loading; paymentCards!! assumes that state
        // carries the list.
        val cards = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.paymentCards!!
        assertEquals(listOf("PC1" to false, "PC2" to true), cards.map { it.id to it.isExpired })

        viewModel.updatesSelectedCard(cards[1])
        viewModel.showDeleteConfirmationDialog(true)
        viewModel.deletePaymentCard()
        val state = awaitMain { viewModel.uiState.first {
                // The wait also ends on a delete error, so a failed deletion does not leave first
                // waiting for ever; the assertions below then fail instead.
                it.deleteCardApiState == ApiState.ERROR || (it.apiState == ApiState.IDLE && it.paymentCards!!.size < 2)
            } }

        // A success toast, a closed dialog and only PC1 left all show the deletion went through.
        assertEquals(ToastType.Success, state.toastData!!.type)
        assertEquals(false, state.showDeleteConfirmationDialog)
        assertEquals(listOf("PC1"), state.paymentCards!!.map { it.id })
    }
}
