package com.elsavia.ui.home.homemain

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePageViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theHomeOpensOnItsFirstTabWithThatTabsProducts() {
        val viewModel = HomePageViewModel()
        viewModel.init()
        val state = awaitMain {
            viewModel.uiState.first { it.filtersState != ApiState.LOADING && it.recommendationsState != ApiState.LOADING }
        }
        assertEquals(listOf("Pour vous", "Nouveautés", "Bons plans"), state.configuration!!.tabs.map { it.title })
        assertEquals("for-you", state.selectedFilter!!.widgetId)
        assertEquals(ApiState.IDLE, state.recommendationsState)
        assertTrue(state.recommendations!!.recommendations.isNotEmpty())
    }
}
