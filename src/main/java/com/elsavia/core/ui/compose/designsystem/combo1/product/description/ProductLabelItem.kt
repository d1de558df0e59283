/*
 * Shows a product's brand above its refAndRefurb text, and gives that second text a line count
 * worked out from the whole row's labels. The Box writes its own measured width into height. That
 * width goes to getMaxLineCountByParentPx together with density, the font resolver, the row's
 * refAndRefurb strings and TEXT_XS. Its result, or 3 when there is no row list, is capped at 3.
 * Because the width is only known after layout, the first composition computes with 0 px, and the
 * block composes again once onSizeChanged reports the real width.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.description

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCountByParentPx
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.ProductBase
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * context is used only to resolve refAndRefurb strings, for product and for every entry of
 * productRowList.
 */
@Composable
fun ProductLabelItem(
    modifier: Modifier = Modifier,
    context: Context,
    product: ProductBase,
    productRowList: List<ProductBase>?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = product.brand,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold,
        )

        // Holds the measured width of the parent box, in px
        val height = remember { mutableIntStateOf(0) }
        // onSizeChanged stores the width, not the height, after each measure; reading
        // height.intValue below makes this block compose again whenever that value changes.
        Box(
            modifier = Modifier.fillMaxWidth().onSizeChanged { size ->
                height.intValue = size.width
            },
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // With a row list, the count comes from all of the row's labels at the current width;
            // a null list falls back to 3.
            val minLines = productRowList?.let {
                val density: Density = LocalDensity.current
                val fontFamilyResolver : FontFamily.Resolver = LocalFontFamilyResolver.current
                getMaxLineCountByParentPx(
                    localDensity = density,
                    fontFamilyResolver,
                    it.map { it.refAndRefurb(context) },
                    height.intValue,
                    FontSize.TEXT_XS,
                )
            } ?: 3
            // Caps the line count: a result of 5 becomes 3, while 2 stays 2.
            val constraintMinLine = if(minLines < 3) minLines else 3

            // Setting maxLines and minLines to the same value makes the text take exactly that
            // many lines, padding short labels and ellipsizing long ones.
            Text(
                text = product.refAndRefurb(context),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = constraintMinLine,
                minLines = constraintMinLine
            )
        }
    }
}
