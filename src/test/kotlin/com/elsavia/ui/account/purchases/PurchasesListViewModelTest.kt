/*
 * Checks the tabs and year filter of PurchasesListViewModel. init shows pending orders, selectTab
 * switches to completed orders, and selectFilter narrows them to one year. Each step waits for an
 * IDLE state. After the tab switch, the test also waits until CMD-240001 has left the list,
 * because the IDLE state still showing pending orders would otherwise end that wait at once.
 */
package com.elsavia.ui.account.purchases

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.ui.account.purchases.list.PurchasesListViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchasesListViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerSeesTheirPendingPurchasesThenTheCompletedOnesOfTheYear() {
        graph.signIn()
        val viewModel = PurchasesListViewModel()

        viewModel.init()
        // Waiting for a non-empty list skips an IDLE state that comes before the orders load.
        val pending = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.orders.isNotEmpty() } }
        // The ids are compared as a list, so the order shown is part of the check.
        assertEquals(listOf("CMD-240002", "CMD-240001"), pending.orders.map { it.id })

        viewModel.selectTab(FilterPurchaseStatus.COMPLETED)
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.orders.none { o -> o.id == "CMD-240001" } } }
        viewModel.selectFilter("2026")
        val completed = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
        assertEquals(listOf("CMD-230417"), completed.orders.map { it.id })

        viewModel.selectFilter("2025")
        // A year with no purchases gives an IDLE state with an empty list of orders.
        assertEquals(emptyList<String>(), awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }.orders)
    }
}
