/*
 * Exercises ProductSearchViewModel on three paths: a category load with the graph's backend
 * stopped, going into a category chip and back, and a three-product comparison. The comparison is
 * opened through ComparatorSummaryViewModel and one product is removed in
 * ComparatorDetailViewModel. Every test calls load before initSearch and waits on uiState until
 * isLoadingProducts is false. Data passes between view models as the screens pass it: through
 * comparatorIdentifier, and through the arguments of the recorded comparator_details route.
 */
package com.elsavia.ui.search

import com.elsavia.core.models.ProductSearchMode
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.catalog.ProductsComparison
import com.elsavia.ui.search.comparator.ComparatorDetailViewModel
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import elsavia.network.models.search.BLGSearchContextKind
import elsavia.network.models.search.BLGSearchItemProduct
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
        // The backend is stopped before load, so the search requests cannot reach it.
        graph.backend.stop()
        viewModel.load(ProductSearchMode.Category("tv-son"))
        viewModel.initSearch(BLGSearchSort.PRICE_ASC)
        val state = awaitMain { viewModel.uiState.first { !it.isLoadingProducts } }
        assertNotNull(state.error!!.exception)
        assertEquals(true, state.error!!.canRetry)
        assertNull(state.searchResults)
        // The identifier is built from the category slug, "category_" + "tv-son", even though the
        // load failed.
        assertEquals("category_tv-son", state.comparatorIdentifier)
    }

    @Test
    fun aChosenCategoryShowsAsTheActiveChipThatLeadsBackToTheResults() {
        viewModel.load(ProductSearchMode.SearchTerm("go"))
        viewModel.initSearch(null)
        // Matching on the context kind avoids reading the previous results, which stay in the
        // state until the new kind arrives.
        fun results(kind: BLGSearchContextKind) = awaitMain {
            viewModel.uiState.first { it.searchResults?.context?.kind == kind && !it.isLoadingProducts }
        }.searchResults!!.filters.categories
        // single fails unless the keyword results offer exactly one such category.
        viewModel.navigateFromFilterToCategory(results(BLGSearchContextKind.KEYWORD).single { it.name == "Téléphonie" })

        // Exactly one chip must be selected in the category results.
        val active = results(BLGSearchContextKind.CATEGORY).single { it.isSelected }
        assertEquals("telephonie", active.slug)
        // the active chip, tapped, goes back to the results of "go", which offer the category again
        viewModel.returnToParentCategory(active)
        // The category is offered again but is no longer selected.
        assertEquals(false, results(BLGSearchContextKind.KEYWORD).single { it.name == "Téléphonie" }.isSelected)
    }

    @Test
    fun threeProductsAreComparedSideBySideAndOneRemoved() {
        val opened = graph.recordNavigation()
        viewModel.load(ProductSearchMode.SearchTerm("smartphone"))
        viewModel.initSearch(null)
        val phones = awaitMain { viewModel.uiState.first { it.searchResults != null && !it.isLoadingProducts } }
            .searchResults!!.items.filterIsInstance<BLGSearchItemProduct>().map { it.product }
        assertEquals(listOf("iPhone 15", "Galaxy S24", "Pixel 8a"), phones.map { it.name.refCom })
        // Products are added one at a time, and each add is awaited by list size (i + 1) before
        // the next, so the comparator keeps the order of the results.
        phones.forEachIndexed { i, phone ->
            viewModel.addProductToComparator(phone, i)
            awaitMain { viewModel.uiState.first { it.comparatorList?.size == i + 1 } }
        }

        // the comparator bar of the results screen, then its "compare" button
        val summary = graph.koin.get<ComparatorSummaryViewModel>()
        summary.initComparatorList(viewModel.uiState.value.comparatorIdentifier!!)
        // The summary reads the list kept under the search's identifier and is expected to hold
        // all three products.
        awaitMain { summary.uiState.first { it.productsComparison?.size == 3 } }
        summary.goToComparator()
        // single also checks that "compare" opened exactly one route.
        val (path, args) = opened.single()
        assertEquals("comparator_details", path)
        val detail = ComparatorDetailViewModel()
        // The detail screen is built from the route's parcelable comparison and its list name, as
        // the screen receives them.
        detail.initialize(args!!.getParcelable<ProductsComparison>("product_comparison")!!.productsComparison, args.getString("list_name_comparison"))
        val compared = awaitMain { detail.uiState.first { it.productComparisonUiList?.size == 3 } }.productsComparison!!
        // Reads the "Taille" property of each product's "Écran" group; single fails if either
        // appears more than once or is missing.
        assertEquals(listOf("6,1\"", "6,2\"", "6,1\""), compared.map { c ->
            c.comparators.single { it.label == "Écran" }.properties!!.single { it!!.label == "Taille" }!!.displayValue
        })

        // Removes the middle product, index 1 of 3.
        detail.removeProductFromComparator(compared[1])
        val left = awaitMain { detail.uiState.first { it.productsComparison?.size == 2 } }
        // The remaining offer ids, OF3001 and OF3003, show that the second product was the one
        // removed and that the order was kept.
        assertEquals(listOf("OF3001", "OF3003"), left.productsComparison!!.map { it.product.leadOffer.offerId })
    }
}
