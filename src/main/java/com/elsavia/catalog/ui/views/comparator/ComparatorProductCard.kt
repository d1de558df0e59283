/*
 * Comparator slot card that toggles between an empty placeholder and a filled product view inside
 * one inflated layout. setProduct binds the image, label and delete callback, then switches to the
 * filled state; removeProduct switches back. After either call, exactly one of the two child
 * groups is shown.
 */
package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout

import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import com.google.android.material.button.MaterialButton

class ComparatorProductCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.fragment_comparator_product_card, this)
    }

    /**
     * Mirrors the last two steps of setProduct but leaves the image, label and click listener as
     * they were.
     */
    fun removeProduct() {
        findViewById<ConstraintLayout>(ViewIds.product_card_content).show(false)
        findViewById<ConstraintLayout>(ViewIds.product_card_empty).show(true)
    }

    /**
     * The first of product.media.images is loaded when there is one. The delete button only
     * forwards the click; removeProduct is not called here.
     */
    fun setProduct(product: ProductSummary, deleteListener: () -> Unit) {
        product.media.images.firstOrNull()?.let { Images.load(it).into(findViewById<ImageView>(ViewIds.iv_product)) }
        findViewById<TextView>(ViewIds.tv_product_label).apply {
            text = product.commercialLabel
        }
        // Each call replaces the previous listener, so rebinding a card never fires an old
        // callback.
        findViewById<MaterialButton>(ViewIds.btn_delete).setOnClickListener {
            deleteListener.invoke()
        }
        findViewById<ConstraintLayout>(ViewIds.product_card_empty).show(false)
        findViewById<ConstraintLayout>(ViewIds.product_card_content).show(true)
    }
}
