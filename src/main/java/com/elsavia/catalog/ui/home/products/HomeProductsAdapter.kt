package com.elsavia.catalog.ui.home.products

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.catalog.utils.PlaceholderHelper
import com.elsavia.catalog.utils.PriceFormatter
import com.elsavia.catalog.models.catalog.getThumbnail
import com.elsavia.catalog.ui.Images
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class HomeProductsAdapter(
    val productRepo: ProductRepo,
    val listener: (HomeProductItem, Int) -> Unit,
    val onCloseListener: ((HomeProductItem, Int) -> Unit)? = null,
) : RecyclerView.Adapter<HomeProductsAdapter.HomeProductsViewHolder>() {

    /**
     * Assigning a list leaves placeholder mode and redraws everything; null behaves as an empty
     * list.
     */
    var items: List<HomeProductItem>? = null
        set(value) {
            field = value
            placeholderMode = false
            notifyDataSetChanged()
        }

    var placeholderMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // Placeholder mode always shows three cards, whatever items holds.
        return if (placeholderMode) 3 else items?.size ?: 0
    }

    /**
     * Removes only the first item with this id; does nothing when none matches or items is null.
     */
    fun remove(productId: String) {
        val itemToRemove = items?.find { it.product.id == productId } ?: return
        items = items?.minus(itemToRemove)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HomeProductsViewHolder, position: Int) {
        // Placeholder positions bind null, so bind shows only the logo image.
        val item = if (!placeholderMode) items?.get(position) else null
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeProductsViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.home_card, parent, false)
        return HomeProductsViewHolder(v)
    }

    inner class HomeProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once per holder from the inflated layout, so normalColor keeps the original colour
         * for restoring recycled cards.
         */
        val alreadySeenColor =
            ContextCompat.getColorStateList(itemView.findViewById<TextView>(ViewIds.homeCardText).context, R.color.colorTextLight2)
        val normalColor = itemView.findViewById<TextView>(ViewIds.homeCardText).textColors
        fun bind(item: HomeProductItem?, position: Int): Unit = with(itemView) {

            // Placeholder styling is applied or cleared on every bind because holders are
            // recycled.
            PlaceholderHelper.applyPlaceholder(findViewById<TextView>(ViewIds.homeCardText), placeholderMode)
            PlaceholderHelper.applyPlaceholder(findViewById<TextView>(ViewIds.homeCardMainPrice), placeholderMode)
            PlaceholderHelper.applyPlaceholder(findViewById<AdvancedTextView>(ViewIds.homeCardOldPrice), placeholderMode)

            // Reset before any early return so a recycled card never keeps the previous product's
            // badge or old price.
            findViewById<AppCompatTextView>(ViewIds.homeCardPriceReduction).visibility = View.GONE
            findViewById<AdvancedTextView>(ViewIds.homeCardOldPrice).visibility = View.INVISIBLE

            val errorRes = R.drawable.ic_shop_logo_large
            // A null item or placeholder mode shows the shop logo and stops before text, rating
            // and listeners are set.
            if (item == null || placeholderMode) {
                val request = Images.load(
                    errorRes
                ).placeholder(errorRes)
                request.into(findViewById<ImageView>(ViewIds.homeCardImage))
                return
            }
            val product = item.product
            findViewById<TextView>(ViewIds.homeCardText).setTextColor(
                if (productRepo.isAlreadySeen(product.id)) {
                    alreadySeenColor
                } else normalColor
            )
            val request = Images.load(getThumbnail(product))
                .placeholder(errorRes)
            request.into(findViewById<ImageView>(ViewIds.homeCardImage))
            // Up to three lines: category at 75% size, bold brand, then reference; a newline is
            // added only after non-blank text, so missing parts leave no blank lines.
            findViewById<TextView>(ViewIds.homeCardText).text = SpannableStringBuilder().apply {
                product.pseudoCategory?.takeIf(String::isNotBlank)?.let {
                    append(
                        it,
                        RelativeSizeSpan(0.75f),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                product.brand?.takeIf(String::isNotBlank)?.let {
                    if (!this.isBlank()) append("\n")
                    append(
                        it,
                        StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                refAndRefurb(product, findViewById<TextView>(ViewIds.homeCardText).context)?.takeIf(String::isNotBlank)?.let {
                    if (!isBlank()) append("\n")
                    append(it)
                }
            }
            val rating = product.rating
            // A null or zero rating hides the bar; INVISIBLE keeps its space so cards stay
            // aligned.
            if (rating != null && rating > 0f) {
                findViewById<AppCompatRatingBar>(ViewIds.homeCardRating).visibility = View.VISIBLE
                findViewById<AppCompatRatingBar>(ViewIds.homeCardRating).rating = rating
            } else {
                findViewById<AppCompatRatingBar>(ViewIds.homeCardRating).visibility = View.INVISIBLE
            }
            val leadPrice = product.leadOffer.price
            val price = leadPrice.current.value.toFloat()
            val oldPrice = leadPrice.discount?.strikeout?.let { it.value.toFloat() }
            val discount = leadPrice.discount?.rate?.toFloat()
            findViewById<TextView>(ViewIds.homeCardMainPrice).text = PriceFormatter.formatPrice(price)
            // A missing strikeout gives null, which also differs from price, so the old-price view
            // shows with empty text.
            if (price != oldPrice) {
                findViewById<AdvancedTextView>(ViewIds.homeCardOldPrice).apply {
                    visibility = View.VISIBLE
                    text = oldPrice?.let { PriceFormatter.formatAmount(it) }
                }
                // A missing or zero rate hides the badge; the rate is truncated, so 15.7 shows as
                // 15.
                discount?.takeIf { it != 0f }?.let { rate ->

                    findViewById<AppCompatTextView>(ViewIds.homeCardPriceReduction).apply {
                        text = context.getString(
                            R.string.fmt_record_reduction,
                            rate.toInt()
                        )
                        visibility = View.VISIBLE
                    }
                } ?: run {
                    findViewById<AppCompatTextView>(ViewIds.homeCardPriceReduction).visibility = View.GONE
                }
            } else {
                findViewById<AdvancedTextView>(ViewIds.homeCardOldPrice).visibility = View.INVISIBLE
            }
            if (onCloseListener == null) {
                findViewById<ImageView>(ViewIds.homeCardClose).visibility = View.GONE
            } else {
                findViewById<ImageView>(ViewIds.homeCardClose).visibility = View.VISIBLE
            }

            // Position is captured at bind time.
            findViewById<ImageView>(ViewIds.homeCardClose).setOnClickListener { onCloseListener?.invoke(item, position) }

            setOnIntervalClickListener { listener(item, position) }
        }
    }
}
