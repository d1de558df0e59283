/*
 * Binds one purchased product row in a list, showing its image, status, quantity, label and price,
 * with the purchase and item both taken from a PurchaseItems.ProductItem. The child views are
 * looked up once at construction and reused for every bind, so bind sets or resets each state it
 * can change (text colour, strike-through, alpha, visibility and click listeners). A recycled
 * holder therefore does not keep state from a previous item. Cancelled items are dimmed and struck
 * through. Notice, review and after-sales actions are wired only in detailed mode. Every click is
 * forwarded to the optional Listener along with the purchase and item it came from.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class PurchaseProductViewHolder(view: View, val listener: Listener?) : RecyclerView.ViewHolder(view)
{
    interface Listener
    {
        fun onProductClicked(purchase: Purchase, item: PurchaseItem)
        fun onProductReviewClicked(purchase: Purchase, item: PurchaseItem)
        fun onProductAftersalesClicked(purchase: Purchase, item: PurchaseItem)
        fun onProductNoticeClicked(purchase: Purchase, item: PurchaseItem)
        fun onProductAccessoriesClicked(purchase: Purchase, item: PurchaseItem)
    }

    val context = itemView.context
    val product_layout = view.findViewById<ConstraintLayout>(ViewIds.product_layout)
    val image = view.findViewById<AppCompatImageView>(ViewIds.image)
    val status = view.findViewById<AppCompatTextView>(ViewIds.status)
    val product_quantity = view.findViewById<AdvancedTextView>(ViewIds.product_quantity)
    val label = view.findViewById<AdvancedTextView>(ViewIds.label)
    val price = view.findViewById<AdvancedTextView>(ViewIds.price)
    val notice = view.findViewById<AppCompatTextView>(ViewIds.notice)
    val accessories = view.findViewById<AppCompatTextView>(ViewIds.accessories)
    val product_review = view.findViewById<AppCompatTextView>(ViewIds.product_review)
    val aftersales = view.findViewById<AppCompatTextView>(ViewIds.aftersales)

    /**
     * Read from label at construction, before any bind recolours it, so this is the layout's own
     * colour; reapplying it for non-cancelled items undoes the grey left by a previous cancelled
     * bind.
     */
    val defaultTextColor = label.currentTextColor
    val cancelledTextColor = ContextCompat.getColor(label.context, R.color.grey_505050)

    fun bind(item: PurchaseItems.ProductItem, position: Int)
    {
        val purchase = item.purchase
        val productItem = item.item
        val product = productItem.product

        val cancelled = productItem.isCancelled
        val color = if (cancelled) cancelledTextColor else defaultTextColor

        // With no listener this is null, so the call below also removes any click listener left
        // from an earlier bind.
        val clickListener = listener?.let { View.OnClickListener { listener.onProductClicked(purchase, productItem) } }
        product_layout.setOnIntervalClickListener(clickListener)
        image.alpha = if (cancelled) 0.5F else 1F
        Images.load(product.image).fail(R.drawable.picto_none).into(image)
        // Cancellation overrides the item's own status; a null status gives null text, which
        // clears the view.
        if (cancelled)
            status.text = status.context.getString(R.string.purchase_item_status_cancelled)
        else
            status.text = productItem.status?.label

        product_quantity.setTextColor(color)
        product_quantity.paint.isStrikeThruText = cancelled
        // The quantity both picks the plural form and fills the placeholder, e.g. 1 selects the
        // singular form and 3 the plural form, each reading the number from the argument.
        product_quantity.text = product_quantity.context.resources.getQuantityString(R.plurals.purchase_item_product_quantity, productItem.quantity, productItem.quantity)
        label.setTextColor(color)
        label.paint.isStrikeThruText = cancelled
        label.text = product.commercialLabel
        price.setTextColor(color)
        price.paint.isStrikeThruText = cancelled
        // Two decimals and then the currency symbol, e.g. 12.5 with "€" gives "12.50 €";
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        price.text = String.format("%1\$.2f %2\$s", productItem.amountWithTaxes, purchase.currency.symbol)

        // Cancelled items and non-detailed rows get both notice and accessories hidden and
        // unlinked in the else branch.
        if (item.detailed && !productItem.isCancelled)
        {
            // Only the first notice is checked; an empty list yields null from firstOrNull, which
            // counts as blank and hides the link.
            if (product.notices.firstOrNull().isNullOrBlank())
            {
                notice.visibility = View.GONE
                notice.setOnIntervalClickListener(null)
            }
            else
            {
                notice.visibility = View.VISIBLE
                notice.setOnIntervalClickListener { listener?.onProductNoticeClicked(purchase, productItem) }
            }
            accessories.visibility = View.GONE
            accessories.setOnIntervalClickListener { listener?.onProductAccessoriesClicked(purchase, productItem) }
        }
        else
        {
            notice.visibility = View.GONE
            notice.setOnIntervalClickListener(null)
            accessories.visibility = View.GONE
            accessories.setOnIntervalClickListener(null)
        }
        // Review and after-sales additionally require the purchase to be no longer pending.
        if (item.detailed && !purchase.isPending && !productItem.isCancelled)
        {
            product_review.visibility = View.VISIBLE
            product_review.setOnIntervalClickListener { listener?.onProductReviewClicked(purchase, productItem) }
            aftersales.visibility = View.GONE
            aftersales.setOnIntervalClickListener { listener?.onProductAftersalesClicked(purchase, productItem) }
        }
        else
        {
            product_review.visibility = View.GONE
            product_review.setOnIntervalClickListener(null)
            aftersales.visibility = View.GONE
            aftersales.setOnIntervalClickListener(null)
        }
    }
}
