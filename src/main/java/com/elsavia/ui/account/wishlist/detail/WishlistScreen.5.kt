package com.elsavia.ui.account.wishlist.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.data.models.catalog.ProductSummary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun ProductLabel(summary: ProductSummary) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = summary.brand,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold
        )
        // Long commercial labels are cut at three lines with an ellipsis so each item keeps a
        // bounded height.
        Text(
            text = summary.commercialLabel,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

@Composable
private fun AddToCartButton(
    promise: ProductWithPromise,
    model: WishlistViewModel
) {
    val productBuyable = model.isProductBuyable(promise)

    // The click lambda is remembered per model and promise, so recompositions reuse one instance
    // and it is only rebuilt when either changes. The button stays disabled while isProductBuyable
    // returns false.
    ButtonPrimary(
        size = CTASize.Small,
        enabled = productBuyable,
        iconStart = R.drawable.ic_shopping_bag,
        iconSize = 20.dp,
        onClick = remember(model, promise) {
            { model.addItemToCart(promise) }
        }
    )
}

/**
 * The default text colour is read from the theme when the composable is called.
 */
@Composable
private fun ClickableText(
    @StringRes labelId: Int,
    colorText: Color = MaterialTheme.dsColorsV2.textPrimary,
    fontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the vertical padding is part of the touch area, and
    // fillMaxWidth makes the full row width tappable, not only the text.
    Text(
        text = stringResource(labelId),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = Spacing.LG),
        color = colorText,
        fontSize = FontSize.TEXT_LG,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}
