package com.elsavia.catalog.ui.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.show
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.catalog.ui.HeadlessMvpFragment
import com.elsavia.catalog.ui.getParent
import com.elsavia.catalog.ui.store.suggest.StoresAutocompleteAdapter
import com.elsavia.catalog.ui.views.search.BlgSearchView
import com.elsavia.catalog.ui.views.setOnQueryTextListenerWithThrottle
import com.elsavia.catalog.ui.views.shimmerrecyclerview.ShimmerRecyclerView
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

/**
 * Usage : parent implements [SearchAndSuggestFragment.Container]
 *
 * - Call [SearchAndSuggestFragment.install] to get the instance of this fragment
 * - Implement [Container.displayProductScan] to show the product scanner
 * - Call [hideSuggestBottomSheet] when you want to hide the fake sbottomheet
 * - Call [displaySuggestBottomSheet] when you want to display the bottomheet
 */
class SearchAndSuggestFragment : HeadlessMvpFragment<SearchAndSuggestView, SearchAndSuggestPresenter>(), SearchAndSuggestView {

    companion object {
        fun <T> install(parent: T, @IdRes id: Int): SearchAndSuggestFragment
            where T : Fragment, T : SearchAndSuggestFragment.Container {
            // Reuses a SearchAndSuggestFragment already in the parent's child manager, so calling
            // install again, for example after the parent is recreated, does not add a second one.
            val fragments = parent.childFragmentManager.fragments.filterIsInstance<SearchAndSuggestFragment>()
            return fragments.firstOrNull() ?: SearchAndSuggestFragment().also {
                parent.childFragmentManager.beginTransaction().add(id, it).commit()
            }
        }
    }


    interface Container {
        /** called when user pressed enter. Callback should display the search results */
        fun searchForProduct(query: String)

        /** get tracking page */
        val page: Page?

        fun displayProductScan()

        /**
         * Returning null makes this fragment use the search view from its own layout.
         */
        fun getSearchView(): SearchView? = null

        fun whenSearchAndSuggestBottomSheetVisibilityChanged(visible: Boolean) {}

        /**
         * Only a container of this type gets the stores adapter; for any other container, the
         * store mode has no adapter to show.
         */
        interface WithStores : Container {
            fun displayStores(place: PlacesSuggestion)
        }
    }

    private var container: Container? = null
    private var search_view: SearchView? = null
    private var sheet: View? = null
    private var recycler: ShimmerRecyclerView? = null
    private var loader_view: View? = null
    private var empty_view: View? = null

    private var suggests: List<String>? = null
    private var places: List<PlacesSuggestion>? = null

    private var isBottomSheetVisible = false

    private var animationDuration: Long = 0

    private var productsSuggestionsAdapter: SearchAndSuggestAdapter? = null
    private var storesAutocompleteAdapter: StoresAutocompleteAdapter? = null

    private var searchForProduct = true
    private var searchForStore = false

    /**
     * Tab 0 selects product mode and tab 1 selects store mode; any other index keeps the current
     * mode. The current text is then re-run so the list matches the new mode.
     */
    private fun selectTab(index: Int) {
        empty_view?.show(false)
        recycler?.show(true)
        when (index) {
            0 -> {
                searchForProduct = true
                searchForStore = false
            }
            1 -> {
                searchForProduct = false
                searchForStore = true
            }
        }

        suggest(search_view?.query.toString())
    }

    private val onQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting only searches in product mode and ignores blank text. It returns true in
            // every case so SearchView never runs its default submit action.
            if (searchForProduct) {
                query
                    ?.takeIf { it.isNotBlank() }
                    ?.let { term ->
                        presenter.save(term)
                        container?.searchForProduct(term)
                    }
            }
            return true
        }

        override fun onQueryTextChange(query: String?): Boolean {
            suggest(query)
            return true
        }
    }

    override fun onAppNeedsToBeUpdated() {
        super.onAppNeedsToBeUpdated()
    }

    fun displaySuggestBottomSheet() {
        container?.page?.let { tracking.trackAction(page = it, step = "acces_recherche") }
        suggest(search_view?.query.toString())
        showBottomSheet()

        container?.whenSearchAndSuggestBottomSheetVisibilityChanged(true)
    }

    fun hideSuggestBottomSheet() {
        // Clearing focus also fires the focus listener set in onViewCreated, which calls this
        // method again. By then there is no focus to clear, so it goes no deeper, but the
        // container may be told twice.
        search_view?.clearFocus()
        dismissBottomSheet()

        container?.whenSearchAndSuggestBottomSheetVisibilityChanged(false)
    }

    fun isBottomSheetVisible(): Boolean {
        return isBottomSheetVisible
    }

    private fun displayProductScan() {
        hideSuggestBottomSheet()

        container?.page?.let {
            tracking.trackAction(page = it, step = "acces_scan")
        }

        container?.displayProductScan()
    }

    override fun onError(title: Int, desc: Int) {}

    override fun onError(title: String, desc: String) {}

    override fun onSilentError(desc: String) {
        super.onSilentError(desc)
    }

    override fun onNoInternet() {
        super.onNoInternet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        container = getParent(Container::class)
        Timber.i("onAttach : ${container?.javaClass?.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createPresenter(): SearchAndSuggestPresenterImpl {
        return SearchAndSuggestPresenterImpl(this.skope)
    }

    override fun onDetach() {
        container = null

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated : ${container?.javaClass?.simpleName}")
        empty_view = view.findViewById(2131363333)
        loader_view = view.findViewById(2131363332)
        sheet = view.findViewById(2131363331)

        // Fails fast if no parent implements Container. This local non-null copy is what the
        // lambdas below capture.
        val container = container ?: throw IllegalStateException("must have a Container")

        // The sheet starts hidden with no animation. Its height may still be 0 here, so the layout
        // listener below moves it down once it is measured.
        dismissBottomSheet(false)

        recycler = view.findViewById<ShimmerRecyclerView>(ViewIds.suggestRecycler).apply {
            hideShimmerAdapter()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        // A search view supplied by the container wins over the one in this layout.
        search_view = (container.getSearchView() ?: view.findViewById<BlgSearchView?>(ViewIds.suggestSearchView))?.apply {
            if (this is BlgSearchView) {
                setSecondaryButtonClickListener {
                    displayProductScan()
                }
            }
            setOnQueryTextListenerWithThrottle(onQueryListener)
            // Focus drives the sheet: gaining focus opens it, losing focus closes it.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    displaySuggestBottomSheet()
                } else {
                    hideSuggestBottomSheet()
                }
            }
        }

        sheet?.let { sheet ->
            sheet.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs on every layout and keeps a hidden sheet exactly its own height below
                    // its resting place, so a later slide-up starts off screen.
                    if (!isBottomSheetVisible() && sheet.visibility != View.VISIBLE) {
                        sheet.translationY = sheet.height.toFloat()
                    }
                }
            })
        }

        productsSuggestionsAdapter = SearchAndSuggestAdapter(
            onLastSearchClicked = { term ->
                search_view?.let { searchView ->
                    searchView.setOnQueryTextListener(null)
                    searchView.setQuery(term, false)
                    searchView.setOnQueryTextListenerWithThrottle(onQueryListener)
                }
                hideSuggestBottomSheet()
                presenter.save(term)
                container.searchForProduct(term)
            },
            onScanAccessClicked = { displayProductScan() },
            onHistoryCleanClicked = { askBeforeCleaningHistory() }
        )

        // The smart cast to WithStores is what allows displayStores to be called below.
        if (container is Container.WithStores) {
            storesAutocompleteAdapter = StoresAutocompleteAdapter { place ->
                search_view?.let { searchView ->
                    searchView.setOnQueryTextListener(null)
                    searchView.setQuery(place.name, false)
                    searchView.setOnQueryTextListenerWithThrottle(onQueryListener)
                }
                hideSuggestBottomSheet()
                container.displayStores(place)
            }
        }

        (view.findViewById<TabLayout?>(ViewIds.suggestTabs))?.let { tabLayout ->
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tapping the current tab again refreshes the list.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    selectTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 1) {
                        container.page?.let {
                            tracking.trackAction(page = it, step = "magasins")
                        }
                    }
                    selectTab(tab.position)
                }
            })
        }
    }

    private fun askBeforeCleaningHistory() {
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setMessage(R.string.history_delete_confirm)
                setPositiveButton(android.R.string.yes) { _, _ ->
                    presenter.clearSearchHistory()
                }
                setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            builder.show()
        }
    }

    override fun displayErrorWhenLoadingSearchHistory(error: Throwable) {
        Timber.e(error, "error with search history")
        // A history error falls back to the empty-history layout.
        displaySearchHistory(emptyList())
    }

    override fun displayErrorWhenLoadingSuggest(query: String, error: Throwable) {
        Timber.e(error, "error getting suggestions for '$query'")
        // A suggestion error shows the same list as "no suggestions".
        displaySearchSuggestions(query, emptyList())
    }

    override fun displaySearchSuggestions(query: String, suggests: List<String>?) {
        this.suggests = suggests
        this.empty_view?.show(false)

        // No suggestions gives [scan header, empty item]. ["tv", "tablet"] gives [scan header,
        // term "tv", term "tablet"].
        if (suggests == null || suggests.isEmpty()) {
            productsSuggestionsAdapter?.setItems(listOf(
                SearchSuggestScanHeaderItem,
                SearchSuggestEmptyItem
            ))
        } else {
            productsSuggestionsAdapter?.setItems(
                listOf(
                    SearchSuggestScanHeaderItem
                ) +
                        suggests.map {
                            SearchSuggestTermItem(it)
                        })
        }
    }

    override fun displayPlacesSuggestions(query: String, places: List<PlacesSuggestion>) {
        this.places = places
        // The empty view is shown only in store mode, when no place matched.
        this.empty_view?.show(places.isEmpty())
        this.storesAutocompleteAdapter?.set(
            query = query,
            places = places
        )
    }

    override fun clearPlacesSuggestions() {
        this.places = null
        this.storesAutocompleteAdapter?.clear()
    }

    override fun displaySearchHistory(history: List<String>?) {
        this.suggests = history
        this.empty_view?.show(false)

        // Empty history shows only the scan header, with no history header.
        if (history.isNullOrEmpty()) {
            productsSuggestionsAdapter?.setItems(listOf(SearchSuggestScanHeaderItem))
        } else {
            productsSuggestionsAdapter?.setItems(
                listOf(
                    SearchSuggestScanHeaderItem,
                    SearchSuggestHistoryHeaderItem
                ) +
                        history.map {
                            SearchSuggestTermItem(it)
                        })
        }
    }

    private fun dismissBottomSheet(anim: Boolean = true) {
        // The flag changes before the animation starts, so isBottomSheetVisible and the layout
        // listener see the target state at once.
        isBottomSheetVisible = false
        sheet?.let { sheet ->
            if (!anim) {
                sheet.translationY = sheet.height.toFloat()
                sheet.visibility = View.INVISIBLE
            } else {
                // The sheet becomes INVISIBLE only after sliding out, so the slide stays visible.
                sheet.animate().translationY(sheet.height.toFloat()).setDuration(animationDuration).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        sheet.visibility = View.INVISIBLE
                    }
                })
            }
        }
    }

    private fun showBottomSheet() {
        isBottomSheetVisible = true
        sheet?.let { sheet ->
            sheet.visibility = View.VISIBLE
            sheet.animate().translationY(0f).setDuration(animationDuration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    sheet.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun showErrorDialog(title: Int, desc: Int) {
        super.showErrorDialog(title, desc)
    }

    override fun showLoader(show: Boolean) {
        loader_view.show(show)
    }

    /**
     * Does nothing until onViewCreated has set the recycler. Null or blank text loads the last
     * searches in product mode, or clears the places in store mode.
     */
    fun suggest(query: String?) {
        Timber.d("text to search:$query")

        val recycler = recycler ?: return

        val trimmed = query
            ?.takeIf { it.isNotBlank() }

        if (searchForProduct) {
            if (recycler.adapter != productsSuggestionsAdapter) {
                // Switching adapters also installs a new layout manager, which starts at the top
                // of the list.
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.adapter = productsSuggestionsAdapter
            }

            if (trimmed != null) {
                presenter.suggest(trimmed)
            } else {
                presenter.fetchLastSearchs()
            }
        } else {
            if (recycler.adapter != storesAutocompleteAdapter) {
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.adapter = storesAutocompleteAdapter
            }

            if (trimmed != null) {
                presenter.fetchPlaces(trimmed)
            } else {
                clearPlacesSuggestions()
            }
        }
    }
}
