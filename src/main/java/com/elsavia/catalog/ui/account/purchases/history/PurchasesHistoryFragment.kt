package com.elsavia.catalog.ui.account.purchases.history

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.domain.sales.PurchasesPage
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.account.purchases.AbstractPurchasesFragment
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItemsAdapter
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.tabs.OnTabSelectedListenerImpl
import com.elsavia.catalog.ui.intArgOrState
import com.elsavia.catalog.ui.intArrayArg
import com.google.android.material.tabs.TabLayout

class PurchasesHistoryFragment : AbstractPurchasesFragment<PurchasesHistoryView,
    PurchasesHistoryPresenter>(), PurchasesHistoryView {

    companion object {
        private const val ARG_YEAR = "year"

        private const val ARG_YEARS = "years"

        fun create(year: Int, years: IntArray): PurchasesHistoryFragment {

            return PurchasesHistoryFragment().apply {
                // A new fragment has no arguments yet, so a fresh bundle holding the year and the
                // list of years is attached here.
                arguments = arguments ?: Bundle().apply {
                    putInt(ARG_YEAR, year)
                    // The years are stored newest first, so the tabs run from the latest year to
                    // the oldest. The caller's array is left unchanged because a sorted copy is
                    // stored.
                    putIntArray(ARG_YEARS, years.sortedArrayDescending())
                }
            }
        }
    }

    override val layoutResId: Int = R.layout.fragment_purchases_history

    override val page: Page.Page = Page.Page("Historique_de_mes_commandes")

    /**
     * Built list items per year. A missing key means that year has not been loaded yet, and
     * displayYear then asks the presenter to load it.
     */
    val items = SparseArray<List<PurchasesListItems>>()

    /**
     * The last page received and the accumulated threads for each loaded year. Load-more and
     * purchase or thread updates read from this map.
     */
    val purchases = mutableMapOf<Int, Pair<PurchasesPage, List<MkpChatThread>>>()

    var year: Int by intArgOrState(ARG_YEAR, ARG_YEAR)

    val years: IntArray by intArrayArg(ARG_YEARS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(ViewIds.toolbar).also { toolBar ->

            toolBar.addBackButton()
        }

        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).also { recycler ->

            PurchasesListItemsAdapter(this).also {

                recycler.adapter = it

                this.adapter = it

            }

            val layoutManager = LinearLayoutManager(context)

            recycler.addItemDecoration(
                DividerItemDecoration(context, layoutManager.orientation)
            )

            recycler.layoutManager = layoutManager
        }

        // The listener is registered before the tabs are added. Adding the tab for the current
        // year as selected fires it, which shows or loads that year.
        requireView().findViewById<TabLayout>(ViewIds.tab_layout).addOnTabSelectedListener(

            object : OnTabSelectedListenerImpl() {

                override fun onTabSelected(tab: TabLayout.Tab) {

                    // The tag is always the year Int set when the tab is built below.
                    val selectedYear = tab.tag as Int

                    year = selectedYear

                    displayYear(selectedYear)
                }
            }
        )

        // Starts from an empty tab row so that each entry of years gets exactly one tab.
        requireView().findViewById<TabLayout>(ViewIds.tab_layout).removeAllTabs()

        years.forEach {

            requireView().findViewById<TabLayout>(ViewIds.tab_layout).also { tabs ->

                tabs.addTab(tabs.newTab().setText(it.toString()).setTag(it), it == year)
            }
        }

    }

    // Applies the updated purchase or thread to the cached data of the displayed year and rebuilds its items
    private fun onUpdate(update: Purchase?, thread: MkpChatThread?) {

        // The lambda's year shadows the property. Only the entry matching the displayed year
        // (this.year) is changed, and the other entries are returned with the same page and
        // threads.
        purchases.replaceAll { year, purchases ->

            var (page, threads) = purchases

            if (year == this.year) {

                update?.let { page = page.withUpdatedPurchase(update) }

                // Only the thread with the same id is swapped out, and the order of the list is
                // kept.
                thread?.let { threads = threads.map { rt -> if (rt.id == thread.id) thread else rt } }

                this@PurchasesHistoryFragment.items.put(
                    year, presenter.splitPurchasesInItems(page, threads)
                )

            }

            Pair(page, threads)
        }

        // Passing false keeps the scroll position, so an update does not jump the list back to the
        // top.
        displayYear(year, false)
    }

    override fun displayLoadingPurchases(year: Int, visible: Boolean) {

        showLoader(visible)
    }

    override fun displayErrorLoadingMorePendingOrders(year: Int) {

        adapter.notifyLoadingMore(false)

        snack(R.string.snack_try_again)
    }

    override fun displayPurchases(year: Int, purchases: PurchasesPage, threads: List<MkpChatThread>) {

        // Both caches are filled before displayYear runs, so it finds the items and does not
        // trigger a second load.
        this.purchases[year] = Pair(purchases, threads)

        items.put(year, presenter.splitPurchasesInItems(purchases, threads))

        displayYear(year)
    }

    override fun displayMorePurchases(year: Int, purchases: PurchasesPage, threads: List<MkpChatThread>) {

        // The first page for this year must already be cached.
        val old = this.purchases[year]!!

        // The page is replaced by the newer one, while the new threads are appended to the earlier
        // ones.
        this.purchases[year] = Pair(purchases, old.second + threads)

        items.put(year, presenter.splitPurchasesInItems(purchases, threads))

        displayYear(year, false)
    }

    /**
     * Shows the cached items for year, or starts a load when none are cached. It scrolls to the
     * top by default.
     */
    fun displayYear(year: Int, scrollToTop: Boolean = true) {

        when(val items = items.get(year)) {

            null -> presenter.loadPurchases(year)

            else -> {

                adapter.setItems(items)

                if (scrollToTop) requireView().findViewById<RecyclerView>(ViewIds.recycler_view).scrollToPosition(0)
            }
        }
    }

    override fun showLoader(show: Boolean) {

        requireView().findViewById<FrameLayout>(ViewIds.loader).show(show)
    }

    override fun display(error: UiError) {

        requireView().findViewById<ErrorView>(ViewIds.error_view).also { errorView ->

            errorView.setMainTextView(R.string.error_generic_main_text)

            errorView.setSecTextView(R.string.error_generic_sec_text)

            errorView.setBtnLabel(R.string.error_generic_btn)

            errorView.setOnButtonClickListener {

                errorView.visibility = View.GONE

                requireView().findViewById<TabLayout>(ViewIds.tab_layout).selectedTabPosition
                // Retrying reloads the year, because a failed load leaves nothing cached for it.
                displayYear(year)
            }

            errorView.showButton()

            errorView.show(true)
        }
    }

    override fun onLoadMoreButtonClicked(item: PurchasesListItems.LoadMorePurchasesItem) {

        super.onLoadMoreButtonClicked(item)

        // Load-more needs the year's last page to be cached already. It is passed to the presenter
        // to fetch the next page.
        val (page, _) = purchases[year]!!

        presenter.loadMorePurchases(year, page)
    }

    override fun onPurchaseUpdated(purchase: Purchase) = onUpdate(purchase, null)

    override fun onThreadUpdated(thread: MkpChatThread) = onUpdate(null, thread)

    override fun createPresenter(): PurchasesHistoryPresenterImpl {

        return PurchasesHistoryPresenterImpl(skope)
    }
}
