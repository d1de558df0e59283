package com.elsavia.catalog.ui.product.reco

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.setInvisible
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.helpers.PlaceholderHelper
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.catalog.ui.Images
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

/**
 * Shows recommended products, with placeholder rows until items is assigned.
 */
open class RecommendationsAdapter(
    val onClickListener: (RecommendedProductsSummary) -> Unit
) : RecyclerView.Adapter<RecommendationsAdapter.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, refreshes every row. Setting null goes back to
     * placeholder rows.
     */
    var items: List<RecommendedProductsSummary>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Placeholder rows are shown until the items are set
    override fun getItemCount() = items?.size ?: PLACEHOLDERS_COUNT

    /**
     * True only while items is null. An empty list is not placeholder mode and gives zero rows.
     */
    val placeholderMode get() = items == null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.reco_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read once so the placeholder styling and the branch below agree for this bind.
        val placeholderMode = placeholderMode

        PlaceholderHelper.applyPlaceholder(holder.text_view, placeholderMode)
        PlaceholderHelper.applyPlaceholder(holder.main_price, placeholderMode)
        PlaceholderHelper.applyPlaceholder(holder.old_price, placeholderMode)

        // Rows are recycled, so every field a product bind sets is reset here, click listener
        // included. A placeholder row then keeps no earlier product's data or click.
        if (placeholderMode) {
            holder.image_view.setImageResource(R.drawable.no_image)
            holder.text_view.text = null
            holder.price_reduction.text = null
            holder.main_price.text = null
            holder.old_price.text = null
            holder.rating_bar.setInvisible(true)
            holder.itemView.setOnClickListener(null)
        } else {
            // Never null here because placeholderMode was false.
            val product = checkNotNull(items)[position]

            Images.load(product.thumbnail)
                .placeholder(R.drawable.no_image)
                .into(holder.image_view)

            // Product text
            val label = product.commercialLabel
                ?.takeIf(String::isNotBlank)
                ?: product.refCom

            // The label comes first and the brand follows on a new line in bold, only when the
            // brand is not blank. Label "A" with brand "B" gives "A\nB" with "B" bold.
            holder.text_view.text = SpannableStringBuilder(label).also { sb ->
                product.brand
                    ?.takeIf(String::isNotBlank)
                    ?.let { brand -> sb.append("\n").append(brand, StyleSpan(BOLD), SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            // Rating
            holder.rating_bar?.also { bar ->
                val rating = product.rating
                    ?.takeIf { it > 0 }

                // A null rating or one of zero or less hides the bar.
                if (rating != null) {
                    bar.show(true)
                    bar.rating = rating
                } else {
                    bar.setInvisible(true)
                }
            }

            // Price
            val price = product.price
            holder.main_price.text = formatPrice(price.current)

            val discount = price.discount
            if (discount == null) {
                holder.old_price.text = null
                holder.price_reduction.text = null
            } else {
                holder.old_price.also { textView ->
                    val strikeout = formatPrice(discount.strikeout)
                        ?.takeIf(String::isNotBlank)

                    // A null or blank formatted strikeout removes the old price from the layout
                    // instead of leaving an empty view.
                    if (strikeout == null) {
                        textView.text = null
                        textView.visibility = View.GONE
                    } else {
                        textView.text = strikeout
                        textView.visibility = View.VISIBLE
                    }
                }

                holder.price_reduction.also { textView ->
                    val text = R.string.percentage_reduction
                        .takeIf { 0 != it }
                        ?.let { textView.context.getString(it, discount.rate) }
                        ?.takeIf(String::isNotBlank)

                    // The reduction text is formatted with discount.rate and is hidden when the
                    // result is blank.
                    if (text == null) {
                        textView.text = null
                        textView.visibility = View.GONE
                    } else {
                        textView.text = text
                        textView.visibility = View.VISIBLE
                    }
                }
            }

            holder.itemView.run {
                // The listener captures this product, so rebinding the row replaces it.
                setOnIntervalClickListener { onClickListener(product) }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout, not on every bind.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text_view = view.findViewById<TextView>(ViewIds.text_view)
        val image_view = view.findViewById<ImageView>(ViewIds.image_view)
        val rating_bar = view.findViewById<AppCompatRatingBar>(ViewIds.rating_bar)
        val main_price = view.findViewById<TextView>(ViewIds.main_price)
        val old_price = view.findViewById<AdvancedTextView>(ViewIds.old_price)
        val price_reduction = view.findViewById<AppCompatTextView>(ViewIds.price_reduction)
    }

    companion object {
        /**
         * Number of rows shown while items is null.
         */
        private const val PLACEHOLDERS_COUNT = 10
    }
}
