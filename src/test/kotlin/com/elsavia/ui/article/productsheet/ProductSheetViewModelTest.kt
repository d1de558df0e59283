package com.elsavia.ui.article.productsheet

import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
}
