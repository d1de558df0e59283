/*
 * Gives purchase-list screens shared handling for the adapter's click callbacks. Navigation goes
 * through the hosting activity, and invoices or packages with several choices go through a
 * selection dialog first. Marketplace chat and rating open activities whose results come back
 * through the two overridable hooks. Pickup points and store withdrawals open a transport bottom
 * sheet centred on the address, with the user's last known location when there is one. Subclasses
 * must assign adapter before the load-more callback fires.
 */
package com.elsavia.catalog.ui.account.purchases

import android.Manifest
import android.app.AlertDialog
import androidx.annotation.CallSuper
import com.elsavia.catalog.R
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.data.utils.toLatLng
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseInvoice
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.models.transport.NATIONAL_TRANSPORTS
import com.elsavia.catalog.ui.account.loyalty.barcode.LoyaltyBarcodeActivity
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItemsAdapter
import com.elsavia.catalog.ui.chat.mkp.MkpChatActivity
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.mkp.rating.MkpRatingActivity
import com.elsavia.catalog.ui.transport.TransportsDialog
import com.google.android.gms.maps.model.LatLng
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class AbstractPurchasesFragment<V, P> : BaseMainFragment<V, P>(),
    PurchasesListItemsAdapter.Listener where V : MvpView, P : MvpPresenter<V> {

    // Resolved from the fragment's scope on first access
    val geoloc: GeolocService by lazy { skope.get<GeolocService>() }

    /**
     * Subclasses must assign this before onLoadMoreButtonClicked runs, because reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: PurchasesListItemsAdapter

    /**
     * Receives the thread returned by the chat activity and does nothing by default; it is not
     * called when that result is null.
     */
    open fun onThreadUpdated(thread: MkpChatThread) {}
    open fun onPurchaseUpdated(purchase: Purchase) {}

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is started. A null result is dropped instead of reaching the hook.
     */
    private val mkpChat =
        registerForActivityResult(MkpChatActivity.Contract()) { thread -> thread?.let { onThreadUpdated(it) } }

    private val mkpRating =
        registerForActivityResult(MkpRatingActivity.Contract()) { purchase -> purchase?.let { onPurchaseUpdated(it) } }

    override fun onCatalogButtonClicked() {
        _activity?.displayCatalogTab(createNew = true)
    }

    override fun onBarcodeClicked(purchase: Purchase) {
        context?.let {
            startActivity(
                LoyaltyBarcodeActivity.intent(it, purchase.id, purchase.id, false)
            )
        }
    }

    override fun onProductClicked(purchase: Purchase, item: PurchaseItem) {
        _activity?.displayProduct(item.product.reference)
    }

    override fun onPurchaseClicked(purchase: Purchase) {
        _activity?.displayPurchase(purchase)
    }

    override fun onPurchaseInvoiceClicked(purchase: Purchase) {
        // With no invoices nothing happens, and with one invoice it opens directly. Two or more
        // show a picker whose labels follow purchase.invoices in order, so the index which maps
        // straight back to the chosen invoice.
        if (purchase.invoices.count() < 2) {
            purchase.invoices.firstOrNull()?.let {
                displayInvoice(it)
            }
        } else {
            val invoicesLabels = purchase.invoices.map { invoice ->
                getString(R.string.my_purchases_dialog_select_item_invoice_id, invoice.id)
            }
            AlertDialog
                .Builder(activity)
                .setTitle(R.string.my_purchases_dialog_select_title_invoice_id)
                .setCancelable(true)
                .setItems(invoicesLabels.toTypedArray()) { dialog, which ->
                    displayInvoice(purchase.invoices[which])
                }.show()
        }
    }

    override fun onPackageTrackingClicked(purchase: Purchase, packages: List<OrderPackage>) {
        // Exactly one package opens its tracking URL directly, and any other count, including
        // zero, goes to the picker. Labels use 1-based positions, so the third package is shown as
        // number 3.
        if (packages.size == 1) {
            with(packages.first()) {
                _activity?.displayUrl(trackingUrl, id)
            }
        } else {
            val packagesLabels = packages.mapIndexed { index, _ ->
                getString(R.string.my_purchases_dialog_select_item_package_id, index + 1)
            }
            AlertDialog
                .Builder(activity)
                .setTitle(R.string.my_purchases_dialog_select_title_package_id)
                .setCancelable(true)
                .setItems(packagesLabels.toTypedArray()) { dialog, which ->
                    with(packages[which]) {
                        _activity?.displayUrl(trackingUrl, id)
                    }
                }.show()
        }
    }

    override fun onMkpChatLinkClicked(purchase: Purchase, thread: MkpChatThread?) {
        // Passes the purchase paired with the existing thread, which may be null.
        mkpChat.launch(purchase to thread)
    }

    override fun onMkpRatingLinkClicked(purchase: Purchase) {
        mkpRating.launch(purchase)
    }

    /**
     * Overrides must call super so the adapter enters its loading state; this base class does
     * nothing else here.
     */
    @CallSuper
    override fun onLoadMoreButtonClicked(item: PurchasesListItems.LoadMorePurchasesItem) {
        adapter.notifyLoadingMore(true)
    }

    override fun onPickupPointClicked(purchase: Purchase, point: PickupPoint) {
        // Nothing happens if the point has no address or location, or if the conversion yields
        // null.
        point.address?.location?.toLatLng()?.let {
            displayTransportDialog(it)
        }
    }

    override fun onStoreWithdrawalClicked(purchase: Purchase, store: PurchaseSite) {
        // Here the store address itself is always present; only its location may be missing.
        store.address.location?.toLatLng()?.let {
            displayTransportDialog(it)
        }
    }

    /**
     * Asks for write-storage permission in ASK mode. The callback receives the invoice URL and a
     * name built from the id, so invoice 42 becomes facture-42.
     */
    private fun displayInvoice(invoice: PurchaseInvoice) {
        permissionsManager.withPermissions(
            this,
            PermissionsRequestMode.ASK,
            DownloadInvoicePermissionCallback(invoice.url, "facture-${invoice.id}"),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun displayTransportDialog(location: LatLng) {
        // Shows nothing while the fragment has no activity. The user location stays null when
        // geoloc has no last known fix.
        _activity?.let { activity ->
            val userLocation = geoloc.lastKnownLocation()?.toLatLng()
            TransportsDialog.showTransportsBottomDialog(
                activity = activity,
                context = activity,
                location = location,
                userLocation = userLocation,
                apps = NATIONAL_TRANSPORTS
            )
        }
    }
}
