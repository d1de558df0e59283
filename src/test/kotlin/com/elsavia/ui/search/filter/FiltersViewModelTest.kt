/*
 * Drives the product search view model and the filters view model together under Robolectric, the
 * way the results screen and its filters screen cooperate. A search for a term loads results.
 * Their facets, active filters and sort presets seed the filters view model. An edited draft is
 * then validated and fed back into a new search load with the draft's mode, sort and inputs. The
 * search view model is one instance per test and is reloaded at each validation, so the helpers
 * run in order: search and open filters, edit, validate, reset.
 */
package com.elsavia.ui.search.filter

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.ui.search.ProductSearchViewModel
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchResult
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiltersViewModelTest {
    /**
     * An empty compose rule hosts no activity of its own; it finds the composition of the fragment
     * that the rating test attaches to an activity it builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test method, so each test gets its own graph and view
     * model, and the graph is closed after each test.
     */
    private val graph = AppGraph()
    private val search = ProductSearchViewModel()

    @After
    fun close() = graph.close()

    /** The results of [term] on the results screen's view model, and [filters] opened on them as its filter button does. */
    private fun searchAndOpenFilters(term: String, filters: FiltersViewModel): BLGSearchResult {
        // The term mode is set before initSearch starts loading; initSearch gets no sort preset,
        // so the search uses its default order.
        search.load(ProductSearchMode.SearchTerm(term))
        search.initSearch(null)
        // Waits for a state that has results and is no longer loading; taking the first state with
        // results alone could hand on results from a load still in progress.
        val state = awaitMain { search.uiState.first { it.searchResults != null && !it.isLoadingProducts } }
        val results = state.searchResults!!
        // The total count, the modes and the facet, filter and sort lists of the results seed the
        // filters; the arguments passed as null are left unset for a plain term search.
        filters.init(results.pageInfo.totalNbProducts, state.searchInputs?.searchMode, state.parentSearchMode, null,
            results.filters, results.activeFilters, results.sortPresets, results.activeSortPreset, null)
        return results
    }

    /** Validates the draft and reloads the results as the results screen does then: the products it shows, as "brand refCom". */
    private fun validate(filters: FiltersViewModel): List<String> {
        // Waits until the filters view model is idle, so the draft read is the one left by the
        // last update rather than one still being computed.
        val draft = awaitMain { filters.uiState.first { it.apiState == ApiState.IDLE } }
        filters.validateFilters()
        filters.setFiltersChecked()
        // The reload uses the draft's search mode, sort and inputs; fromFilters marks it as a
        // reload from the filters screen.
        search.load(draft.searchMode!!)
        search.initSearch(draft.sortMode, fromFilters = true, filtersInputs = draft.inputs, parentSearchMode = draft.parentSearchMode)
        // Only product items are kept, each named by its brand and refCom, in the order the search
        // returns them.
        return awaitMain { search.uiState.first { !it.isLoadingProducts } }.searchResults!!.items
            .filterIsInstance<BLGSearchItemProduct>().map { "${it.product.name.brand} ${it.product.name.refCom}" }
    }

    @Test
    fun aBrandAndAPriceFilterEachNarrowTheResultsAndResetBringsAllBack() {
        // Built directly, without an activity, because this test never shows the filters screen.
        val filters = FiltersViewModel()
        val results = searchAndOpenFilters("go", filters)
        // The term "go" matches six products, the count that every reset must bring back.
        assertEquals(6, results.pageInfo.totalNbProducts)
        val brand = results.filters.facets.single { it.code == "brand" } as BLGSearchChoiceFacet

        // Picking the Apple option of the brand facet gives one choice input, code "brand" with
        // value "Apple"; validating it keeps the two Apple products.
        filters.updateChoiceValueInput(brand.options.single { it.code == "Apple" }, brand)
        assertEquals(listOf(BLGSearchFacetChoiceInput("brand", listOf("Apple"))),
            awaitMain { filters.uiState.first { it.apiState == ApiState.IDLE } }.inputs)
        assertEquals(listOf("Apple MacBook Air 13\" M3", "Apple iPhone 15"), validate(filters))
        filters.resetFilters()
        assertEquals(6, validate(filters).size)

        val price = results.filters.facets.single { it.code == "price" } as BLGSearchBracketFacet
        // The price bracket runs from 700 up to the facet's own maximum, which leaves four of the
        // six products.
        filters.updateBracketValues(700f, price.range.max, price)
        assertEquals(listOf("Apple MacBook Air 13\" M3", "Lenovo IdeaPad Slim 5", "Apple iPhone 15", "Samsung Galaxy S24"), validate(filters))
        filters.resetFilters()
        assertEquals(6, validate(filters).size)
    }

    @Test
    fun theRatingFacetOpensItsChoices() {
        // A real FragmentActivity gives the fragment and ViewModelProvider one shared view model
        // store.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the filters screen shares the activity's view model, as in the app
        searchAndOpenFilters("go", ViewModelProvider(activity)[FiltersViewModel::class.java])
        // commitNow attaches the fragment synchronously, so its compose content exists before the
        // rule looks for nodes.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FiltersFragment()).commitNow()

        compose.onNodeWithText("Note client").performClick()
        // The label is read from resources, so the count follows whatever text the resource holds.
        val andMore = ApplicationProvider.getApplicationContext<Context>().getString(R.string.filter_rating_and_more)
        // one row a rating of the results (4.7, 4.2, 4.0, 3.5): 4 stars and more down to 1
        compose.waitUntil(10_000) { compose.onAllNodesWithText(andMore).fetchSemanticsNodes().size == 4 }
    }
}
