/*
 * Tests the bottom sheets of FavoriteSellerViewModel for the seller given to load. One test asks
 * for a callback; the other checks the recall sheet still carries the profile's phone number after
 * another sheet was opened and hidden. Both cast the state to FavoriteSellerUiState.Success, so
 * they expect load to reach it. The second test reads uiState.value straight after load, so it
 * also expects this to happen without waiting.
 */
package com.elsavia.ui.account.seller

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
class FavoriteSellerViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerAsksTheirFavouriteSellerToCallBackAsSoonAsPossible() {
        graph.signIn()
        val viewModel = FavoriteSellerViewModel()
        viewModel.load("Karim Benali", "Elsavia Paris Ternes")

        // "call me back", as soon as possible, on the profile's number
        viewModel.showRecall()
        // The callback is confirmed after showRecall has opened the recall sheet.
        viewModel.confirmRecall()
        // The wait ends on either a confirmed recall or a generic error, so a failure cannot hang
        // it. The cast throws if the state is not Success.
        val state = awaitMain { viewModel.uiState.first { (it as FavoriteSellerUiState.Success).bottomSheetState.run { confirmRecall || errorGeneric } } }
        assertEquals(true, (state as FavoriteSellerUiState.Success).isCallRequestConfirmed)
    }

    @Test
    fun theRecallSheetStillOffersTheProfileNumberAfterTheUnsubscribeSheetWasClosed() {
        graph.signIn()
        val viewModel = FavoriteSellerViewModel()
        viewModel.load("Karim Benali", "Elsavia Paris Ternes")
        val number = (viewModel.uiState.value as FavoriteSellerUiState.Success).bottomSheetState.phoneNumber

        // "unsubscribe", closed, then "call me back"
        viewModel.showUnsubscribe()
        viewModel.hideBottomSheet()
        viewModel.showRecall()
        // A non-empty number keeps the equality below from passing on two empty values.
        assertEquals(true, number.isNotEmpty())
        // Opening and hiding the unsubscribe sheet must not change the number the recall sheet
        // offers.
        assertEquals(number, (viewModel.uiState.value as FavoriteSellerUiState.Success).bottomSheetState.phoneNumber)
    }
}
