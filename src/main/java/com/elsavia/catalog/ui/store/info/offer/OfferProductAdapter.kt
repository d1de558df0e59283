package com.elsavia.catalog.ui.store.info.offer

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.BLGApplication
import com.elsavia.catalog.R
import com.elsavia.catalog.helpers.PlaceholderHelper
import com.elsavia.catalog.helpers.PriceFormatter
import com.elsavia.data.models.rest.store.yext.YextSectionDestockageDTO
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import timber.log.Timber

/**
 * The single row type is OfferProductsViewHolder, bound either with real data or with
 * placeholders.
 */
class OfferProductAdapter() :
    RecyclerView.Adapter<OfferProductAdapter.GenericViewHolder>() {

    /**
     * setData() copies into this list, so later changes to the caller's list are not seen.
     */
    var items: ArrayList<YextSectionDestockageDTO> = arrayListOf()
    var placeholderMode = false

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any incoming data ends placeholder mode.
     */
    fun setData(items: List<YextSectionDestockageDTO>) {
        if (placeholderMode) {
            placeholderMode = false
        }
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val item = items.get(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val viewToInflate = LayoutInflater.from(parent.context).inflate(
            R.layout.holder_destockage, parent, false
        )
        return OfferProductsViewHolder(viewToInflate)
    }

    /**
     * This only re-binds the current items. With an empty list, no placeholder rows appear.
     */
    fun setPlaceholderMode(){
        placeholderMode = true
        this.notifyDataSetChanged()
    }

    inner abstract class GenericViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun <T> bind(item: T)
    }

    inner class OfferProductsViewHolder(
        itemView: View
    ) :
        GenericViewHolder(itemView) {

        override fun <T> bind(item: T) {
            // Throws ClassCastException for anything but YextSectionDestockageDTO.
            val cast = item as YextSectionDestockageDTO

            PlaceholderHelper.applier.setPlaceholder(title, placeholderMode)
            PlaceholderHelper.applier.setPlaceholder(salesPrice, placeholderMode)
            PlaceholderHelper.applier.setPlaceholder(prevPrice, placeholderMode)

            // Holders are recycled, so the discount and previous price are reset before every
            // bind.
            remise.visibility = View.GONE
            prevPrice.visibility = View.INVISIBLE

            if (placeholderMode) {
                productImage.setImageResource(R.drawable.ic_logo_card_clover)
            } else {
                Images.load(cast.productImage.url)
                .into(productImage)
                title.text = cast.productTitle
                var currentPriceSpan = SpannableStringBuilder()
                var prevPriceSpan = SpannableStringBuilder()

                try {
                    // Turns a French price string into a float, for example "49,99€" gives 49.99.
                    val salePrice =
                        cast.productCurrentPrice.replace(",", ".").replace("€", "").toFloat()

                    currentPriceSpan = PriceFormatter.spanBuilder.buildCurrentPrice(salePrice)

                    prevPriceSpan = PriceFormatter.spanBuilder.buildPreviousPrice(
                        cast.productPreviousPrice.replace(",", ".").replace("€", "").toFloat()
                    )
                } catch (e: NumberFormatException) {
                    // If the current price fails to parse, both spans stay empty. If only the
                    // previous price fails, just that span stays empty.
                    Timber.d(e, "Number format exception")
                }

                salesPrice.text = currentPriceSpan
                legalese.text = cast.productLegalese

                // This compares the raw strings, not the parsed values, so different formats of
                // the same amount still show a discount.
                if (cast.productCurrentPrice != cast.productPreviousPrice) {
                    prevPrice.visibility = View.VISIBLE
                    prevPrice.text = prevPriceSpan
                    remise.visibility = View.GONE
                    remise.text =
                        BLGApplication.context.getString(R.string.offerRemise,
                            "-" + cast.productSalePercentage)
                    remise.visibility = View.VISIBLE
                } else {
                    prevPrice.visibility = View.INVISIBLE
                }
            }


        }

        /**
         * These fields are set at construction, before any bind() call.
         */
        private val productImage: ImageView = itemView.findViewById(ViewIds.IMAGE_0)
        private val title: TextView = itemView.findViewById(ViewIds.TEXT_H3)
        private val salesPrice: TextView = itemView.findViewById(ViewIds.TEXT_SALES_PRICE)
        private val legalese: TextView = itemView.findViewById(ViewIds.TEXT_LEGALESE)
        private val remise: AppCompatTextView = itemView.findViewById(ViewIds.TEXT_APPLIED_DISCOUNT)
        private val prevPrice: AdvancedTextView = itemView.findViewById(ViewIds.TEXT_PREVIOUS_PRICE)

    }
}
