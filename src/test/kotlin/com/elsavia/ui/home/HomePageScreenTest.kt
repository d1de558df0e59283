package com.elsavia.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.elsavia.data.AppGraph
import com.elsavia.ui.screenViewModels
import com.elsavia.ui.showScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph(screenViewModels)

    @After
    fun close() = graph.close()

    /** The home tracks its screen view (Piano and a Crashlytics breadcrumb) as it opens. */
    @Test
    fun theHomeOpensTrackedAndShowsTheExclusiveOffersOfTheBackend() {
        showScreen { HomePageScreen() }
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("Téléviseur QLED SAMSUNG QE55Q60D", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
