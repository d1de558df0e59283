package com.elsavia.catalog.ui.product.mkp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.core.ui.formatMonthesOrYears
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.product.promise.PROMISE_DATE_FORMATER
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

/**
 * L'adapteur pour afficher les offres marchandes
 */

internal class ProductMarketPlaceOffersAdapter(
    val onClickOnMerchantListener: ((MerchantOffer) -> Unit),
    val onAddToCartButtonClickListener: ((MerchantOffer, Promise?) -> Unit),
    val onDeliveryDetailsClickListener: (MerchantOffer, Promise?) -> Unit,
    val onWarrantyDetailsClickListener: (MerchantOffer, Promise?) -> Unit,
) : RecyclerView.Adapter<ProductMarketPlaceOffersAdapter.MerchantOfferViewHolder>() {

    private var offers: List<MerchantOffer>? = null
    private var product: Product? = null
    private var promises: List<Promise>? = null

    /** On garde la liste des éléments dépliés ici */
    internal val expansions = mutableMapOf<String, Boolean>()

    /**
     * Stays 0 until setData runs, so no bind can happen before product and offers are set.
     */
    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }

    /**
     * The whole list is rebound on each call, since no per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(product: Product, offers: List<MerchantOffer>, promises: List<Promise>?) {
        this.product = product
        this.offers = offers
        this.promises = promises
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MerchantOfferViewHolder, position: Int) {
        // The non-null assertions rely on setData having been called, which getItemCount
        // guarantees.
        val offer = offers!![position]
        // The first promise with a matching offerId is used. When none matches, the offer is shown
        // without delivery information.
        val promise = promises?.firstOrNull { it.offerId == offer.offerId }
        holder.bind(product!!, offer, promise)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantOfferViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_item_merchant_offer, parent, false)
        return MerchantOfferViewHolder(view)
    }

    internal inner class MerchantOfferViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val context: Context = view.context
        val merchant_header: LinearLayout = view.findViewById(ViewIds.merchant_header)
        val merchant_offer_condition: TextView = view.findViewById(ViewIds.merchant_offer_condition)
        val more_arrow: AppCompatImageView = view.findViewById(ViewIds.more_arrow)
        val merchant_name: TextView = view.findViewById(ViewIds.merchant_name)
        val merchant_offer_price: TextView = view.findViewById(ViewIds.merchant_offer_price)
        val merchant_offer_strikeout: AdvancedTextView =
            view.findViewById(ViewIds.merchant_offer_strikeout)
        val merchant_offer_reduction: AppCompatTextView =
            view.findViewById(ViewIds.merchant_offer_reduction)
        val merchant_offer_ecopart: TextView = view.findViewById(ViewIds.merchant_offer_ecopart)
        val merchant_offer_private_copy: TextView =
            view.findViewById(ViewIds.merchant_offer_private_copy)
        val merchant_delivery_infos: TextView = view.findViewById(ViewIds.merchant_delivery_infos)
        val merchant_delivery_details: AdvancedTextView =
            view.findViewById(ViewIds.merchant_delivery_details)
        val merchant_warranty_layout: LinearLayout =
            view.findViewById(ViewIds.merchant_warranty_layout)
        val merchant_warranty_infos: TextView = view.findViewById(ViewIds.merchant_warranty_infos)
        val merchant_warranty_details: AdvancedTextView =
            view.findViewById(ViewIds.merchant_warranty_details)
        val product_not_available: AdvancedTextView =
            view.findViewById(ViewIds.product_not_available)
        val add_to_cart_button: CallToAction = view.findViewById(ViewIds.add_to_cart_button)

        private fun bindExpand(expand: Boolean, animate: Boolean) {
            merchant_warranty_layout.show(expand)
        }

        fun bind(
            product: Product,
            offer: MerchantOffer,
            promise: Promise?,
        ) {
            // L'état des items
            merchant_offer_condition.text = offer.condition?.label

            // Expansion state is kept per offerId in the adapter, not in the recycled holder, so a
            // reused view shows the state of the offer it now displays. A missing key means
            // collapsed.
            val statefull = expansions[offer.offerId] == true
            bindExpand(statefull, false)
            // The arrow's rotation is the toggle state read by the click handler, so it must be
            // set here to match the stored expansion.
            more_arrow.rotation = if (statefull) 180f else 0f
            merchant_header.setOnIntervalClickListener {
                // 0 means collapsed. The tap rotates the arrow by 180 degrees, records the new
                // state and shows or hides the warranty block.
                if (more_arrow.rotation == 0f) {
                    more_arrow.animate().rotationBy(180f).start()
                    expansions[offer.offerId] = true
                    bindExpand(true, true)
                } else {
                    more_arrow.animate().rotationBy(-180f).start()
                    expansions[offer.offerId] = false
                    bindExpand(false, true)
                }
            }
            // Actions sur la fiche d'offre
            merchant_name.text = context.getString(R.string.merchant_offer_sold_by, offer.merchantName).escapeSpanned()
            merchant_name.setOnIntervalClickListener {
                onClickOnMerchantListener(offer)
            }
            // Chiffrage des offres
            merchant_offer_price.text = offer.price.current.formatPrice()

            val discount = offer.price.discount
            if (discount != null) {
                merchant_offer_strikeout.setTextOrHide(discount.strikeout.formatPrice())
                merchant_offer_reduction.setTextOrHide(
                    merchant_offer_reduction.context.getString(R.string.merchant_offer_reduction, discount.rate)
                )
            } else {
                merchant_offer_strikeout.show(false)
                merchant_offer_reduction.show(false)
            }

            // Prix à l'unité s'il existe, sinon montant de l'éco-participation
            val taxes = offer.taxes
            val ecopartPricePerUnit = offer.price.pricePerUnit
            // A zero or negative eco-participation counts as absent.
            val ecoPartPrice = taxes.ecoPart?.takeIf { it.value > 0.0 } // L'éco-participation

            merchant_offer_ecopart.setTextOrHide(
                when {
                    // The price per unit takes precedence. The eco-participation is shown only
                    // when there is no unit price, and the line is hidden when neither exists.
                    ecopartPricePerUnit != null -> {
                        context.getString(
                            R.string.merchant_offer_price_per_unit,
                            ecopartPricePerUnit.price.formatPrice(),
                            ecopartPricePerUnit.unit
                        )
                    }
                    ecoPartPrice != null -> {
                        context.getString(
                            R.string.merchant_offer_ecopart,
                            "%1\$.2f %2\$s".format(ecoPartPrice.value, ecoPartPrice.currency.symbol)
                        )
                    }
                    else -> null
                }
            )

            // Montant de taxe pour la copie privée, si nécessaire
            val privateCopy = taxes.privateCopy?.takeIf { it.value > 0.0 }
            merchant_offer_private_copy.setTextOrHide(
                privateCopy?.let {
                    val currency = it.currency.symbol
                    context.getString(
                        R.string.merchant_offer_private_copy,
                        "%1\$.2f %2\$s".format(it.value, currency)
                    )
                }
            )

            // Livraison à domicile, seulement si l'offre est achetable sur le web
            if (offer.buyability.web) {
                val delivery = promise?.homeDelivery
                if (delivery != null) {
                    val firstDeliverable = context.getString(
                        R.string.merchant_offer_delivery_earlier,
                        PROMISE_DATE_FORMATER.format(delivery.availabilityStartDate)
                    )
                    val shippingCost = delivery.shippingCost
                    val costLabel = if (shippingCost != null) {
                        // isFree is checked only when a shipping cost is present. Without a cost,
                        // only the earliest date is shown.
                        if (delivery.isFree) {
                            context.getString(R.string.merchant_offer_delivery_free)
                        } else {
                            context.getString(
                                R.string.merchant_offer_delivery_cost,
                                "%1\$.2f %2\$s".format(
                                    shippingCost.value,
                                    shippingCost.currency.symbol
                                )
                            )
                        }
                    } else null
                    // With a date and a cost, this gives "<date> - <cost>". Without a cost, it
                    // gives the date alone.
                    val feesLabel = listOfNotNull(firstDeliverable, costLabel).joinToString(" - ")
                    merchant_delivery_infos.setTextOrHide(feesLabel.escapeSpanned())
                } else {
                    merchant_delivery_infos.setTextOrHide(null)
                }
            } else {
                merchant_delivery_infos.setTextOrHide(null)
                merchant_delivery_details.show(false)
            }

            // The delivery details link is hidden whatever the branch above.
            merchant_delivery_details.show(false)

            // Gestion de la garantie
            val warranty = offer.warranty
            // Without a warranty, both the text and its details link are hidden.
            if (warranty != null) {
                val duration = formatMonthesOrYears(merchant_warranty_infos.context, warranty)
                merchant_warranty_infos.setTextOrHide(
                    merchant_warranty_infos.context.getString(
                        R.string.merchant_offer_warranty,
                        duration
                    )
                )

                merchant_warranty_details.show(true)
                merchant_warranty_details.setOnIntervalClickListener {

                    onWarrantyDetailsClickListener(offer, promise)
                }

            } else {
                merchant_warranty_infos.show(false)
                merchant_warranty_details.show(false)
            }

            // Conditions multiples pour l'ajout au panier ou pas
            if (offer.buyability.web) {
                add_to_cart_button.show(true)
                product_not_available.show(false)
                add_to_cart_button.setOnIntervalClickListener {
                    onAddToCartButtonClickListener(offer, promise)
                }
            } else {
                add_to_cart_button.show(false)
                product_not_available.show(true)
            }
        }
    }
}

/** Affiche le texte, ou masque la vue si le texte est vide */
private fun TextView.setTextOrHide(value: CharSequence?) {
    // Null, empty or whitespace-only text hides the view and clears any text left from a previous
    // binding.
    if (value.isNullOrBlank()) {
        text = null
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}
