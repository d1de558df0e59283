/*
 * Checks PurchaseUpdateLvbViewModel rescheduling a home delivery. The first enabled slot is
 * submitted for the order. A second view model opened on the same order must then show that slot
 * disabled, which shows the choice was stored and not just held in the first one's state.
 */
package com.elsavia.ui.account.purchases.lvb

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseUpdateLvbViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /**
     * Builds a view model and loads the slots of saleId.
     */
    private fun open(saleId: String): PurchaseUpdateLvbViewModel =
        PurchaseUpdateLvbViewModel().apply { init(saleId) }

    @Test
    fun theCustomerPicksANewDeliverySlotForTheirPendingOrder() {
        graph.signIn()
        val viewModel = open("CMD-240001")
        // mappedDeliverySlot stays null until the slots load.
        val slots = awaitMain { viewModel.uiState.first { it.mappedDeliverySlot != null } }.mappedDeliverySlot!!
        // first throws if no slot is enabled.
        val chosen = slots.first { it.enabled }

        viewModel.updateDeliveryLvbAppointment(saleId = "CMD-240001", slotId = chosen.id)
        // Success needs both the update state back to IDLE and isDeliveryUpdate set to true.
        assertEquals(true, awaitMain { viewModel.uiState.first { it.updateDeliveryState == ApiState.IDLE && it.isDeliveryUpdate == true } }.isDeliveryUpdate)

        // opened again, the chosen slot is the order's and no longer offered
        val again = awaitMain { open("CMD-240001").uiState.first { it.mappedDeliverySlot != null } }.mappedDeliverySlot!!
        // single also fails if the chosen id is missing or appears more than once.
        assertFalse(again.single { it.id == chosen.id }.enabled)
    }
}
