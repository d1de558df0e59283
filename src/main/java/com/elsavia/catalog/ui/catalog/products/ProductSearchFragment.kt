/*
 * Lists catalog products for one of four entry modes: a category path, a search term, an operation
 * reference or a category slug. The list can show as a grid or a list, loads more items when its
 * loader row appears, and offers filtering, sorting and a product comparator. applyMode turns a
 * Mode into a SearchMode, a tracking page and fixed facets, then asks the presenter to search; the
 * presenter answers through the ProductSearchView callbacks such as displayProducts,
 * appendProducts and the error methods. Mode, sort, facets, sorts, filter inputs and the layout
 * choice go through state delegates, so a rebuilt view can redisplay held products without a new
 * request. For categories with a cinemagraph, a looping video plays behind the app bar and pauses
 * while the bar is collapsed or the screen is paused.
 */
package com.elsavia.catalog.ui.catalog.products

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.findFirstVisibleItemPosition
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elsavia.catalog.AppContextHolder
import com.elsavia.catalog.R
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.analytics.tracking.AnalyticsCategory
import com.elsavia.catalog.analytics.tracking.trackAction
import com.elsavia.catalog.analytics.tracking.trackPageViewed
import com.elsavia.catalog.analytics.tracking.trackProductClick
import com.elsavia.catalog.analytics.tracking.trackProductsResult
import com.elsavia.catalog.analytics.tracking.trackProductsShown
import com.elsavia.catalog.ui.activities.startAr
import com.elsavia.catalog.ui.activities.updateComparator
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.models.graphql.type.AggregationType
import com.elsavia.catalog.ui.booleanState
import com.elsavia.catalog.ui.nullableParcelableArrayListState
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.nullableStringArgOrState
import com.elsavia.catalog.ui.parcelableArgOrState
import com.elsavia.catalog.ui.catalog.products.filters.FiltersDialog
import com.elsavia.catalog.ui.catalog.products.filters.FiltersSummaryAdapter
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.scan.ScanBarcodeActivity
import com.elsavia.catalog.ui.search.SearchAndSuggestFragment
import com.elsavia.catalog.ui.views.setCheckedInstantly
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.comparator.ComparatorProductCard
import com.elsavia.catalog.ui.views.recycler.StaggeredDividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.vw_product_search.app_bar as viewAppBar
import kotlinx.android.synthetic.main.vw_product_search.empty_view as viewProductCountTextView
import kotlinx.android.synthetic.main.vw_product_search.error_view as viewErrorView
import kotlinx.android.synthetic.main.vw_product_search.filters_button as viewButtonFilters
import kotlinx.android.synthetic.main.vw_product_search.filters_summary as viewSelectedFiltersRecyclerView
import kotlinx.android.synthetic.main.vw_product_search.grid_button as viewButtonLayoutType
import kotlinx.android.synthetic.main.vw_product_search.loader as viewLoader
import kotlinx.android.synthetic.main.vw_product_search.media_image as viewMediaImage
import kotlinx.android.synthetic.main.vw_product_search.media_layer as viewMediaLayer
import kotlinx.android.synthetic.main.vw_product_search.products_recycler as viewRecycler
import kotlinx.android.synthetic.main.vw_product_search.sort_button as viewSortsContainer
import kotlinx.android.synthetic.main.vw_product_search.sort_button_type as viewSortsLiteral
import kotlinx.android.synthetic.main.vw_product_search.toolbar as viewToolbar
import timber.log.Timber

import java.util.UUID

/**
 * Feeds every result set to both the grid and the list adapter, so switching layout only swaps
 * adapters and never needs a new search.
 */
class ProductSearchFragment : BaseMainFragment<ProductSearchView, ProductSearchPresenter>(),
    ProductSearchView, SearchAndSuggestFragment.Container {

    private lateinit var gridAdapter: GridProductsAdapter
    private lateinit var linearAdapter: LinearProductsAdapter
    private lateinit var filtersSummaryAdapter: FiltersSummaryAdapter
    private lateinit var searchMenuItem: MenuItem
    private lateinit var searchAndSuggestFragment: SearchAndSuggestFragment

    /**
     * Unlike facets, sorts and inputs, total and products are plain fields and do not go through
     * the state delegates; reloadForMode and applySort treat a null here as a reason to search
     * again.
     */
    private var total: Int? = null
    private var products: List<ProductSummary>? = null
    private var search: SearchMode? = null
    /**
     * Holds the facets from the first response shown for the current mode; applyMode clears it
     * when the mode changes so the next response supplies new ones.
     */
    private var facets: ArrayList<Facet>? by nullableParcelableArrayListState("facets")
    private var sorts: ArrayList<SortMode>? by nullableParcelableArrayListState("sorts")
    private var currentPage: Page? = null
    internal var sort: SortMode? by nullableParcelableState("sort")
    /**
     * Kept up to date by the app bar offset listener; the sort sheet reads it so it re-expands the
     * bar only when the bar was expanded before the sheet opened.
     */
    private var appBarExtended: Boolean = true

    private var augmentedRealityInfos: ARMileRix? = null
    private var marketingInfos: MarketingMileRixObject? = null

    /**
     * Read from the fragment arguments on first use and from saved state afterwards, both under
     * the same key.
     */
    internal var mode: ProductSearchFragment.Mode by parcelableArgOrState(ARG_MODE, ARG_MODE)
    internal var fixedTitle: String? by nullableStringArgOrState(ARG_TITLE, ARG_TITLE)
    private var inGridMode: Boolean by booleanState("grid_mode", false)

    /**
     * Filters imposed by the mode itself (parsed from its facets string); they are sent with every
     * search and shown in the summary strip but are not replaced by the user's filter choices.
     */
    private var fixedFacets: List<Facet.Input> = emptyList()
    /**
     * Filters chosen by the user through the filters dialog or left after removing chips from the
     * summary; reset to null only when the mode changes.
     */
    private var inputs: ArrayList<Facet.Input>? by nullableParcelableArrayListState("inputs")

    /**
     * Fixed facets come first, then user inputs; for example fixed [brand] with inputs null gives
     * [brand], and with inputs [color] gives [brand, color].
     */
    internal fun getAllInputs(): List<Facet.Input> = fixedFacets + (inputs ?: emptyList())

    override val chatRuleId: UUID = chatManager.searchRuleId

    /**
     * Guards paging: while true, onLoaderItemDisplayed requests nothing more, so a loader row
     * bound several times does not start duplicate loads. Every display, append and error path
     * sets it back to false.
     */
    internal var isLoading: Boolean = false

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set once the media player is prepared; onPause uses it to decide whether a video frame can
     * be copied into the app bar background.
     */
    private var isTextureViewPrepared: Boolean = false
    /**
     * Gates the app bar listener so it starts or pauses playback only after the first prepared
     * callback has run.
     */
    private var videoInitialized: Boolean = false

    /**
     * Forwards every navigation call to the activity's displayer except displayCategory, which
     * refuses with false once the fragment is no longer added. Built on first use, so the activity
     * must be attached at that moment.
     */
    val displayer: Displayer by lazy {
        object : Displayer by _activity!!.displayer {
            override fun displayCategory(slug: String, facets: String?, title: String?): Boolean {
                if (!isAdded) return false
                _activity?.displayCategory(slug, facets, title)
                return true
            }
        }
    }

    companion object {

        private const val ARG_MODE = "mode"
        private const val ARG_TITLE = "title"

        private const val FACET_AGGREGATION_TYPE_PREFIX = "aggregationtype_"

        fun category(
            path: Category.Path,
            facets: String? = null,
            title: String? = null
        ): ProductSearchFragment {
            return create(Mode.CATEGORY(path, facets), title)
        }

        /**
         * The title parameter comes before facets here, unlike category and slug, so positional
         * callers must follow this order.
         */
        fun opeco(
            opeco: String,
            title: String? = null,
            facets: String? = null
        ): ProductSearchFragment {
            return create(Mode.OPECO(opeco, facets), title)
        }

        fun slug(category: String, facets: String? = null, title: String? = null): ProductSearchFragment {
            return create(Mode.SLUG(category, facets), title)
        }

        /**
         * Takes no title: TERM mode shows the quoted term as the toolbar title instead.
         */
        fun term(term: String, facets: String? = null): ProductSearchFragment {
            return create(Mode.TERM(term, facets))
        }

        /**
         * A newly constructed fragment has no arguments, so the elvis always builds a fresh bundle
         * holding the mode and the optional title.
         */
        fun create(mode: Mode, title: String? = null): ProductSearchFragment {
            return ProductSearchFragment().apply {
                arguments = arguments ?: Bundle().apply {
                    putParcelable(ARG_MODE, mode)
                    putString(ARG_TITLE, title)
                }
            }
        }

        /**
         * Parse facets strings to a list of Facet.Input
         * @param facetsStrings List of facets, each item formatted like:
         * "key1~value1|key1~value2|key2~value3|aggregationtype_key1~and"
         */
        private fun parseFacets(facetsStrings: List<String>): ArrayList<Facet.Input> {
            // Example: ["color~red|color~blue|aggregationtype_color~and|size"] splits on '|' into
            // four items; "size" has no '~' and is dropped, color collects [red, blue], and the
            // prefixed item sets color to AND. The result is one UrlParsed input for color with
            // both values and AND.
            val values: MutableMap<String, MutableList<String>> = HashMap()
            val types: MutableMap<String, AggregationType> = HashMap()
            return facetsStrings
                .map { segment -> segment.split("|") }
                .flatten()
                .map { item -> item.split("~") }
                .filter { it.size == 2 }
                .forEach { item ->
                    val key = item[0]
                    // Items with no '~' or with more than one are removed by the size filter
                    // above, so only exact key~value pairs reach here.
                    val value = item[1]
                    // The prefix test ignores case, but value keys are stored case-sensitively, so
                    // "Color" and "color" become two separate facets.
                    if (!key.lowercase().startsWith(FACET_AGGREGATION_TYPE_PREFIX)) {
                        values.getOrPut(key) { mutableListOf() }.add(value)
                    } else {
                        // The type key keeps its original case after the prefix, so it only pairs
                        // with a value key spelled the same way.
                        val typeKey = key.substring(FACET_AGGREGATION_TYPE_PREFIX.length)
                        // Only AND and OR, in any case, are accepted; any other type value leaves
                        // the facet without an aggregation type.
                        when (value.uppercase()) {
                            "AND" -> types[typeKey] = AggregationType.AND
                            "OR" -> types[typeKey] = AggregationType.OR
                            else -> {
                                // ignore (unknown)
                            }
                        }
                    }
                }
                .run {
                    // forEach returns Unit, so run ignores its receiver and builds the list from
                    // the values map filled above. A type entry whose key has no values yields no
                    // input, and the output order follows HashMap iteration.
                    values.map { entry ->
                        Facet.Input.UrlParsed.create(entry.key, entry.value, types[entry.key])
                    }
                        .let(::ArrayList)
                }
        }
    }

    /**
     * Parcelable data classes, so a mode survives in arguments and state, and applyMode detects a
     * mode change through data-class equality. CATEGORY, TERM and OPECO parse their facets string
     * when built; SLUG keeps the raw string for presenter.loadCategory.
     */
    sealed class Mode : Parcelable {
        @Parcelize
        data class CATEGORY(val path: Category.Path, val facets: List<Facet.Input>? = null) : Mode() {
            val category: Category.Parcelable
                get() = path.category

            constructor(path: Category.Path, facets: String? = null) : this(
                path, facets?.let { parseFacets(listOf(it)) }
            )
        }

        @Parcelize
        data class TERM(val term: String, val facets: List<Facet.Input>? = null) : Mode() {
            /**
             * Casting null to the list type selects the primary constructor, so TERM(term) with
             * one argument is not confused with the String? overload below.
             */
            constructor(term: String) : this(term, null as List<Facet.Input>?)
            constructor(term: String, facets: String? = null) : this(
                term, facets?.let { parseFacets(listOf(it)) }
            )
        }

        @Parcelize
        data class OPECO(val ref: String, val facets: List<Facet.Input>? = null) : Mode() {
            constructor(ref: String) : this(ref, null as List<Facet.Input>?)
            constructor(ref: String, facets: String? = null) : this(
                ref, facets?.let { parseFacets(listOf(it)) }
            )
        }

        @Parcelize
        data class SLUG(val slug: String, val facets: String? = null) : Mode()
    }

    override val layoutResId: Int = R.layout.vw_product_search

    /**
     * Valid only after onViewCreated has set searchMenuItem; any earlier call fails on the
     * uninitialized lateinit.
     */
    override val searchView: SearchView
        get() = searchMenuItem.actionView as SearchView

    override val lightStatusBarUnderlay: Boolean = false

    override fun createPresenter(): ProductSearchPresenterImpl = ProductSearchPresenterImpl(skope)

    /**
     * Order matters: the summary adapter and both product adapters must exist before applyMode,
     * because applyMode calls updateFiltersSummary and may call displayProducts directly without
     * waiting for the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAndSuggestFragment = SearchAndSuggestFragment.install(this, R.id.fr_container)

        viewToolbar.addBackButton()
        viewToolbar.menu.findItem(R.id.mi_search)!!.also {
            searchMenuItem = it
            // The toolbar search action is offered only while a category is shown.
            it.isVisible = mode is ProductSearchFragment.Mode.CATEGORY
        }

        prepareTextureView()
        viewSelectedFiltersRecyclerView.setHasFixedSize(false)
        viewSelectedFiltersRecyclerView.layoutManager = LinearLayoutManager(
            viewSelectedFiltersRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Receives the filter list left after the user removes a chip, stores it as the new user
        // inputs and restarts the first page with the current sort.
        filtersSummaryAdapter = FiltersSummaryAdapter(viewSelectedFiltersRecyclerView.context) {
            inputs = it.let(::ArrayList)
            showLoader(true)
            presenter.initSearch(search!!, getAllInputs(), sort)
        }
        viewSelectedFiltersRecyclerView.adapter = filtersSummaryAdapter

        initRecyclerView()

        viewAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onViewCreatedAppBarChanged(appBarLayout, offset)
        })


        // reload is true only when no products are held, so a view rebuilt over an existing result
        // redisplays it instead of searching again.
        applyMode(mode, products == null)

        viewButtonFilters.setOnIntervalClickListener {
            showFiltersDialog()
        }
        viewSortsContainer.setOnIntervalClickListener {
            showSortsBottomSheetDialog()
        }
        viewButtonLayoutType.setOnIntervalClickListener {
            searchAndSuggestFragment.hideSuggestBottomSheet()
            // The tracked label names the layout being switched to: "liste" when leaving grid
            // mode, "grille" otherwise.
            page?.let {
                val item = when {
                    inGridMode -> "liste" // tracks the layout being switched to
                    else       -> "grille"
                }
                tracking.trackAction(it, item)
            }
            setGridMode(inGridMode.not())
        }

        // The comparator controls belong to the activity layout, so they are looked up there
        // rather than in this fragment's view.
        _activity?.findViewById<TextView>(R.id.tvClearComparator)?.setOnClickListener {
            onComparatorClearClicked()
        }
        _activity?.findViewById<Button>(R.id.btnDisplayComparator)?.setOnClickListener {
            onComparatorDisplayClicked()
        }

        // Called with no offer and no checkbox; onResume makes the same call each time the screen
        // comes back.
        presenter.addProductToComparator(null, null)
    }

    private fun onComparatorClearClicked() {
        presenter.removeAllProductsComparator()
    }

    private fun onComparatorDisplayClicked() {
        // Passes false to showComparator before asking the activity to display the comparator
        // screen.
        _activity?.showComparator(false)
        _activity?.displayComparator()
    }

    private fun initRecyclerView() {

        // Both adapters get the same callbacks, so clicks, comparator toggles and paging behave
        // the same in grid and list layouts.
        linearAdapter = LinearProductsAdapter(
            whenComparatorIsClicked = ::onProductComparatorSelected,
            whenProductClicked = ::onProductClicked,
            whenAugmentedRealityInfosClicked = ::onAugmentedRealityClicked,
            whenMarketingInfosCliked = ::onMarketingInfoClicked,
            whenLoaderItemDisplayed = ::onLoaderItemDisplayed
        )
        gridAdapter = GridProductsAdapter(
            whenComparatorIsClicked = ::onProductComparatorSelected,
            whenProductClicked = ::onProductClicked,
            whenAugmentedRealityInfosClicked = ::onAugmentedRealityClicked,
            whenMarketingInfosCliked = ::onMarketingInfoClicked,
            whenLoaderItemDisplayed = ::onLoaderItemDisplayed
        )


        viewRecycler?.apply {
            val ctx = context

            setHasFixedSize(false)

            val divider = ResourcesCompat.getDrawable(resources, R.drawable.vw_item_decoration, null)
            // The divider decoration is added only when the drawable resolves; a null drawable
            // leaves the list without dividers.
            if (divider != null) StaggeredDividerItemDecoration(ctx).apply {
                setDrawable(divider)
            }.also {
                addItemDecoration(it)
            }

            // Applies the saved layout choice, which is false on first creation.
            setGridMode(inGridMode)
        }
    }

    /**
     * Reads the first visible position from the current layout manager before swapping it, so the
     * new layout opens at the same item; for example a list showing item 12 switches to a grid
     * scrolled to 12. With no layout manager yet, it starts at 0.
     */
    private fun setGridMode(inGridMode: Boolean) {
        viewRecycler ?: return

        // load state before changing adapter
        val position = viewRecycler.layoutManager?.let { layoutManager ->
            when (layoutManager) {
                is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is LinearLayoutManager        -> layoutManager.findFirstVisibleItemPosition()
                else                          -> 0
            }
        } ?: 0

        // Stored through the state delegate so the choice survives view recreation.
        this.inGridMode = inGridMode

        if (inGridMode) {
            viewRecycler.apply {
                // Checking the adapter avoids rebuilding the layout manager and losing scroll when
                // the requested layout is already active.
                if (adapter != gridAdapter) {
                    layoutManager = CustomStaggeredGridLayoutManager(2)
                    adapter = gridAdapter
                    scrollToPosition(position)
                }
            }
            // The button shows the icon of the other layout, the one a tap switches to.
            viewButtonLayoutType?.setImageResource(R.drawable.ic_picto_list_objets)
        } else {
            viewRecycler.apply {
                if (adapter != linearAdapter) {
                    layoutManager = CustomLinearLayoutManager(context)
                    adapter = linearAdapter
                    scrollToPosition(position)
                }
            }
            viewButtonLayoutType?.setImageResource(R.drawable.ic_picto_bloc_objets)
        }
    }

    /**
     * Does nothing until a first response has provided total and facets and a search mode is set.
     */
    private fun showFiltersDialog() {
        val total = total ?: return
        val facets = facets ?: return
        val inputs = inputs ?: emptyList()
        val search = search ?: return

        // Sub-categories are offered only in CATEGORY mode; other modes pass null.
        val category = (mode as? ProductSearchFragment.Mode.CATEGORY)?.category
        val categories = category?.children
        FiltersDialog(
            containerContext = requireContext(),
            initialTotal = total,
            fixedFacets = fixedFacets,
            initialFacets = facets,
            initialInputs = inputs,
            mode = search,
            sort = sort,
            subCategories = categories,
            subCategoryNavigationCallback = this@ProductSearchFragment::navigateToSubCategory,
            callback = { facets, result ->
                this@ProductSearchFragment.inputs = facets.let(::ArrayList)
                updateFiltersSummary()
                if (result != null) {
                    // The dialog already fetched results for the new filters, so they are shown
                    // directly; this.facets is not replaced because it is already set for this
                    // mode.
                    displayProducts(result.products, result.total, result.facets, result.sorts, sort)
                } else {
                    // Without a result from the dialog, the first page is searched again with the
                    // new inputs.
                    presenter.initSearch(search, getAllInputs(), this.sort)
                }
            }
        ).show()
    }

    private fun showSortsBottomSheetDialog() {
        if (sorts != null) {
            hideKeyboard()
            // Captured before collapsing, since the offset listener will change appBarExtended as
            // the bar collapses.
            val appbarExpanded = appBarExtended
            viewAppBar?.setExpanded(false, true)
            searchView.clearFocus()
            SortsBottomSheetDialog.show(requireContext(), sort, sorts!!) { applySort(it) }
                .setOnDismissListener {
                    if (appbarExpanded) {
                        viewAppBar?.setExpanded(true, true)
                    }
                }
        }
    }

    private fun updateFiltersSummary() {
        // Includes fixed facets, so mode-imposed filters also appear as chips; the strip is hidden
        // when the combined list is empty.
        val all = getAllInputs()

        viewSelectedFiltersRecyclerView.show(all.isNotEmpty())

        filtersSummaryAdapter.inputs = all
    }

    fun applyMode(mode: ProductSearchFragment.Mode, reload: Boolean = true) {
        // Equality of the data classes decides the change, so reapplying an identical mode keeps
        // the user's inputs and the current facets.
        val modeChanged = this.mode != mode
        this.mode = mode
        if (modeChanged) facets = null
        when (mode) {
            is ProductSearchFragment.Mode.SLUG     -> {
                viewToolbar.setTitle(R.string.default_products_list_title)
                showLoader(true)
                currentPage = null
                // Set so the loader row cannot trigger paging while the slug is being resolved.
                isLoading = true
                if (modeChanged) inputs = null
                fixedFacets = emptyList()
                updateFiltersSummary()
                fixedTitle?.let {
                    viewToolbar.title = it
                } ?: viewToolbar.setTitle(R.string.default_products_list_title)
                presenter.loadCategory(mode.slug, mode.facets)
            }

            is ProductSearchFragment.Mode.OPECO    -> {
                search = SearchMode.Opeco(mode.ref)
                currentPage = Page.OPECO(mode.ref)
                if (modeChanged) inputs = null
                fixedFacets = mode.facets ?: emptyList()
                fixedTitle?.let { viewToolbar.title = it } ?: viewToolbar.setTitle(R.string.default_products_list_title)
                // No category path here, so loadMileRixInfos gets a null slug.
                reloadForMode(reload, null)
            }

            is ProductSearchFragment.Mode.TERM     -> {
                search = SearchMode.Term(mode.term)
                currentPage = Page.SEARCH
                if (modeChanged) inputs = null
                fixedFacets = mode.facets ?: emptyList()
                // The term is shown in double quotes as the title, and any fixedTitle is ignored
                // in this mode.
                viewToolbar.title = "\"${mode.term}\""
                reloadForMode(reload, null)
            }

            is ProductSearchFragment.Mode.CATEGORY -> {
                search = SearchMode.Category(mode.category.path)
                currentPage = Page.CategoryPage(mode.path)
                if (modeChanged) inputs = null
                fixedFacets = mode.facets ?: emptyList()
                viewToolbar.title = fixedTitle ?: mode.category.label
                // Passes the path so MileRix infos are requested for the category's URL slug.
                reloadForMode(reload, mode.path)
            }
        }
    }

    private fun reloadForMode(reload: Boolean, path: Category.Path?) {
        updateFiltersSummary()
        val products = products
        val total = total
        // A new search runs when reload is asked or when any of products, total or facets is
        // missing; otherwise the held result is shown again and the screen view is tracked here.
        if (reload || products == null || total == null || facets == null) {
            showLoader(true)
            isLoading = true
            presenter.loadMileRixInfos(path?.category?.siteUrlPathSlug)
            presenter.initSearch(search!!, getAllInputs(), sort)
        } else {
            trackScreenView()
            displayProducts(products, total, facets!!, sorts!!, sort)
        }
    }

    /**
     * Returns at once when the sort is unchanged, which also skips the tracking and the label
     * update below.
     */
    fun applySort(sort: SortMode?, reload: Boolean = true) {
        if (this.sort == sort) return

        // The tracked action is "trier_par_" followed by the sort title.
        page?.let { page ->
            tracking.trackAction(page, "trier_par_${sort?.title}")
        }
        this.sort = sort

        viewSortsLiteral.run {
            val title = sort?.title
            if (title.isNullOrBlank()) {
                text = null
                visibility = View.GONE
            } else {
                text = title
                visibility = View.VISIBLE
            }
        }

        // With reload false, as from displayProducts, no search runs once products and total are
        // held; this only refreshes the label.
        if (reload || products == null || total == null) {
            search?.let { search ->
                showLoader(true)
                presenter.initSearch(search, getAllInputs(), sort)
            }
        }

    }

    /**
     * Shows the 404 texts with no retry button, and also stops loading so paging is not left
     * blocked.
     */
    fun displayErrorWithAlternateContent() {
        viewErrorView.run {
            isLoading = false
            showLoader(false)
            searchView.clearFocus()
            setMainTextView(R.string.error_404_title)
            setSecTextView(R.string.error_404_sub)
            hideButton()
            show(true)
        }
    }

    override fun displayProductScan() {
        activity?.let { ScanBarcodeActivity.startActivityWithPermissions(it) }
    }

    /**
     * Requests the next page using the count already loaded as offset; for example with 20
     * products shown it calls loadMoreContent(search, 20, …).
     */
    internal fun onLoaderItemDisplayed() {
        if (!isLoading) {
            val products = products ?: return
            val search = search ?: return
            isLoading = true
            presenter.loadMoreContent(search, products.size, getAllInputs(), sort)
        }
    }

    override fun appendProducts(products: List<ProductSummary>, startIndex: Int, total: Int) {
        // Reset before the isAdded check, so a response arriving after detach still unblocks
        // paging.
        isLoading = false
        if (!isAdded) return

        viewErrorView.show(false)
        showLoader(false)

        currentPage?.let { tracking.trackProductsShown(it, products) }

        // Appends to the held list so the next page offset counts every item shown so far.
        this.products = (this.products ?: emptyList()) + products
        this.total = total

        gridAdapter.append(products, total)
        linearAdapter.append(products, total)
    }

    /**
     * Replaces the whole result and resets both adapters. It runs both for fresh presenter results
     * and for redisplays from reloadForMode, useMileRixInfos and the filters dialog.
     */
    override fun displayProducts(
        products: List<ProductSummary>,
        total: Int,
        facets: List<Facet>,
        sorts: List<SortMode>,
        sort: SortMode?
    ) {
        isLoading = false
        if (!isAdded) return

        viewErrorView.show(false)
        showLoader(false)

        this.products = products
        this.total = total

        // Facets are taken only from the first response shown for the current mode and are not
        // replaced by later responses for it. Sorts
        // are replaced on every response.
        if (this.facets == null) {
            this.facets = facets.let(::ArrayList)
        }
        this.sorts = sorts.let(::ArrayList)


        currentPage?.let { tracking.trackProductsShown(it, products) }

        when (val mode = mode){
            is ProductSearchFragment.Mode.TERM -> tracking.trackProductsResult(AnalyticsCategory.PRODUCTS, mode.term, total)
            else -> Unit
        }

        // The empty view shows when total is zero or negative or the page is empty, and its
        // visibility then enables or disables the sort and layout buttons.
        viewProductCountTextView.show(total <= 0 || products.isEmpty())
        // Uses the facets of this response, not the stored ones, so filters are disabled when this
        // response carries none.
        viewButtonFilters.isEnabled = facets.isNotEmpty()
        viewSortsContainer.isEnabled = !viewProductCountTextView.isVisible && sorts.isNotEmpty()
        // Brings the sort label in line with the sort from the response without starting another
        // search.
        applySort(sort, false)
        viewButtonLayoutType.isEnabled = !viewProductCountTextView.isVisible

        gridAdapter.init(
            augmentedRealityInfos = augmentedRealityInfos,
            marketingInfos = marketingInfos,
            products = products,
            total = total
        )
        linearAdapter.init(
            augmentedRealityInfos = augmentedRealityInfos,
            marketingInfos = marketingInfos,
            products = products,
            total = total
        )
        // A new result set always starts at the top, whatever the previous scroll position was.
        viewRecycler!!.scrollToPosition(0)
    }

    /**
     * Stores the infos and, when products are already shown, redisplays them so both adapters
     * include the MileRix items. If products arrive later, the next displayProducts uses the
     * stored infos, so the order of the two responses does not matter.
     */
    override fun useMileRixInfos(
        slug: String,
        augmentedRealityInfos: ARMileRix?,
        marketingInfos: MarketingMileRixObject?
    ) {
        this.augmentedRealityInfos = augmentedRealityInfos
        this.marketingInfos = marketingInfos
        products?.let { products ->
            displayProducts(
                products = products,
                total = total!!,
                facets = facets!!,
                sorts = sorts!!,
                sort = sort
            )
        }
    }

    override fun displayProductsComparator(products: List<ProductComparison>?) {
        // The list update goes through runOnUiThread, while showComparator is called directly
        // afterwards.
        runOnUiThread {
            _activity?.updateComparator(products)
        }

        _activity?.showComparator()
    }

    /**
     * Shows the message in the comparator title in the error color and unchecks the product's
     * checkbox without animation, so the card reflects the rejected toggle.
     */
    private fun showComparatorError(textError: Int, checkBox: CheckBox?) {
        _activity?.findViewById<TextView>(R.id.tvTitleComparator)?.text = getString(textError)
        _activity?.findViewById<TextView>(R.id.tvTitleComparator)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.error
            )
        )
        _activity?.findViewById<TextView>(R.id.tvTitleComparator)?.visibility = View.VISIBLE
        checkBox?.setCheckedInstantly(false)
        _activity?.displayContentComparator()
    }


    override fun displayErrorProductsComparator(checkBox: CheckBox?) {
        runOnUiThread { showComparatorError(R.string.products_comparator_max_category_title, checkBox) }
        _activity?.showComparator()

    }

    override fun displayErrorMaxProductsComparator(checkBox: CheckBox?) {
        runOnUiThread { showComparatorError(R.string.products_comparator_max_reached_title, checkBox) }
        _activity?.showComparator()
    }

    override fun displayErrorProductsNotComparable(checkBox: CheckBox?) {
        runOnUiThread { showComparatorError(R.string.products_comparator_error_not_comparable_title, checkBox) }
        _activity?.showComparator()

    }

    /**
     * For term searches the click index is 1-based and the result count is -1 while the total is
     * unknown. Locked products are tracked but not opened.
     */
    internal fun onProductClicked(product: ProductSummary, index: Int) {
        when (val mode = mode) {
            is ProductSearchFragment.Mode.TERM -> tracking.trackProductClick(
                category = AnalyticsCategory.PRODUCTS,
                searchTerm = mode.term,
                searchResults = total ?: -1,
                clickIndex = index + 1
            )
            else -> Unit
        }

        if (!product.isLocked) {
            _activity?.displayProduct(product.id)
        }
    }

    fun onProductComparatorSelected(
        product: ProductSummary,
        checked: Boolean,
        checkBox: CheckBox
    ) {
        if (checked) {
            // Hides any earlier comparator error title before trying to add the product.
            runOnUiThread {
                _activity?.findViewById<TextView>(R.id.tvTitleComparator)?.visibility = View.GONE
            }
            // The comparator works with the product's lead offer id, not the product id.
            presenter.addProductToComparator(product.leadOffer.offerId, checkBox)
        } else {
            presenter.removeProductToComparator(product.leadOffer.offerId, checkBox)
        }
    }

    /**
     * A null product clears the card. Otherwise the card gets a remove action that removes the
     * offer from the presenter without a checkbox and empties the card.
     */
    fun updateCardComparator(product: ProductSummary?, card: ComparatorProductCard?) {
        if (product == null) {
            card?.removeProduct()
        } else if (card != null) {
            card.setProduct(product) {
                presenter.removeProductToComparator(product.leadOffer.offerId, null)
                card.removeProduct()
            }
        }
    }

    internal fun navigateToSubCategory(category: Category.Parcelable) {
        // This local displayer falls back to the sub-category's label when the redirection gives
        // no title.
        val displayer = object: Displayer by _activity!!.displayer {
            override fun displayCategory(slug: String, facets: String?, title: String?): Boolean {
                if (!isAdded) return false
                _activity?.displayCategory(slug, facets, title ?: category.label)
                return true
            }
        }
        var handled = false
        val uri = category.redirectionUri
        // A sub-category with a redirection URI is sent through deep-link handling first; only
        // when that fails or there is no URI is the sub-category opened in this list.
        if (uri != null) {
            handled = deepLinkManager.handleDeepLink(uri, displayer, category.label)
            if (!handled) {
                Timber.e("cannot redirect to '$uri'")
            }
        }
        if (!handled) {
            navigateToSubCategoryOpen(category)
        }
    }

    private fun navigateToSubCategoryOpen(category: Category.Parcelable) {
        (mode as? ProductSearchFragment.Mode.CATEGORY)?.let {
            // The new path keeps the current one but points at the chosen child one level deeper;
            // for example level 2 becomes 3. Outside CATEGORY mode nothing happens.
            val path = it.path.copy(
                category = category,
                level = it.path.level + 1
            )
            _activity?.displayCategory(path)
        }
    }

    internal fun onMarketingInfoClicked(marketingInfos: MarketingMileRixObject) {
        val uri = Uri.parse(marketingInfos.url)
        // When the marketing link cannot be handled, the error view without retry is shown
        // instead.
        if (!deepLinkManager.handleDeepLink(uri, displayer, marketingInfos.title)) {
            displayErrorWithAlternateContent()
        }
    }

    internal fun onAugmentedRealityClicked(augmentedRealityInfos: ARMileRix) {
        // Augmented reality starts only for category searches; other search modes ignore the
        // click.
        val category = (search as? SearchMode.Category)?.category ?: return
        page?.also {
            tracking.trackAction(it, "realite_augmentee")
        }
        // The loader is shown while the activity starts the AR screen; onStop hides it again.
        viewLoader.show(true)
        _activity?.startAr(category)
    }

    override fun displayErrorLoadingCategory(slug: String, facets: String?) {
        viewErrorView.run {
            isLoading = false
            showLoader(false)
            searchView.clearFocus()
            setMainTextView(R.string.error_404_title)
            setSecTextView(R.string.error_404_sub)
            setBtnLabel(R.string.understood)
            // The retry button gets a listener only when a search mode is already set; the retry
            // reloads the same slug and facets.
            search?.let {
                setOnButtonClickListener {
                    show(false)
                    presenter.loadCategory(slug, facets)
                }
            }
            showButton()
            show(true)
        }
    }

    override fun displayErrorSearchingProducts() {
        viewErrorView.run {
            isLoading = false
            showLoader(false)
            searchView.clearFocus()
            setMainTextView(R.string.error_404_title)
            setSecTextView(R.string.error_404_sub)
            setBtnLabel(R.string.understood)
            search?.let { search ->
                setOnButtonClickListener {
                    show(false)
                    // The retry reads inputs and sort when tapped, so it uses the filters current
                    // at that time.
                    presenter.initSearch(search, getAllInputs(), sort)
                }
            }
            showButton()
            show(true)
        }
    }

    override fun displayErrorLoadingMoreContent() {
        viewErrorView.run {
            isLoading = false
            showLoader(false)
            searchView.clearFocus()
            setMainTextView(R.string.error_404_title)
            setSecTextView(R.string.error_404_sub)
            setBtnLabel(R.string.understood)
            search?.let {
                setOnButtonClickListener {
                    show(false)
                    // isLoading was set false above, so going through onLoaderItemDisplayed
                    // requests the missing page again from the current product count.
                    onLoaderItemDisplayed()
                }
            }
            showButton()
            show(true)
        }
    }

    private fun onViewCreatedAppBarChanged(appBarLayout: AppBarLayout, offset: Int) {
        // An offset of 0 means the bar is fully expanded; any other offset counts as collapsed and
        // pauses the video.
        val isExpanded = offset == 0
        appBarExtended = isExpanded
        if (isExpanded) {
            if (videoInitialized && (mediaPlayer == null || !mediaPlayer!!.isPlaying)) mediaPlayer?.start()
        } else if (videoInitialized && mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
        }
    }

    override fun searchForProduct(query: String) {
        searchView.clearFocus()
        // Building a TERM mode gives a mode change, so user inputs and facets are reset and a new
        // search runs.
        applyMode(ProductSearchFragment.Mode.TERM(query))
    }

    override fun showLoader(show: Boolean) {
        viewLoader?.show(show)
    }

    fun showOrDismissBottomBar() {
        if (searchAndSuggestFragment.isBottomSheetVisible()) {
            _activity?.dismissBottomBar()
        } else {
            _activity?.showBottomBar()
        }
    }

    /**
     * While suggestions are visible the app bar is held collapsed; hiding them unlocks it and
     * closes the search action before the bottom bar is updated.
     */
    override fun whenSearchAndSuggestBottomSheetVisibilityChanged(visible: Boolean) {
        if (visible) {
            lockAppBarCollapsed()
        } else {
            unlockAppBarExpanded()
            searchMenuItem.collapseActionView()
        }
        showOrDismissBottomBar()
    }

    override fun onDetach() {
        // A fragment that ended with no products asks the activity to purge it.
        if (products == null || products!!.isEmpty()) _activity?.purge(this)
        super.onDetach()
    }

    override val page: Page?
        get() = currentPage

    override fun trackScreenView() {
        // SLUG mode has no page, so it tracks nothing; the other modes report whether the mode
        // carries its own facets.
        val page = page ?: return
        when (val mode = mode){
            is ProductSearchFragment.Mode.CATEGORY -> tracking.trackPageViewed(page,  !mode.facets.isNullOrEmpty())
            is ProductSearchFragment.Mode.OPECO -> tracking.trackPageViewed(page,  !mode.facets.isNullOrEmpty())
            is ProductSearchFragment.Mode.TERM -> tracking.trackPageViewed(page, !mode.facets.isNullOrEmpty())
            else -> Unit
        }
    }

    override fun displayAlternateContent(uri: Uri) {
        if (!isAdded) return
        deepLinkManager.handleDeepLink(uri, displayer)
    }

    /**
     * Tries the category's redirection URI as a deep link first and falls back to showing the
     * category in this list in CATEGORY mode.
     */
    override fun displayCategory(path: Category.Path, facets: String?) {
        var handled = false
        val uri = path.category.redirectionUri
        if (uri != null) {
            handled = deepLinkManager.handleDeepLink(uri, displayer, path.category.label)
            if (!handled) {
                Timber.e("cannot redirect to '$uri'")
            }
        }
        if (!handled) {
            applyMode(ProductSearchFragment.Mode.CATEGORY(path, facets))
        }
    }

    override fun display(error: UiError) {
        super.display(error)
    }

    override fun onStop() {
        super.onStop()
        showLoader(false)
    }

    override fun onDestroyView() {
        // The player is released with the view because its surface belongs to the texture view
        // being destroyed.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back closes the suggestion sheet when it is open and consumes the press; otherwise it is
        // left to the caller.
        return if(searchAndSuggestFragment.isBottomSheetVisible()){
            searchAndSuggestFragment.hideSuggestBottomSheet()
            true
        }else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Copies the current video frame into the app bar background so a still image stays
            // there while playback is paused. Errors from a texture view already being disposed
            // are only logged.
            if (viewMediaLayer?.isVisible == true && isTextureViewPrepared) {
                viewAppBar.background = BitmapDrawable(AppContextHolder.context.resources, viewMediaLayer.bitmap)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "error, media layer disposed")
        }
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.addProductToComparator(null, null)
    }

    // Video configuration
    private fun prepareTextureView() {
        // Playback can only begin once the texture has a surface, so the cinemagraph is started
        // from this callback, and only in CATEGORY mode when the category has a cinemagraph URL.
        viewMediaLayer.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

                (mode as? ProductSearchFragment.Mode.CATEGORY)?.category?.cinemagraph?.let { cinemagraphUrl ->
                    startCinemagraph(cinemagraphUrl, Surface(surface))
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Resets the player when the surface goes away. Returning true lets the TextureView
            // release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mediaPlayer?.reset()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * Releases any earlier player before building a new one that loops the URL on the given
     * surface. Preparation is asynchronous and any failure is only logged, leaving the placeholder
     * image visible.
     */
    fun startCinemagraph(cinemagraphUrl: String, surface: Surface) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            val context = AppContextHolder.context
            mediaPlayer!!.setDataSource(context, Uri.parse(cinemagraphUrl))
            mediaPlayer!!.setSurface(surface)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.prepareAsync()
            // Once prepared, it sizes the texture view, fades out the placeholder image over 1000
            // ms and starts looping; only then are the prepared and initialized flags set.
            mediaPlayer!!.setOnPreparedListener { mp ->
                scaleVideo()
                mediaPlayer?.isLooping = true
                mediaPlayer?.setScreenOnWhilePlaying(false)
                viewMediaImage?.animate()?.alpha(0f)?.setDuration(1000)?.start()
                isTextureViewPrepared = true
                mediaPlayer?.start()
                videoInitialized = true
            }
        } catch (e: Throwable) {
            Timber.e(e, "Error with Media Player")
        }
    }

    /**
     * Stretches the texture view to the screen width and the app bar height; for example a
     * 1080-pixel-wide screen with a 600-pixel app bar gives a 1080 by 600 view.
     */
    private fun scaleVideo() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val params = viewMediaLayer?.layoutParams as FrameLayout.LayoutParams?
        params?.width = screenWidth

        //setting the height of textureView
        viewAppBar?.height?.let {
            params?.height = it
        }
        viewMediaLayer?.layoutParams = params
        // Starts playback if it is not already running after the resize.
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) mediaPlayer!!.start()
    }

    class CustomLinearLayoutManager(context: Context): LinearLayoutManager(context){
        /**
         * Returning false turns off predictive item animations for the list layout.
         */
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    class CustomStaggeredGridLayoutManager(
        spanCount: Int,
        orientation: Int = StaggeredGridLayoutManager.VERTICAL
    ): StaggeredGridLayoutManager(spanCount, orientation){
        /**
         * Returning false turns off predictive item animations for the two-column grid used in
         * grid mode.
         */
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

}
