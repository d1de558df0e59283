package com.elsavia.ui.search

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.elsavia.catalog.managers.MODULE_MANAGERS
import com.elsavia.catalog.viewmodels.MODULE_VIEW_MODELS
import com.elsavia.data.AppGraph
import com.elsavia.ui.showScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSearchScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph(MODULE_MANAGERS, MODULE_VIEW_MODELS)

    @After
    fun close() = graph.close()

    @Test
    fun aSearchShowsTheModelOfEachProductTheBackendFound() {
        showScreen {
            ProductSearchScreen(searchType = "search", searchQuery = "galaxy", searchSuggestionType = null, searchChoices = null, onBack = {})
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Galaxy S24 256 Go Gris").fetchSemanticsNodes().isNotEmpty() }
    }
}
