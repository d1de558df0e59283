package com.elsavia.catalog.ui.catalog

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setInvisible
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.models.catalog.Segment
import com.elsavia.catalog.ui.debug.DebugActivity
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.intState
import com.elsavia.catalog.ui.scan.ScanBarcodeActivity
import com.elsavia.catalog.ui.search.SearchAndSuggestFragment
import com.elsavia.catalog.ui.views.ChatButtonView
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.bar.disappearWhenAppBarScrolls
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import timber.log.Timber
import java.util.UUID

class CatalogFragment : BaseMainFragment<CatalogView, CatalogPresenter>(), CatalogView, SearchAndSuggestFragment.Container {

    /**
     * Layout inflated by the base fragment; it must hold every view id looked up below.
     */
    override val layoutResId = R.layout.fragment_catalog
    /**
     * Each fragment instance gets a fresh rule id.
     */
    override val chatRuleId: UUID = chatManager.newRuleId()

    /**
     * Kept as saved state so the chosen segment tab survives recreation.
     */
    private var selectedTabIndex by intState("selectedTabIndex", 0)

    val catalogRepo by lazy { skope.get<CatalogRepo>() }

    companion object {
        fun create(): CatalogFragment {
            return CatalogFragment()
        }
    }

    /**
     * Toolbar backgrounds cycle through this list by tab index.
     */
    val colors = listOf(R.drawable.backg_univers_bricol, R.drawable.backg_univers_jardin)
    override val lightStatusBarUnderlay: Boolean
        get() = false

    override val page: Page.CategoryPage = Page.CategoryPage()

    private fun changeToolBarBackground(@DrawableRes image: Int, anim: Boolean) {
        if (anim) {
            // The app bar fades out, swaps background, then fades back in.
            val anim1 = AnimationUtils.loadAnimation(_activity, R.anim.hide);
            val anim2 = AnimationUtils.loadAnimation(_activity, R.anim.show);

            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).startAnimation(anim1);
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setBackgroundResource(image)
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).startAnimation(anim2);

        } else {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setBackgroundResource(image)
        }
    }

    override fun createPresenter(): CatalogPresenterImpl {
        return CatalogPresenterImpl(skope)
    }

    private lateinit var searchAndSuggestFragment: SearchAndSuggestFragment

    private var isTabSelectEnabled = false
    private var segments: List<Segment>? = null


    private lateinit var adapter: UniversesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before anything else so back presses and visibility callbacks can reach the
        // sheet.
        searchAndSuggestFragment = SearchAndSuggestFragment.install(this, R.id.bottomSheetLayout)
        requireView().findViewById<Toolbar>(R.id.toolBar).disappearWhenAppBarScrolls()

        setHasOptionsMenu(true)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = UniversesAdapter { universe, category ->
            Timber.i("category clicked : $category")
            // Without a displayer the deep link is skipped and only the slug lookup runs.
            getDisplayer()?.let {
                category.redirectionUri?.let { redirectionUrl ->
                    Timber.i("category redirection : $redirectionUrl")
                    // Stop here only when the deep link was handled; otherwise fall back to the slug lookup
                    if (deepLinkManager.handleDeepLink(redirectionUrl, it, category.label)) {
                        return@UniversesAdapter
                    }
                }
            }
            // Nothing happens when the category has neither a handled link nor a slug.
            category.siteUrlPathSlug?.let { slug ->
                labor("findCategoryPath") {
                    execute {
                        catalogRepo.findCategoryPath(slug)?.let { categoryPath ->
                            _activity?.displayCategory(categoryPath)
                        }
                    }
                }
            }
        }.also {
            this.adapter = it
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Re-selecting the tab that is already shown still runs selectTab, so the list
                // scrolls back to the top.
                if (isTabSelectEnabled) {
                    selectTab(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // While tabs are rebuilt the flag is false, so the automatic selection of the
                // first added tab is ignored.
                if (isTabSelectEnabled) {
                    selectTab(tab.position)
                }
            }
        })

        // Segments outlive the view, so a recreated view redraws them without loading again.
        segments?.let {
            displayCatalog(it)
        } ?: run {
            loadCatalog()
        }

    }

    fun loadCatalog() {
        // Tabs stay hidden until the catalog arrives.
        clearTabs(false)
        presenter.loadCatalog()
    }

    override fun showLoader(show: Boolean) {
        adapter.setDisplayingPlaceholders(show)
    }

    private fun selectTab(index: Int) {
        // Picking the tab already shown keeps the background still and smooth-scrolls up; any
        // other tab swaps the background with animation and jumps to the top.
        val maintainPosition = index == selectedTabIndex
        selectedTabIndex = index
        // Only called after displayCatalog has set segments.
        val universes = segments!![index].universes
        adapter.setItems(universes)
        // With two backgrounds, index 3 gives 3 % 2 = 1, the second drawable.
        changeToolBarBackground(colors[index % colors.size], !maintainPosition)
        // Scrolling is skipped while the fragment is not started.
        if (maintainPosition && isStarted()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        } else if (isStarted()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    private fun getDisplayer(): Displayer? {
        return _activity?.displayer
    }

    /**
     * Defaults to visible; pass false to hide the empty strip while loading or on error.
     */
    fun clearTabs(tabLayoutVisibility: Boolean = true) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        requireView().findViewById<TabLayout>(R.id.tabLayout).setInvisible(!tabLayoutVisibility)
    }

    override fun display(error: UiError) {
        clearTabs(false)
        // Clearing segments and the index makes a retry start over from the first tab.
        segments = null
        adapter.setItems(null)
        selectedTabIndex = 0
        showLoader(false)

        requireView().findViewById<ErrorView>(R.id.errorView).apply {
            setMainTextView(R.string.f_error_catalog_title)
            setSecTextView(R.string.f_error_catalog_sub_title)
            setBtnLabel(R.string.f_error_action_retry)
            setOnButtonClickListener {
                // The error view hides itself before the reload so the loader shows in its place.
                visibility = View.GONE
                loadCatalog()
            }
            showButton()
            show(true)
        }
    }

    override fun displayCatalog(segments: List<Segment>) {
        // Blocks the listener while tabs are added, since the first added tab gets selected
        // automatically.
        isTabSelectEnabled = false
        this.segments = segments
        clearTabs()
        for (segment in segments) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(segment.label))
        }
        // Enabled again so the explicit selection below reaches selectTab, through either select
        // or reselect.
        isTabSelectEnabled = true
        requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
            // A saved index may not exist in the new list; with 2 segments, a saved 2 falls back
            // to 0.
            val clampedSelectedTabIndex = if (selectedTabIndex < segments.size) selectedTabIndex else 0
            selectTab(getTabAt(clampedSelectedTabIndex))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_debug -> {
                context?.let {
                    startActivity(DebugActivity.intent(it))
                }
                // Returns from the function, so the debug item is always marked handled.
                return true
            }
            else -> false
        }
    }

    override fun onBackPressed(): Boolean {
        // Back closes an open suggest sheet first and is consumed.
        if (searchAndSuggestFragment.isBottomSheetVisible) {
            searchAndSuggestFragment.hideSuggestBottomSheet()
            return true
        }
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ChatButtonView>(R.id.chatButtonView)?.pauseAnimation()
    }

    override fun searchForProduct(query: String) {
        _activity?.displaySearch(query)
    }

    override fun whenSearchAndSuggestBottomSheetVisibilityChanged(visible: Boolean) {
        // An open sheet gets the full screen: app bar collapsed, bottom bar hidden.
        if (visible) {
            collapseAppBar()
            _activity?.dismissBottomBar()
        } else {
            expandAppBar()
            _activity?.showBottomBar()
        }
    }

    override fun displayProductScan() {
        ScanBarcodeActivity.startActivityWithPermissions(requireActivity())
    }
}
