/*
 * Starts HomePageViewModel with init and checks what the home shows. One test waits for filters
 * and recommendations and reads the tab titles, the selected widget and the recommendations. The
 * other opens the carousel link, a promoted category and the interstitial, then replays each
 * recorded search route in a new ProductSearchViewModel and compares result titles and product
 * counts.
 */
package com.elsavia.ui.home.homemain

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.ui.search.ProductSearchViewModel
import elsavia.network.models.search.BLGSearchItemProduct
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
            // Filters and recommendations load separately, so the wait needs both of them out of
            // LOADING.
            viewModel.uiState.first { it.filtersState != ApiState.LOADING && it.recommendationsState != ApiState.LOADING }
        }
        assertEquals(listOf("Pour vous", "Nouveautés", "Bons plans"), state.configuration!!.tabs.map { it.title })
        // The selected filter is the first tab's widget.
        assertEquals("for-you", state.selectedFilter!!.widgetId)
        assertEquals(ApiState.IDLE, state.recommendationsState)
        assertTrue(state.recommendations!!.recommendations.isNotEmpty())
    }

    @Test
    fun eachHomeLinkOpensItsOwnCategoryOrResults() {
        val opened = graph.recordNavigation()
        val viewModel = HomePageViewModel()
        viewModel.init()
        val state = awaitMain {
            // Each link comes from a different part of the home, so all four must be loaded before
            // any link is opened.
            viewModel.uiState.first { it.featuredContent != null && it.promotedCategories != null && it.redirectInterstitialUrl != null && it.catalog != null }
        }
        // single fails unless the featured content holds exactly one item.
        viewModel.redirectCarouselUrl(state.featuredContent!!.items.single().redirectUrl!!.raw)
        viewModel.openCategory(state.promotedCategories!!.items.single { it.title == "Smartphones" }.redirectUrl!!.raw)
        viewModel.redirectInterstitial(state.redirectInterstitialUrl!!)

        // each opens the results screen, which the main activity starts on the link or the query
        val shown = opened.map { (path, args) ->
            assertEquals("search", path)
            val search = ProductSearchViewModel()
            // A query argument takes precedence and becomes a SearchTerm. Otherwise
            // search_redirect_link must be present, and !! fails the test if it is not.
            search.load(args!!.getString("query")?.let { ProductSearchMode.SearchTerm(it) }
                ?: ProductSearchMode.RedirectionLink(args.getString("search_redirect_link")!!))
            search.initSearch(null)
            val results = awaitMain { search.uiState.first { it.searchResults != null && !it.isLoadingProducts } }.searchResults!!
            // Counts only product items, leaving other kinds of result item out.
            results.context.title to results.items.filterIsInstance<BLGSearchItemProduct>().size
        }
        // In call order these are the carousel, the category and the interstitial, each paired
        // with its title and its product count.
        assertEquals(listOf("Télévisions" to 2, "Smartphones" to 3, "promo" to 9), shown)
    }
}
