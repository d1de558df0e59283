package com.elsavia.catalog.ui.account.purchases.details

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.parcelableArgOrState
import com.elsavia.catalog.ui.account.purchases.AbstractPurchasesFragment
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItemsAdapter
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.download.AbstractDownloadAndDisplayPdfPermissionCallback
import com.elsavia.catalog.ui.product.review.ProductReviewFormActivity

import kotlinx.android.parcel.Parcelize

/**
 * A [Fragment] which displays details of a [Purchase]. It takes the initial purchase as an argument
 * but you may also call [updateDisplay] to update the view.
 */
class PurchaseDetailsFragment : AbstractPurchasesFragment<PurchaseDetailsView, PurchaseDetailsPresenter>(), PurchaseDetailsView {

    companion object {

        /**
         * The 'purchase' argument key.
         */
        const val ARG_PURCHASE = "purchase"

        /**
         * Creates a new instance of this fragment.
         *
         * @param purchase the [Purchase] to display.
         */
        fun create(purchase: Purchase): PurchaseDetailsFragment = PurchaseDetailsFragment().apply { arguments = arguments ?: Bundle().apply {
            // A freshly constructed fragment has no arguments, so a new Bundle is always created
            // here.
            putParcelable(ARG_PURCHASE, purchase)
        }}
    }

    override val page = Page.Named("Detail_de_ma_commande")

    // -------------------------------------------------------------------------

    /**
     * The initial [Purchase] to display.
     */
    var purchase: Purchase by parcelableArgOrState(ARG_PURCHASE, "purchase")

    /**
     * The [MkpChatThread] of the purchase, kept in the saved state.
     */
    var thread: MkpChatThread? by nullableParcelableState("thread")

    override val layoutResId = R.layout.fragment_purchase_details

    // -------------------------------------------------------------------------

    /**
     * Opens a notice of a [PurchaseItem].
     *
     * @param purchase the [Purchase] of which the item is in.
     * @param item the [PurchaseItem] which owns the notice.
     * @param notice the url of the notice.
     */
    fun displayNotice(purchase: Purchase, item: PurchaseItem, notice: String) {
        // The download is deferred until the storage permission is resolved. The notice URL
        // becomes the source and the product's commercial label becomes the file name.
        permissionsManager.withPermissions(this, PermissionsRequestMode.ASK, DownloadNoticeCallback(notice, item.product.commercialLabel), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The notice callback.
     */
    @Parcelize
    class DownloadNoticeCallback(override val url: String, override val filename: String) : AbstractDownloadAndDisplayPdfPermissionCallback<PurchaseDetailsFragment>(url, filename) {

        /**
         * This may return null, so callers must handle the case where no activity is available.
         */
        override fun getActivity(source: PurchaseDetailsFragment): MainActivity? = source._activity
    }

    // -------------------------------------------------------------------------

    override fun displayPurchaseItems(items: List<PurchasesListItems>) {
        adapter.items = items
    }

    // -------------------------------------------------------------------------

    override fun onDestroyView() {
        // Clearing the items first means the adapter no longer references the last list when the
        // view goes away.
        adapter.items = null
        // Detaching the adapter before super.onDestroyView, while the view still exists, keeps the
        // RecyclerView from holding the adapter, and through it this fragment, after the view is
        // gone.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = null
        super.onDestroyView()
    }

    // -------------------------------------------------------------------------

    override fun onProductAftersalesClicked(purchase: Purchase, item: PurchaseItem) {
        // Do nothing
    }

    override fun onProductAccessoriesClicked(purchase: Purchase, item: PurchaseItem) {
        // Do nothing
    }

    /**
     * Display a dialog to select a notice to open.
     */
    override fun onProductNoticeClicked(purchase: Purchase, item: PurchaseItem) {
        val notices = item.product.notices
        // With exactly one notice, it opens directly without asking.
        if (notices.size == 1) {
            displayNotice(purchase, item, notices.first())
        } else {
            // Zero or several notices end up here. Labels are numbered from 1 while "which" is
            // 0-based, so with three notices, "2" maps back to notices[1].
            AlertDialog.Builder(activity)
                .setTitle(R.string.product_notice_dialog_title)
                .setCancelable(true)
                .setItems(notices.mapIndexed { index, _ -> getString(R.string.product_notice_dialog_item, index + 1) }.toTypedArray()) { _, which ->
                    displayNotice(purchase, item, notices[which])
                }.show()
        }
    }

    /**
     * Display a [ProductReviewFormActivity].
     */
    override fun onProductReviewClicked(purchase: Purchase, item: PurchaseItem) {
        // If the fragment is not attached, context is null and nothing is started.
        context?.let { context -> startActivity(ProductReviewFormActivity.getIntent(context, item.product.reference, item.product.commercialLabel)) }
    }

    // -------------------------------------------------------------------------

    override fun createPresenter() = PurchaseDetailsPresenterImpl(skope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the toolbar
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        // Add the back button
        toolbar.addBackButton()

        // Get the recycler view
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // Initializes the adapter
        adapter = PurchasesListItemsAdapter(this)
        recyclerView.adapter = adapter

        // Initializes the manager
        val manager = LinearLayoutManager(context)
        // The divider follows the manager's orientation, which is vertical for this constructor,
        // so a line is drawn between rows.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration(context, manager.orientation))
        recyclerView.layoutManager = manager

        // Split to items
        presenter.splitPurchaseInItems(purchase, thread)

        // Load purchase extras
        presenter.loadPurchaseExtras(purchase)
    }

    // -------------------------------------------------------------------------

    override fun showLoader(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.activity_main_loader).show(show)
    }

    // -------------------------------------------------------------------------

    override fun onPurchaseUpdated(purchase: Purchase) {
        // The stored purchase replaces the initial argument, so a recreated fragment shows the
        // updated one.
        this.purchase = purchase
        presenter.splitPurchaseInItems(purchase, thread)
    }

    override fun onThreadUpdated(thread: MkpChatThread) {
        // A thread update keeps the current purchase and saves the thread, so it survives
        // recreation.
        this.thread = thread
        presenter.splitPurchaseInItems(purchase, thread)
    }

    // -------------------------------------------------------------------------

    /**
     * Updates the display of this fragment.
     *
     * @param purchase the [Purchase] to display.
     * @param thread the [MkpChatThread] of the [purchase].
     */
    override fun updateDisplay(purchase: Purchase, thread: MkpChatThread?) {
        // Both values are stored before splitting, so the list and any saved state describe the
        // same purchase and thread.
        this.purchase = purchase
        this.thread = thread
        presenter.splitPurchaseInItems(purchase, thread)
    }

    // -------------------------------------------------------------------------
}
