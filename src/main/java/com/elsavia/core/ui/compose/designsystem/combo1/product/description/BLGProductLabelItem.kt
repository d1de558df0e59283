/*
 * Renders a product's brand above its reference in a left-aligned column, sizing the reference
 * block from the product's row. The reference slot measures the width it is given and passes every
 * row product's reference to getMaxLineCountByParentPx at that width and font size. The result is
 * capped at 3 and used as both minLines and maxLines. Cards that get the same row list and width
 * therefore get reference blocks of the same height.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import elsavia.network.models.product.BLGProductLight

import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCountByParentPx
import com.elsavia.core.utils.ref

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun BLGProductLabelItem(
    modifier: Modifier = Modifier,
    product: BLGProductLight,
    productRowList: List<BLGProductLight>?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        horizontalAlignment = Alignment.Start
    ) {
        // The brand text has no line limit, so a long brand wraps and pushes the reference block
        // down.
        Text(
            text = product.name.brand,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold
        )
        // BoxWithConstraints supplies maxWidth, the space this reference may use, which is
        // converted to whole pixels for measuring.
        BoxWithConstraints {
            val density = LocalDensity.current
            val parentWidthPx = density.run { maxWidth.roundToPx() }
            // This is the fallback when productRowList is null, and the cap of 3 leaves it at 2.
            val defaultMaxLines = 2
            // Reserve as many lines as the longest reference in the row, at most 3
            val maxLines: Int = (productRowList
                ?.map { it.ref() }
                ?.let {
                    // The text is measured at FontSize.TEXT_XS, the same size as the Text below,
                    // so the count fits the rendered text. For example, a result of 4 becomes 3
                    // after coerceAtMost, while 1 stays 1.
                    getMaxLineCountByParentPx(
                        localDensity = density,
                        fontFamilyResolver = LocalFontFamilyResolver.current,
                        textList = it,
                        parentWidthPx = parentWidthPx,
                        fontSize = FontSize.TEXT_XS
                    )
                }
                ?: defaultMaxLines)
                .coerceAtMost(3)
            // Because minLines equals maxLines, a short reference is padded with blank lines. A
            // longer one is cut with an ellipsis on the last allowed line.
            Text(
                text = product.ref(),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                minLines = maxLines
            )
        }
    }
}
