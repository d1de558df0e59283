/*
 * Shows a titled list of products for the ids given to create, switchable between a two-column
 * staggered grid and a single-column list through two options-menu items. onResume asks the
 * presenter to load when no products are held, and the presenter hands them back through
 * displayProducts. displayProducts stores them and reapplies the mode kept by booleanState under
 * "grid_mode". setGridMode replaces the layout manager and the adapter together, keeps the first
 * visible item, and shows only the menu item that switches to the other mode.
 */
package com.elsavia.catalog.ui.catalog.products

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ui.booleanState
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.stringArrayListArg
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.google.android.material.checkbox.MaterialCheckBox

import java.util.UUID

import timber.log.Timber

@Deprecated("à revoir complètement")
open class ProductListFragment : BaseMainFragment<ProductListView, ProductListPresenter>(), ProductListView {

    companion object {

        private const val ARG_IDS = "ids"
        private const val ARG_TITLE = "title"

        fun create(ids: List<String>, title: String): ProductListFragment {
            val fragment = ProductListFragment()
            // A freshly built fragment has null arguments, so the new Bundle is used; ids is
            // copied into an ArrayList because putStringArrayList needs that type.
            val arguments = fragment.arguments ?: Bundle().apply {
                putStringArrayList(ARG_IDS, ArrayList(ids))
                putString(ARG_TITLE, title)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private val ids by stringArrayListArg(ARG_IDS)
    private val title by stringArg(ARG_TITLE)
    /**
     * Starts false, so the list layout is used until the user picks the grid.
     */
    private var inGridMode by booleanState("grid_mode", false)
    /**
     * Both adapters must be assigned before setGridMode runs with products present, or reading
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var gridAdapter: GridProductsAdapter
    private lateinit var linearAdapter: LinearProductsAdapter
    /**
     * Null means nothing has been loaded yet; isLoaded and onResume use this to decide whether to
     * reload.
     */
    private var products: List<Product>? = null
    private var gridModeMenuItem: MenuItem? = null
    private var listModeMenuItem: MenuItem? = null
    private var isLoading = false

    override val layoutResId: Int = R.layout.fragment_product_list

    /**
     * The chat rule of the category pages, read once per fragment instance.
     */
    override val chatRuleId: UUID = chatManager.categoriesRuleId

    private val isLoaded
        get() = products != null

    private fun setGridMode(grid: Boolean) {
        // view!! throws if this runs while the fragment has no view.
        val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.recycler) ?: return

        // Without products the call does nothing, not even saving the mode, so a toggle tapped
        // before loading is lost.
        if (products == null)
            return

        inGridMode = grid

        gridModeMenuItem?.isVisible = !grid
        listModeMenuItem?.isVisible = grid

        // Reads the first visible item from the outgoing layout manager so the new one can scroll
        // back to it; 0 covers a recycler with no layout manager yet.
        val firstPositionVisible = when (val layout = recyclerView.layoutManager) {
            is StaggeredGridLayoutManager -> {
                // One slot per span of the two-column grid; only the first column's entry is used,
                // so with items 6 and 7 fully visible, 6 is kept.
                val firstItemVisiblePositions = IntArray(2)
                layout.findFirstCompletelyVisibleItemPositions(firstItemVisiblePositions)
                firstItemVisiblePositions.first()
            }
            is LinearLayoutManager -> layout.findFirstVisibleItemPosition()
            else -> 0
        }

        if (grid) {
            // Swapping only when the adapter differs stops repeated calls, such as each onResume,
            // from resetting the scroll.
            if (recyclerView.adapter != gridAdapter) {
                // The layout manager is set before the adapter, so GridProductsAdapter's cast to
                // staggered-grid layout params holds when rows bind.
                recyclerView.layoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.adapter = gridAdapter
                recyclerView.scrollToPosition(firstPositionVisible)
            }
        } else {
            if (recyclerView.adapter != linearAdapter) {
                recyclerView.layoutManager = CustomLinearLayoutManager(recyclerView.context)
                recyclerView.adapter = linearAdapter
                recyclerView.scrollToPosition(firstPositionVisible)
            }
        }
    }

    override fun displayProducts(products: List<Product>) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded)
            return

        this.products = products
        setGridMode(inGridMode)
        sendTagCoEvent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.product_list_options_menu, menu)
        // References to both toggles are kept so setGridMode and onPrepareOptionsMenu can hide the
        // one for the current mode.
        gridModeMenuItem = menu.findItem(R.id.action_toggle_columns_mode)
        listModeMenuItem = menu.findItem(R.id.action_toggle_lines_mode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_toggle_columns_mode -> {
            setGridMode(true)
            true
        }
        R.id.action_toggle_lines_mode -> {
            setGridMode(false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // In grid mode only the list toggle is visible, and in list mode only the grid toggle.
        gridModeMenuItem?.isVisible = !inGridMode
        listModeMenuItem?.isVisible = inGridMode
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume: $isLoaded")
        // The toolbar must exist here because view!! and the toolbar lookup are not null-checked.
        val toolbar = view!!.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.performOnCreateOptionsMenu()
        setHasOptionsMenu(true)
        _activity?.invalidateOptionsMenu()

        // Held products are shown again with the saved mode; loading only starts when none are
        // held.
        val currentProducts = products
        if (currentProducts != null)
            displayProducts(currentProducts)

        products ?: reloadProducts()
    }

    override fun onStop() {
        super.onStop()
        // Hides the loader whenever the fragment stops, so it is not left showing.
        showLoader(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        view.findViewById<Toolbar>(ViewIds.toolbar)?.also {
            it.title = title
        }

        initRecyclerView()
        // Checking the box sets its label to all_results; unchecking leaves the label unchanged.
        view.findViewById<MaterialCheckBox>(ViewIds.productsCheckBox).setOnClickListener {
            if ((it as MaterialCheckBox).isChecked) {
                view.findViewById<MaterialCheckBox>(ViewIds.productsCheckBox).text = getString(R.string.all_results)
            }
        }
    }

    private fun initRecyclerView() {
    }

    private fun sendTagCoEvent() {
    }

    fun reloadProducts() {
        presenter.loadProducts(ids)
    }

    override fun showLoader(b: Boolean) {
        // Records the state and shows or hides loaderLayout; view!! throws when the fragment has
        // no view.
        isLoading = b
        view!!.findViewById<FrameLayout>(ViewIds.loaderLayout)?.show(b)
    }

    override fun createPresenter(): ProductListPresenterImpl {
        return ProductListPresenterImpl(skope)
    }

    /**##############################################################################################
     ## Layout managers
     ##############################################################################################*/

    class CustomStaggeredGridLayoutManager(
        spanCount: Int,
        orientation: Int,
    ) : StaggeredGridLayoutManager(spanCount, orientation) {
        /**
         * Both managers turn off predictive item animations, so RecyclerView skips the pre-layout
         * pass those animations need.
         */
        override fun supportsPredictiveItemAnimations() = false
    }

    class CustomLinearLayoutManager(
        context: Context,
    ) : LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations() = false
    }
}
