/*
 * Holds one composable lambda that draws the bundle detail title as a full-width item inside a
 * lazy list. The text sits on the tertiary background, with only its top corners rounded to the
 * XL_4 radius, so it reads as the top edge of a card. Padding comes after the background in the
 * modifier chain, so the coloured area includes the padding. The padding covers the start, top and
 * end sides only, so nothing is added below the text.
 */
package com.elsavia.ui.article.productsheet.bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

internal object ComposableSingletons {
    /**
     * Keeping the lambda as a val of an object means it is built once, and the same instance is
     * reused on every recomposition.
     */
    internal object BundleHomeScreenKt {
        // Title item shown at the top of the bundle detail list
        @Suppress("PropertyName")
        val bundleDetailTitleItem: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(R.string.product_bundle_detail_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.dsColorsV2.backgroundTertiary,
                            shape =
                                RoundedCornerShape(
                                    topStart = Radius.XL_4,
                                    topEnd = Radius.XL_4,
                                ),
                        ).padding(start = Spacing.XL, top = Spacing.XL, end = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_XS,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
