/*
 * Builds display text for catalog products. The reference label is the commercial label with the
 * brand, and for non-refurbished products the pseudo-category, stripped out. Bundle checks compare
 * the typology with "BUNDLE" in any case. Key points become a bullet list with an optional plus
 * line. productDescription joins the category, the brand in bold and the reference label into one
 * styled string.
 */
package com.elsavia.core.utils

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import elsavia.network.models.product.BLGProductLight
import com.elsavia.core.R
import com.elsavia.data.models.catalog.GenericProduct
import com.elsavia.data.models.catalog.KeyPoint
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.utils.prefixWith
import java.util.Locale

/**
 * A null isRefurbished counts as not refurbished. Trace of the second branch with label "Acme TV
 * 55X", brand "Acme" and pseudoCategory "TV": dropping the brand gives " TV 55X", dropping the
 * category gives "  55X", collapsing the double space gives " 55X", and trim gives "55X".
 */
fun ProductBase.refAndRefurb(context: Context): String {
    return if (this.isRefurbished == true) {
        // Only the brand is removed here, so the pseudo-category stays inside the refurbished
        // model string.
        context.getString(
            R.string.product_refurb_model,
            commercialLabel.orEmpty().replace(this.brand, "", true)
                .replace("  ", " ")
                .trim()
        )
    } else {
        commercialLabel.orEmpty().replace(this.brand, "", ignoreCase = true)
            .replace(this.pseudoCategory ?: "", "")
            .replace(this.brand, "")
            .replace("  ", " ")
            .trim()
    }
}

fun BLGProductLight.ref(): String {
    return name.commercialLabel.replace(name.brand, "", ignoreCase = true)
        .replace(name.pseudoCategory ?: "", "")
        .replace(name.brand, "")
        .replace("  ", " ")
        .trim()
}

fun ProductBase.isBundle(): Boolean {
    return this.typology.uppercase(Locale.getDefault()) == "BUNDLE"
}

fun BLGProductLight.isBundle(): Boolean {
    // A null typology compares unequal to "BUNDLE" and so gives false.
    return this.typology?.uppercase(Locale.getDefault()) == "BUNDLE"
}

fun ProductBase.isBundleEco(): Boolean {
    val currentPrice = leadOffer.price.current.value
    val previousPrice = leadOffer.price.discount?.strikeout?.value
    // The && chain stops before the division when the current price is not positive or no
    // strikeout price exists, so the division never runs with zero as divisor.
    return isBundle() && currentPrice > 0 && previousPrice != null && previousPrice / currentPrice > 1
}

fun GenericProduct.isBundle(): Boolean {
    return this.typology?.uppercase(Locale.getDefault()) == "BUNDLE"
}

fun Product.repairabilityPdfFilename(): String {
    return "${refCom}-repairability"
}

/**
 * By default only the first four points are kept, and passing null keeps all of them; each point
 * goes on its own line with a bullet prefix.
 */
fun KeyPoint.formatKeyPoints(max: Int? = 4): String {
    val shortenKeyPoints = if (max == null) keyPoints else keyPoints.take(max)
    return shortenKeyPoints.map {
        it.prefixWith("• ")
    }.joinToString("\n")
}

fun KeyPoint.formatPlus(context: Context): String? {
    return advantage?.let {
        context.getString(R.string.product_details_key_points_plus, it)
    }
}

/**
 * When advantage is null, formatPlus returns null and listOfNotNull drops it, so the result is the
 * key-point list with no trailing separator.
 */
fun KeyPoint.formatKeyPointsAndPlus(context: Context): String {
    // formatPlus adds no bullet, so the separator gives the plus its own.
    return listOfNotNull(formatKeyPoints(), formatPlus(context)).joinToString("\n• ")
}

fun Product.productDescription(context: Context): AnnotatedString {
    return buildAnnotatedString {
        append(this@productDescription.pseudoCategory ?: "")
        append(" ")
        // Only the brand is bold; refAndRefurb has already stripped the brand from the reference
        // text, so it does not appear twice.
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(this@productDescription.brand)
        }
        append(" ")
        append(this@productDescription.refAndRefurb(context))
    }
}
