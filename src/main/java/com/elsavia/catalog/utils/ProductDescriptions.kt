package com.elsavia.catalog.utils

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.show
import androidx.core.content.ContextCompat
import com.elsavia.catalog.ui.product.ProductPresentationActivity
import com.elsavia.catalog.ui.product.characteristics.ProductCharacteristicsActivity
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.core.R
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.ProductBase

/**
 * The older product sheet's description entries: each shows when the product has its content and opens it on a
 * tap; and the product's share.
 */
object ProductDescriptions {

    fun displayPresentation(view: View, product: ElsaviaProduct) {
        val description = product.description?.takeUnless { it.isBlank() }
        view.show(description != null)
        view.setOnIntervalClickListener {
            description?.let { view.context.startActivity(ProductPresentationActivity.intent(view.context, it)) }
        }
    }

    fun displayCharacteristics(view: View, product: ElsaviaProduct) {
        view.show(product.characteristics.isNotEmpty())
        view.setOnIntervalClickListener {
            view.context.startActivity(ProductCharacteristicsActivity.intent(view.context, product))
        }
    }

    /** Shares the product's link through the apps that send text; nothing without a product. */
    fun share(context: Context, product: ProductBase?) {
        product ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message, product.id))
        }
        ContextCompat.startActivity(context, Intent.createChooser(shareIntent, context.getString(R.string.share)), null)
    }
}
