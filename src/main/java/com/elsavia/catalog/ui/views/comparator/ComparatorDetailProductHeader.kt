package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show

import com.elsavia.catalog.R
import com.elsavia.catalog.util.PriceFormatter
import com.elsavia.data.models.catalog.Discount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.google.android.material.button.MaterialButton

/**
 * Header card for one product in the comparator detail; all content is filled by initProduct, not
 * at construction.
 */
class ComparatorDetailProductHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_product_comparator_detail_product_header, this)
    }

    /**
     * Makes the header visible and binds every child view. addProduct receives the lead offer,
     * which may be null; the delete button hides the header before calling deleteListener.
     */
    fun initProduct(item: Product, addProduct: (Product, MerchantOffer?) -> Unit, deleteListener: () -> Unit) {
        show(true)
        var appliedDiscount: Discount? = null
        // Loads only when the first image entry is non-empty; otherwise the image view keeps
        // whatever it showed before.
        item.media.images.firstOrNull()?.takeIf { it.isNotEmpty() }?.also {
            Images.load(item.media.images.first()).into(findViewById(ViewIds.comparator_product_card_image))
        }

        findViewById<ImageButton>(ViewIds.comparator_product_card_add).setOnClickListener {
            addProduct.invoke(item, item.leadOffer)
        }

        findViewById<TextView>(ViewIds.comparator_product_card_text).apply {
            text = SpannableStringBuilder().apply {
                item.pseudoCategory?.takeIf { it.isNotBlank() }?.also { pseudoCategory ->
                    append(pseudoCategory, RelativeSizeSpan(0.75f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                item.brand?.takeIf { it.isNotBlank() }?.also { brand ->
                    if (isNotBlank()) append("\n")
                    append(brand, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                item.commercialLabel?.takeIf { it.isNotBlank() }?.also { commercialLabel ->
                    if (isNotBlank()) append("\n")
                    append(commercialLabel)
                }
            }
        }

        findViewById<TextView>(ViewIds.comparator_product_card_price).apply {
            text = item.price?.let { price ->
                PriceFormatter.format(price.current.value.toFloat())
            }
        }

        item.price?.also { price ->
            findViewById<TextView>(ViewIds.comparator_product_card_price).apply {
                // Two decimals then the symbol, e.g. 12.5 and "€" give "12.50 €"; the decimal
                // separator follows the default locale.
                text = price.current?.run { String.format("%1\$.2f %2\$s", value, currency.symbol) }
            }

            price.discount?.let { discount ->
                appliedDiscount = discount

                findViewById<AppCompatTextView>(ViewIds.comparator_product_card_price_reduction).apply {
                    val message = R.string.product_price_discount.takeIf { it != 0 }
                        ?.let { context.getString(it, discount.rate) }
                    if (message.isNullOrBlank()) {
                        text = null
                        visibility = View.GONE
                    } else {
                        this.text = message
                        visibility = View.VISIBLE
                    }
                }

                findViewById<AdvancedTextView>(ViewIds.comparator_product_card_old_price).apply {
                    val text = String.format(
                        "%1\$.2f %2\$s",
                        discount.strikeout.value,
                        discount.strikeout.currency.symbol
                    )
                    if (text.isBlank()) {
                        this.text = null
                        visibility = View.GONE
                    } else {
                        this.text = text
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        // INVISIBLE rather than GONE, so both views still take up their space in the layout when
        // there is no discount.
        if (appliedDiscount == null) {
            findViewById<AppCompatTextView>(ViewIds.comparator_product_card_price_reduction).visibility = View.INVISIBLE
            findViewById<AdvancedTextView>(ViewIds.comparator_product_card_old_price).visibility = View.INVISIBLE
        }

        findViewById<MaterialButton>(ViewIds.comparator_product_card_delete).setOnClickListener {
            remove(deleteListener)
        }
    }

    /**
     * Hides first, then notifies; a null listener only hides.
     */
    fun remove(deleteListener: (() -> Unit)?) {
        show(false)
        deleteListener?.invoke()
    }
}
