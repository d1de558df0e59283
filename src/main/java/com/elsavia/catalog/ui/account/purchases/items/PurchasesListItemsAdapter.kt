/*
 * Feeds a RecyclerView with one flat list that mixes purchases-list rows and per-purchase rows.
 * Each row class maps to a layout resource id, which is used as the view type. onCreateViewHolder
 * inflates that id and picks the holder, and onBindViewHolder casts the row back to the class that
 * layout stands for. One nullable Listener, whose callbacks all default to no-ops, is handed to
 * the holders that react to clicks. Replacing items refreshes every row, while the two notify
 * helpers refresh single rows in place; the load-more helper first mutates the row's loading flag.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.catalog.ui.views.recycler.DummyViewHolder

/**
 * Holds no rows until items is set. listener may be null and is passed unchanged to each holder
 * that takes one.
 */
class PurchasesListItemsAdapter(private val listener: Listener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Merges the holder listeners into one interface so a single object can be given to each
     * holder constructor in onCreateViewHolder.
     */
    interface Listener :
            PurchasesEmptyListViewHolder.Listener,
            PurchasesYearViewHolder.Listener,
            PurchaseHeaderViewHolder.Listener,
            PurchasePackageViewHolder.Listener,
            PurchaseStoreWithdrawalViewHolder.Listener,
            OrderPickupPointViewHolder.Listener,
            PurchaseMkpChatLinkViewHolder.Listener,
            PurchaseMkpRatingLinkViewHolder.Listener,
            PurchaseProductViewHolder.Listener,
            PurchasesLoadMoreViewHolder.Listener {
        // Every callback is optional: implementers only override what they need
        override fun onCatalogButtonClicked() {}
        override fun onPackageTrackingClicked(purchase: Purchase, packages: List<OrderPackage>) {}
        override fun onPickupPointClicked(purchase: Purchase, point: PickupPoint) {}
        override fun onProductAccessoriesClicked(purchase: Purchase, item: PurchaseItem) {}
        override fun onProductAftersalesClicked(purchase: Purchase, item: PurchaseItem) {}
        override fun onProductClicked(purchase: Purchase, item: PurchaseItem) {}
        override fun onProductNoticeClicked(purchase: Purchase, item: PurchaseItem) {}
        override fun onProductReviewClicked(purchase: Purchase, item: PurchaseItem) {}
        override fun onPurchaseClicked(purchase: Purchase) {}
        override fun onPurchaseInvoiceClicked(purchase: Purchase) {}
        override fun onStoreWithdrawalClicked(purchase: Purchase, store: PurchaseSite) {}
        override fun onYearClicked(year: Int) {}
    }

    /**
     * Null and empty both give zero rows. Each assignment, even of the same list, calls
     * notifyDataSetChanged, so all visible rows rebind. The list is kept by reference, so later
     * changes to it appear only after a notify call.
     */
    var items: List<PurchasesListItems>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The !! throws if items is null. RecyclerView only asks for positions below getItemCount,
     * which returns 0 in that case.
     */
    fun getItem(position: Int): PurchasesListItems = items!![position]

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * The view type is the row's layout resource id, which onCreateViewHolder inflates directly,
     * so each row class here needs a matching branch there. Different classes can share a holder:
     * MkpRatingDoneItem and RefundInfosItem both end up as DummyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PurchasesListItems.SpacingItem -> R.layout.list_item_account_space_item
            is PurchasesListItems.EmptyListItem -> R.layout.account_purchases_empty_view
            is PurchasesListItems.YearsItem -> R.layout.account_purchases_years_item
            is PurchasesListItems.LoadMorePurchasesItem -> R.layout.layout_purchases_load_more
            is PurchaseItems.HeaderItem -> R.layout.purchase_header_item
            is PurchaseItems.BreadcrumbItem -> R.layout.purchase_breadcrumb_item
            is PurchaseItems.ModalityItem -> R.layout.purchase_delivery_mode_item
            is PurchaseItems.OrderPackagesItem -> R.layout.purchase_package_item
            is PurchaseItems.MkpRatingDoneItem -> R.layout.dummy_margin_list_item
            is PurchaseItems.StoreWithdrawalItem -> R.layout.purchase_store_withdrawal_item
            is PurchaseItems.WithdrawalMessageItem -> R.layout.account_purchase_withdrawal_message_item
            is PurchaseItems.WithdrawalContactItem -> R.layout.account_purchase_withdrawal_contact_item
            is PurchaseItems.PickupPointItem -> R.layout.order_pickup_point_item
            is PurchaseItems.ProductItem -> R.layout.purchase_product_item
            is PurchaseItems.PaymentInfosItem -> R.layout.purchase_payment_infos_item
            is PurchaseItems.DeliveryAddressItem -> R.layout.purchase_delivery_address_item

            is PurchaseItems.RefundInfosItem -> R.layout.purchase_refund_infos_item
            is PurchaseItems.MkpChatLinkItem -> R.layout.purchase_mkp_chat_link_item
            is PurchaseItems.MkpRatingLinkItem -> R.layout.purchase_mkp_rating_link_item
        }
    }

    /**
     * Finds the row with indexOf, so equals decides the match. YearsItem is a data class and
     * matches any YearsItem with equal years, while LoadMorePurchasesItem is a plain class and
     * matches only the same instance. Only the first match is refreshed, and a row missing from
     * the list (index -1) or a null list is ignored.
     */
    fun notifyItemChanged(item: PurchasesListItems) {
        items?.indexOf(item)?.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    /**
     * Mutates every load-more row in place and rebinds each one. For example, with items
     * [HeaderItem, ProductItem, LoadMorePurchasesItem] and loading = true, the row at 2 gets the
     * flag and notifyItemChanged(2) is called. With no such row, nothing happens.
     */
    fun notifyLoadingMore(loading: Boolean) {
        items?.forEachIndexed { i, item ->
            if(item is PurchasesListItems.LoadMorePurchasesItem) {
                item.loading = loading
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Dispatches on the holder that was created for this position's view type and casts the row to
     * the class that type came from. A mismatch between the three methods would throw
     * ClassCastException. DummyViewHolder has no branch, so its rows are inflated but never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PurchasesEmptyListViewHolder ->
                holder.bind(item as PurchasesListItems.EmptyListItem, position)
            is PurchasesSpacingViewHolder ->
                holder.bind(item as PurchasesListItems.SpacingItem, position)
            is PurchasesYearsViewHolder ->
                holder.bind(item as PurchasesListItems.YearsItem, position)
            is PurchasesLoadMoreViewHolder ->
                holder.bind(item as PurchasesListItems.LoadMorePurchasesItem, position)
            is PurchaseHeaderViewHolder ->
                holder.bind(item as PurchaseItems.HeaderItem, position)
            is PurchaseBreadcrumbViewHolder ->
                holder.bind(item as PurchaseItems.BreadcrumbItem, position)
            is PurchaseModalityViewHolder ->
                holder.bind(item as PurchaseItems.ModalityItem, position)
            is PurchaseStoreWithdrawalViewHolder ->
                holder.bind(item as PurchaseItems.StoreWithdrawalItem, position)
            is PurchaseWithdrawalMessageViewHolder ->
                holder.bind(item as PurchaseItems.WithdrawalMessageItem, position)
            is PurchaseWithdrawalContactViewHolder ->
                holder.bind(item as PurchaseItems.WithdrawalContactItem, position)
            is PurchasePackageViewHolder ->
                holder.bind(item as PurchaseItems.OrderPackagesItem, position)
            is PurchaseProductViewHolder ->
                holder.bind(item as PurchaseItems.ProductItem, position)
            is PurchasePaymentInfosViewHolder ->
                holder.bind(item as PurchaseItems.PaymentInfosItem, position)
            is PurchaseDeliveryAddressViewHolder ->
                holder.bind(item as PurchaseItems.DeliveryAddressItem, position)
            is OrderPickupPointViewHolder ->
                holder.bind(item as PurchaseItems.PickupPointItem, position)
            is PurchaseMkpChatLinkViewHolder ->
                holder.bind(item as PurchaseItems.MkpChatLinkItem, position)
            is PurchaseMkpRatingLinkViewHolder ->
                holder.bind(item as PurchaseItems.MkpRatingLinkItem, position)


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from getItemViewType. attachToRoot is false because RecyclerView
        // adds the view to parent itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            // Holders built with listener receive click callbacks, while the others here only
            // display their row.
            R.layout.layout_purchases_load_more -> PurchasesLoadMoreViewHolder(view, listener)
            R.layout.purchase_header_item -> PurchaseHeaderViewHolder(view, listener)
            R.layout.purchase_delivery_mode_item -> PurchaseModalityViewHolder(view)
            R.layout.purchase_package_item -> PurchasePackageViewHolder(view, listener)
            R.layout.purchase_product_item -> PurchaseProductViewHolder(view, listener)
            R.layout.purchase_store_withdrawal_item -> PurchaseStoreWithdrawalViewHolder(view, listener)
            R.layout.account_purchase_withdrawal_message_item -> PurchaseWithdrawalMessageViewHolder(view)
            R.layout.account_purchase_withdrawal_contact_item -> PurchaseWithdrawalContactViewHolder(view)
            R.layout.purchase_payment_infos_item -> PurchasePaymentInfosViewHolder(view)
            R.layout.purchase_delivery_address_item -> PurchaseDeliveryAddressViewHolder(view)
            R.layout.order_pickup_point_item -> OrderPickupPointViewHolder(view, listener)
            R.layout.account_purchases_years_item -> PurchasesYearsViewHolder(view, listener)
            R.layout.purchase_breadcrumb_item -> PurchaseBreadcrumbViewHolder(view)
            R.layout.account_purchases_empty_view -> PurchasesEmptyListViewHolder(view, listener)
            R.layout.list_item_account_space_item -> PurchasesSpacingViewHolder(view)
            R.layout.dummy_margin_list_item -> DummyViewHolder(view)
            R.layout.purchase_refund_infos_item -> DummyViewHolder(view)

            R.layout.purchase_mkp_chat_link_item -> PurchaseMkpChatLinkViewHolder(view, listener)
            R.layout.purchase_mkp_rating_link_item -> PurchaseMkpRatingLinkViewHolder(view, listener)
            else -> TODO()
        }
    }
}
