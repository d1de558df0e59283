package com.elsavia.ui.search.catalog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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
class CatalogScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph(MODULE_MANAGERS, MODULE_VIEW_MODELS)

    @After
    fun close() = graph.close()

    @Test
    fun theCatalogTabShowsTheTopCategoriesOfTheBackend() {
        showScreen { CatalogScreen(redirectUniverseCode = null, redirectProductId = null) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Informatique").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("TV & Son").assertExists()
        compose.onNodeWithText("Téléphonie").assertExists()
    }
}
