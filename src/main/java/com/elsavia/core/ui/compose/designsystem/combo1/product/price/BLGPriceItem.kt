/*
 * Renders a product price block: an optional price-type label, an optional strikeout-and-discount
 * row, then the current price in large bold text. BLGPriceItem decides which optional rows to show
 * from the whole priceRowList, not from this price alone, then passes this price's type and
 * discount to two private helpers. When a row is shown but this price lacks the data, the helpers
 * draw blank or transparent placeholders instead of dropping the row. Both helpers accept the same
 * optional dialog callback, so a tap on either row can open the price-type dialog.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.price

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import elsavia.network.models.price.BLGPrice
import elsavia.network.models.price.BLGPriceDiscount
import elsavia.network.models.price.BLGPriceType

import com.elsavia.core.R
import com.elsavia.data.network.kmm.format

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun BLGPriceItem(
    modifier: Modifier = Modifier,
    price: BLGPrice,
    priceRowList: List<BLGPrice>?,
    priceColor: Color = MaterialTheme.dsColorsV2.textPrimary,
    priceTypeColor: Color = MaterialTheme.dsColorsV2.textSecondary,
    priceDiscountColor: Color = MaterialTheme.dsColorsV2.black,
    onShowPriceTypeDialog: (() -> Unit)? = null
) {
    // Checking every sibling price lets items in one row share a layout: if any sibling has a
    // type, this item shows the label row even when its own type is null. A null list turns both
    // flags off.
    val hasPriceType = priceRowList?.any { it.priceType != null } ?: false
    val hasPriceDiscount = priceRowList?.any { it.discount != null } ?: false
    Column(modifier = modifier) {
        if (hasPriceType) {
            PriceTypeLabel(
                type = price.priceType,
                color = priceTypeColor,
                onClick = { onShowPriceTypeDialog?.invoke() }
            )
        }
        // The discount row follows the same rule, so a price without a discount still gets a
        // placeholder row whenever a sibling has one.
        if (hasPriceDiscount) {
            DiscountSection(
                discount = price.discount,
                type = price.priceType,
                color = priceDiscountColor,
                onClick = onShowPriceTypeDialog
            )
        }

        Text(
            text = price.current.format(),
            color = priceColor,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun PriceTypeLabel(
    type: BLGPriceType?,
    color: Color = MaterialTheme.dsColorsV2.textSecondary,
    onClick: () -> Unit
) {

    // The whole label row is tappable with no ripple; the remembered interaction source keeps the
    // same instance across recompositions.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        // A null type gives empty text. REFERENCE and NEW get their own strings, and every other
        // type falls back to the advice string.
        Text(
            text = type?.let {
                stringResource(
                    when (it) {
                        BLGPriceType.REFERENCE -> R.string.product_price_ref
                        BLGPriceType.NEW -> R.string.product_price_new
                        else -> R.string.product_price_advice
                    }
                )
            } ?: "",
            color = color,
            fontSize = FontSize.SMALL_1
        )
        // When the type is null the icon is tinted transparent, so it stays invisible but still
        // takes its 12dp of space.
        Image(
            painter = painterResource(R.drawable.picto_informations_circle),
            contentDescription = stringResource(R.string.club_check_image_description),
            modifier = Modifier
                .padding(start = Spacing.XS)
                .size(12.dp),
            colorFilter = ColorFilter.tint(type?.let { color } ?: MaterialTheme.dsColorsV2.transparent)
        )
    }
}

@Composable
private fun DiscountSection(
    discount: BLGPriceDiscount?,
    type: BLGPriceType?,
    color: Color = MaterialTheme.dsColorsV2.black,
    onClick: (() -> Unit)?
) {
    // The row is clickable only when a discount exists. If onClick is null, a tap does nothing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = discount?.let {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick?.invoke() }
            )
        } ?: Modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single space stands in for a missing strikeout price so the text keeps its line
            // height. The line-through is applied only to a real, non-blank value.
            val strikeout = discount?.strikeout?.format() ?: " "
            Text(
                text = strikeout,
                modifier = Modifier
                    .weight(1f),
                color = color,
                fontSize = FontSize.TEXT_SM,
                textDecoration = if (strikeout.isNotBlank()) TextDecoration.LineThrough else null,
                softWrap = false
            )

            // The rate badge is hidden for suggested prices or when no discount is available
            val condition = discount?.rate == null || type == BLGPriceType.SUGGESTED

            // The badge shows the rate as a negative whole percent; toInt drops any fraction, so a
            // rate of 25.7 shows as "-25%". When hidden, it keeps its padding with a blank text
            // and a transparent background, so the row height does not change.
            Text(
                text = if (condition) " " else "-${discount?.rate?.toInt()}%",
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.FULL))
                    .background(
                        if (condition) MaterialTheme.dsColorsV2.transparent
                        else MaterialTheme.dsColorsV2.orange.orange800
                    )
                    .padding(horizontal = Spacing.SM, vertical = Spacing.XS),
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
