package com.elsavia.ui.account.purchases

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.ui.account.purchases.details.PurchaseDetailsViewModel
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseDetailsViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerCancelsTheirPendingOrderWithAReason() {
        graph.signIn()
        val viewModel = PurchaseDetailsViewModel()

        // "cancel" on the pending order opens the reasons sheet
        viewModel.updateCancellableOrReturnPurchaseId("CMD-240001")
        viewModel.loadPurchaseCancellationReasons()
        val reasons = awaitMain { viewModel.uiState.first { it.bottomSheetApiState != ApiState.LOADING } }.purchaseCancellationReasons!!.options
        assertEquals("Commande passée par erreur", reasons[2])

        viewModel.updateCancellationReasonSelected(reasons[2])
        viewModel.cancelPurchase()
        val state = awaitMain { viewModel.uiState.first { it.cancelApiState != ApiState.LOADING } }

        assertEquals(true, state.isCancellationSuccess)
        val pending = awaitMain { graph.koin.get<PurchaseRepo>().getPurchases(FilterPurchaseStatus.PENDING, null) }!!
        assertEquals("Annulée", pending.purchases.single { it.id == "CMD-240001" }.status!!.label)
    }

    @Test
    fun theCustomerOpensTheirCompletedOrderAndSeesItsLinesAndTotal() {
        graph.signIn()
        val viewModel = PurchaseDetailsViewModel()

        viewModel.init("CMD-230417", false, BLGFilterPurchaseStatus.COMPLETED)
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        val purchase = state.orderDetails!!.purchases.single()
        assertEquals(listOf("Apple iPhone 15", "Nespresso Vertuo Next"), purchase.product.map { it.purchaseDetailProduct!!.name })
        assertEquals(968.0, purchase.totalPrice!!.value, 0.0)
    }
}
