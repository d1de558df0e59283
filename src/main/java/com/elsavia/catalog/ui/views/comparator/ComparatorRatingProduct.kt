package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.elsavia.catalog.R
import com.elsavia.catalog.util.toSpannedText
import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ViewIds

class ComparatorRatingProduct(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.fragment_comparator_rating, this)
    }

    /**
     * The bar shows product.rating only when it is set and there is at least one review; otherwise
     * it is reset to 0 so no earlier value remains.
     */
    fun setRatings(product: Product) {
        if (product.rating != null && product.reviews > 0) {
            findViewById<AppCompatRatingBar>(ViewIds.product_rating).apply {
                this.rating = product.rating
            }
            findViewById<AppCompatTextView>(ViewIds.product_reviews).apply {
                val text = context.getString(R.string.comparator_rating, product.reviews).toSpannedText()
                if (text.isNullOrBlank()) {
                    this.text = null
                    visibility = View.GONE
                } else {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<AppCompatRatingBar>(ViewIds.product_rating).apply {
                this.rating = 0f
            }
            findViewById<AppCompatTextView>(ViewIds.product_reviews).apply {
                // The review text is built the same way as above, so a zero count still shows the
                // formatted string; only a blank result hides the view.
                val text = context.getString(R.string.comparator_rating, product.reviews).toSpannedText()
                if (text.isNullOrBlank()) {
                    this.text = null
                    visibility = View.GONE
                } else {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
