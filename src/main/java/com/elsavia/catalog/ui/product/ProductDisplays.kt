/*
 * Extension functions that turn catalog models into display text and show one alert. Key points
 * become bullet lines, and an optional advantage is added as one more bullet. The commercial label
 * loses its brand and is put into a refurbished template when flagged. formatKeyPointsAndPlus
 * combines the output of formatKeyPoints and formatPlus.
 */
package com.elsavia.catalog.ui.product

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.KeyPoint
import com.elsavia.catalog.models.catalog.ProductBase

/**
 * A null max keeps every point, and the default keeps the first four, so six points give four
 * lines.
 */
internal fun KeyPoint.formatKeyPoints(max: Int? = 4): String =
        (if (max == null) keyPoints else keyPoints.take(max))
                .map {
                    // The bullet is added only when missing, so points that already start with one
                    // are not bulleted twice.
                    if (!it.startsWith("\u2022 ")) "\u2022 $it" else it
                }.joinToString("\n")

/**
 * The separator puts a bullet on the advantage text, which formatPlus does not add itself.
 * listOfNotNull drops a missing advantage, so no empty bullet is left at the end.
 */
internal fun KeyPoint.formatKeyPointsAndPlus(context: Context): String =
        listOfNotNull(
                formatKeyPoints(),
                formatPlus(context))
                .joinToString("\n\u2022 ")

internal fun KeyPoint.formatPlus(context: Context): String? =
        advantage?.let {
            context.getString(R.string.product_sheet_block_main_arguments_advantage, it)
        }

/**
 * The brand is removed case-insensitively wherever it occurs. A null isRefurbished counts as not
 * refurbished. For example, "Acme Phone X" with brand "acme" becomes " Phone X".
 */
internal fun ProductBase.refAndRefurb(context: Context): String =
        (if (isRefurbished == true)
            context.getString(
                    R.string.product_sheet_block_commercial_title_refurb,
                    commercialLabel.replace(brand, "", true)
                            .replace("  ", " "))
        else commercialLabel.replace(brand, "", true)
                .replace("  ", " "))

internal fun Context.showProductRateLimiterDialog() =
        AlertDialog.Builder(this)
                .setTitle(R.string.security_check__title)
                .setMessage(R.string.security_check__blg_return_403)
                .setPositiveButton(R.string.dialog__ok) { dialog, _ -> dialog.dismiss() }
                .show()
