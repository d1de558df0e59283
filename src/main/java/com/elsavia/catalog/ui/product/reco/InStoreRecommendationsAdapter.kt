package com.elsavia.catalog.ui.product.reco

import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.setLeftDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.placeholder.PlaceholderHelper
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus
import com.elsavia.catalog.ui.Images
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

open class InStoreRecommendationsAdapter(
    val onClickListener: (InStoreProduct) -> Unit
) : RecyclerView.Adapter<InStoreRecommendationsAdapter.ViewHolder>() {

    var items: List<InStoreProduct>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Shows placeholder rows until the items are set
    override fun getItemCount() = items?.size ?: 10

    /**
     * True only while items is null. getItemCount then reports 10 rows, all bound as placeholders.
     */
    val placeholderMode get() = items == null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.in_store_recommendations_adapter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read once so the placeholder styling and the branch below agree for this bind.
        val placeholderMode = placeholderMode

        PlaceholderHelper.applier.apply {
            applyPlaceholder(holder.text_view, placeholderMode)
            applyPlaceholder(holder.main_price, placeholderMode)
            applyPlaceholder(holder.old_price, placeholderMode)
        }

        // Holders may be recycled from real rows, so old texts, the image and the click listener
        // are cleared.
        if (placeholderMode) {
            holder.image_view.setImageResource(R.drawable.product_placeholder)
            holder.text_view.text = null
            holder.price_reduction.text = null
            holder.main_price.text = null
            holder.old_price.text = null
            holder.itemView.setOnClickListener(null)
        } else {
            val product = items!![position]

            Images.load(product.thumbnail)
                .placeholder(R.drawable.product_placeholder)
                .into(holder.image_view)

            // Falls back to refCom when commercialLabel is null, empty or whitespace-only.
            val title = product.commercialLabel.takeIf { !it.isNullOrBlank() } ?: product.refCom

            // A non-blank brand goes on a second line in bold, e.g. "Label\nBrand".
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge from taking the bold style.
            holder.text_view.text = SpannableStringBuilder(title).apply {
                product.brand?.takeIf { it.isNotBlank() }?.let {
                    append("\n")
                    append(it, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // Every branch must assign stock exactly once, or this does not compile.
            val stock: String
            // Any status other than IN_STOCK or ORDERABLE gets the not-in-stock icon, text and
            // colour.
            when (product.stockAvailability) {
                StockAvailabilityStatus.IN_STOCK -> {
                    holder.availability_view.setLeftDrawable(AppCompatResources.getDrawable(holder.availability_view.context, R.drawable.product_in_stock)?.apply {
                        // The bounds come from the drawable's own intrinsic size before the 24
                        // size is applied.
                        setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
                    })
                    holder.availability_view.setDrawableSize(24)
                    stock =  holder.availability_view.context.resources.getString(R.string.in_store_recommendations_adapter_item_product_in_stock)
                    holder.availability_view.setTextColor(ContextCompat.getColor(holder.availability_view.context, R.color.blueSky))
                }
                StockAvailabilityStatus.ORDERABLE -> {
                    holder.availability_view.setLeftDrawable(AppCompatResources.getDrawable(holder.availability_view.context, R.drawable.product_available)?.apply {
                        setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
                    })
                    holder.availability_view.setDrawableSize(24)
                    stock =  holder.availability_view.context.resources.getString(R.string.in_store_recommendations_adapter_item_product_available)
                    holder.availability_view.setTextColor(ContextCompat.getColor(holder.availability_view.context, R.color.green))
                }
                else -> {
                    holder.availability_view.setLeftDrawable(AppCompatResources.getDrawable(holder.availability_view.context, R.drawable.product_not_in_stock)?.apply {
                        setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
                    })
                    holder.availability_view.setDrawableSize(24)
                    stock =  holder.availability_view.context.resources.getString(R.string.in_store_recommendations_adapter_item_product_not_in_stock)
                    holder.availability_view.setTextColor(ContextCompat.getColor(holder.availability_view.context, R.color.green46_50))
                }
            }
            holder.availability_view.text = stock

            val price = product.price
            holder.main_price.text = price.current.formatPrice()

            // Without a discount, both the old price and the reduction are cleared. Their
            // visibility is left as it was.
            price.discount.also {
                if (it == null) {
                    holder.old_price.text = null
                    holder.price_reduction.text = null
                } else {
                    val strikeout = it.strikeout.formatPrice()
                    // A strikeout price that formats to null or blank hides the old price rather
                    // than showing an empty slot.
                    if (strikeout.isNullOrBlank()) {
                        holder.old_price.text = null
                        holder.old_price.visibility = View.GONE
                    } else {
                        holder.old_price.text = strikeout
                        holder.old_price.visibility = View.VISIBLE
                    }
                    // The rate is inserted into the discount format string. A blank result hides
                    // the reduction view.
                    val reduction = holder.price_reduction.context.getString(R.string.product_discount_format, it.rate)
                    if (reduction.isBlank()) {
                        holder.price_reduction.text = null
                        holder.price_reduction.visibility = View.GONE
                    } else {
                        holder.price_reduction.text = reduction
                        holder.price_reduction.visibility = View.VISIBLE
                    }
                }
            }

            // Replaces the listener set in placeholder mode. Each bind captures this row's
            // product.
            holder.itemView.setOnIntervalClickListener {
                onClickListener(product)
            }
        }
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text_view = view.findViewById<TextView>(ViewIds.text_view)
        val image_view = view.findViewById<ImageView>(ViewIds.image_view)
        val availability_view = view.findViewById<AdvancedTextView>(ViewIds.availability_view)
        val main_price = view.findViewById<TextView>(ViewIds.main_price)
        val old_price = view.findViewById<AdvancedTextView>(ViewIds.old_price)
        val price_reduction = view.findViewById<AppCompatTextView>(ViewIds.price_reduction)
    }
}
