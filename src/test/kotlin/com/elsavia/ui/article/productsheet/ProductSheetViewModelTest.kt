package com.elsavia.ui.article.productsheet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.cart.CartRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSheetViewModelTest {
    private val graph = AppGraph()
    private val viewModel = ProductSheetViewModel()

    @After
    fun close() {
        // the sheet's requests end before the graph goes (its Koin singles would outlive it)
        awaitMain { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        graph.close()
    }

    @Test
    fun theSheetShowsTheProductTheBackendHolds() {
        viewModel.loadProduct("1001")
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        assertEquals(ApiState.IDLE, state.apiState)
        assertEquals("Samsung", state.product!!.brand)
        assertEquals("Téléviseur QLED SAMSUNG QE55Q60D 55\" 4K UHD 139 cm", state.product!!.commercialLabel)
        assertEquals(599.0, state.product!!.leadOffer.price.current.value, 0.001)
    }

    @Test
    fun aGuestAddsTheProductToTheCartAndTheCartCountsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the product sheet screen opens it
        viewModel.init(activity, null, "3002", null, null, null, false, null, null, "", "", "", "", false, false)
        val product = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.product!!
        val cartRepo = graph.koin.get<CartRepo>()
        // the sheet gives a guest an anonymous cart
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }

        viewModel.addItemToCart(product, product.leadOffer, product.pimId)
        val state = awaitMain { viewModel.uiState.first { it.showCartBottomSheet && it.cartBottomSheetState != ApiState.LOADING } }

        assertEquals(ApiState.IDLE, state.cartBottomSheetState)
        assertEquals(null, state.errorMessageStringId)
        assertEquals(1, awaitMain { cartRepo.fetchCartItemsInfos() }.count)
    }
}
