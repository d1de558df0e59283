package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.utils.formatQuantity
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.models.store.socle.toFullLiteral
import com.elsavia.catalog.ViewIds
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.button.CallToAction
import java.util.Locale

/**
 * Binds one purchase header row. The listener may be null, in which case taps do nothing.
 */
class PurchaseHeaderViewHolder(
    view: View,
    val listener: Listener?
) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onBarcodeClicked(purchase: Purchase)
        fun onPurchaseClicked(purchase: Purchase)
        fun onPurchaseInvoiceClicked(purchase: Purchase)
    }

    val context = view.context

    val arrow: AppCompatImageView = view.findViewById(ViewIds.arrow)

    val reference: AppCompatTextView = view.findViewById(ViewIds.reference)
    val price: AppCompatTextView = view.findViewById(ViewIds.price)
    val date: AppCompatTextView = view.findViewById(ViewIds.date)
    val mkpMerchantName: AppCompatTextView = view.findViewById(ViewIds.mkpMerchantName)
    val itemsCount: AppCompatTextView = view.findViewById(ViewIds.itemsCount)
    val modality: AppCompatTextView = view.findViewById(ViewIds.modality)

    val barcode: ConstraintLayout = view.findViewById(ViewIds.barcode)
    val invoice: CallToAction = view.findViewById(ViewIds.invoice)

    fun bind(item: PurchaseItems.HeaderItem, position: Int) {

        val purchase = item.purchase

        // Rows are recycled, so each branch sets invoice, arrow and click state explicitly to
        // clear what a previous purchase left.
        if (item.detailed) {

            // In detailed mode the header itself is not tappable. Only the invoice button is, and
            // it shows when at least one invoice exists.
            invoice show purchase.invoices.isNotEmpty()
            invoice setOnIntervalClickListener { listener?.onPurchaseInvoiceClicked(purchase) }

            arrow show false
            itemView.setOnIntervalClickListener(null)
            itemView.isClickable = false

        } else {

            invoice show false
            arrow show true
            itemView.isClickable = true
            itemView setOnIntervalClickListener { listener?.onPurchaseClicked(purchase) }

        }

        purchase.mkpVendorName?.let {
            mkpMerchantName show true
            mkpMerchantName.text = mkpMerchantName.context.getString(R.string.search_vendor_sold_by, it).escapeSpanned()
        } 
        // Hidden when there is no vendor name, so a recycled row does not keep the previous row's
        // label.
        if (purchase.mkpVendorName == null) {
            mkpMerchantName show false
        }

        reference.text = context.getString(R.string.purchase_reference, purchase.id.uppercase(Locale.getDefault()))
        // Two decimals in the default locale, then the currency symbol, e.g. 12.5 with "€" gives
        // "12.50 €" (or "12,50 €" in a French locale).
        price.text = String.format("%1\$.2f %2\$s", purchase.amountWithTaxes, purchase.currency.symbol)
        date.text = context.getString(R.string.purchase_date, purchase.creationDate.toLocalDate().toFullLiteral())
        itemsCount.text = context.resources.formatQuantity(R.plurals.products, purchase.nbOfProducts, null)

        // Visibility is reset before the modality is applied
        modality.visibility = View.GONE
        modality.visibility = View.VISIBLE
        // If purchase has one and only one delivery modality, handle it.
        if (purchase.deliveryModalities.size == 1) {
            modality.text = purchase.deliveryModalities.first().mode.label
            modality.visibility = View.VISIBLE
        }
        // otherwise hide the modality tag in the view.
        else {
            modality.text = null
            modality.visibility = View.GONE
        }

        // The barcode appears only for a pending purchase with store withdrawal. Otherwise it
        // stays hidden.
        if (purchase.isPending) {
            barcode.show(purchase.hasStoreWithdrawal)
            barcode setOnIntervalClickListener { listener?.onBarcodeClicked(purchase) }
        } else {
            barcode show false
        }
    }
}
