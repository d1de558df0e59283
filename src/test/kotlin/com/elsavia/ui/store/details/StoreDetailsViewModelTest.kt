package com.elsavia.ui.store.details

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreDetailsViewModelTest {
    private val graph = AppGraph()
    private val viewModel = StoreDetailsViewModel()

    @After
    fun close() = graph.close()

    private fun show(storeId: String): StoreUiState {
        viewModel.init(storeId, inStore = false, withAdditionalInfo = true)
        return awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
    }

    @Test
    fun anUnknownStoreShowsNothingAndTracksNoPage() {
        val state = show("S99")
        assertNull(state.store)
        assertNull(state.page)
    }
}
