package com.elsavia.ui.search

import com.elsavia.core.models.ProductSearchMode
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import elsavia.network.models.search.BLGSearchSort
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSearchViewModelTest {
    private val graph = AppGraph()
    private val viewModel = ProductSearchViewModel()

    @After
    fun close() = graph.close()

    @Test
    fun anUnreachableBackendEndsTheCategoryLoadWithARetryableError() {
        graph.backend.stop()
        viewModel.load(ProductSearchMode.Category("tv-son"))
        viewModel.initSearch(BLGSearchSort.PRICE_ASC)
        val state = awaitMain { viewModel.uiState.first { !it.isLoadingProducts } }
        assertNotNull(state.error!!.exception)
        assertEquals(true, state.error!!.canRetry)
        assertNull(state.searchResults)
        assertEquals("category_tv-son", state.comparatorIdentifier)
    }
}
