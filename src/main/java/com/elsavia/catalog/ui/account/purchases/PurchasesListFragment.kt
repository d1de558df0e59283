package com.elsavia.catalog.ui.account.purchases

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.tracking.Page
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItemsAdapter
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.recycler.AdvancedDividerItemDecoration
import com.elsavia.catalog.ui.nullableIntArrayState
import com.elsavia.catalog.ui.nullableParcelableArrayListState
import com.elsavia.catalog.ui.nullableParcelableState

class PurchasesListFragment : AbstractPurchasesFragment<PurchasesListView, PurchasesListPresenter>(), PurchasesListView {

    companion object {

        fun create() = PurchasesListFragment()
    }

    override val page = Page.Page("Mes_commandes")
    override val layoutResId = R.layout.fragment_purchases_list

    private var orders by nullableParcelableState<PurchasesPage>("orders")

    private var threads: ArrayList<MkpChatThread>? by nullableParcelableArrayListState("threads")

    var history by nullableIntArrayState("history")

    lateinit var decoration: AdvancedDividerItemDecoration

    var items: List<PurchasesListItems>? = null

    override fun createPresenter() = PurchasesListPresenterImpl(skope)

    override fun displayItems(orders: List<PurchasesListItems>, history: IntArray) {
        this.items = orders
        this.history = history
        updateList()
    }

    override fun showLoader(show: Boolean) {
        requireView().findViewById<FrameLayout>(ViewIds.loader).show(show)
    }

    override fun displayErrorLoadingMorePendingOrders() {
        // Stops the load-more indicator so the button can be tapped again after the error.
        adapter.notifyLoadingMore(false)
        snack(R.string.error_purchase)
    }

    override fun displayMorePendingOrders(orders: PurchasesPage, threads: List<MkpChatThread>) {
        this.orders = orders
        // New threads are appended to the held list, and the full accumulated list is then
        // re-rendered with the latest page.
        this.threads?.addAll(threads)

        adapter.notifyLoadingMore(false)
        displayPurchases(orders, this.threads!!, history!!)
    }

    override fun displayPurchases(orders: PurchasesPage, threads: List<MkpChatThread>, history: IntArray) {
        this.orders = orders
        // A private copy, so the later addAll in displayMorePendingOrders never mutates the
        // caller's list.
        this.threads = ArrayList(threads)
        this.history = history

        displayItems(presenter.splitPurchasesInItems(orders, threads), history)
    }

    override fun onPurchaseUpdated(purchase: Purchase) {
        // Updates arriving before any page is stored are ignored.
        if (orders != null) {
            orders = orders!!.withUpdatedPurchase(purchase)
            displayPurchases(orders!!, threads!!, history!!)
        }
    }

    override fun onThreadUpdated(thread: MkpChatThread) {
        // Swaps in the thread with a matching id into a new list; does nothing when no threads are
        // held.
        threads?.let { list ->
            threads = ArrayList(list.map { if (it.id == thread.id) thread else it })
            displayPurchases(orders!!, threads!!, history!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()

        requireView().findViewById<Toolbar>(ViewIds.toolbar).addBackButton()

        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).run {
            // Keeps the fragment's own adapter field pointing at the same instance used by
            // updateList and notifyLoadingMore.
            adapter = PurchasesListItemsAdapter(this@PurchasesListFragment).also {
                this@PurchasesListFragment.adapter = it
            }
            val manager = LinearLayoutManager(ctx)
            decoration = AdvancedDividerItemDecoration(ctx, manager.orientation).also {
                addItemDecoration(it)
            }
            layoutManager = manager
        }

        // use stored data
        if (orders != null) {
            displayPurchases(orders!!, threads!!, history!!)
        } else {
            // if no data available load from presenter
            presenter.loadPendingOrdersAndHistory()
        }
    }

    override fun onYearClicked(year: Int) {
        history?.run {
            // Only years listed in history open the history screen.
            if (contains(year)) {
                _activity?.displayPurchasesHistory(year, this)
            }
        }
    }

    override fun onLoadMoreButtonClicked(item: PurchasesListItems.LoadMorePurchasesItem) {
        super.onLoadMoreButtonClicked(item)

        // No request is made while no page is stored.
        orders?.let { presenter.loadMorePendingOrders(it) }
    }

    override fun display(error: UiError) {
        requireView().findViewById<ErrorView>(ViewIds.error_view).apply {
            setMainTextView(R.string.error_purchases_title)
            setSecTextView(R.string.error_purchases_content)
            setBtnLabel(R.string.error_btn)
            setOnButtonClickListener {
                // Hides the error before reloading so the loader is visible.
                visibility = View.GONE
                presenter.loadPendingOrdersAndHistory()
            }
            showButton()
        }.show(true)
    }

    override fun onDestroyView() {
        // Runs before super so requireView still returns the view being torn down.
        adapter.items = null
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter = null
        super.onDestroyView()
    }

    fun updateList() {
        requireView().findViewById<ErrorView>(ViewIds.error_view).show(false)

        val list = ArrayList<PurchasesListItems>()
        items?.let { list.addAll(it) }

        val history = history
        // An empty history adds no spacing or years row.
        if (history != null && history.isNotEmpty()) {
            list.add(PurchasesListItems.SpacingItem)
            list.add(PurchasesListItems.YearsItem(history.toList()))
        }

        // One item plus two history years gives item, spacing, years, then this trailing spacing:
        // 4 rows. A lone row gets neither trailing space nor dividers.
        if (list.size > 1) {
            // add space at the end of the list
            list.add(PurchasesListItems.SpacingItem)
        }

        decoration.enabled = list.size > 1
        adapter.items = list
    }
}
