/*
 * Renders a product price block in Compose, with the bold current price at the bottom. PriceItem
 * decides, from the whole row of prices and not only its own price, whether to place a type label
 * and a discount row above that price. Items given the same row list therefore all make the same
 * choice. PriceTypeLabel turns the price type into a localized label with an info icon.
 * DiscountSection shows a struck-out value and a percentage badge. Taps on either upper part go to
 * the same optional dialog callback.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

import com.elsavia.core.R
import com.elsavia.data.models.catalog.Price
import com.elsavia.data.models.graphql.type.PriceType

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * && binds tighter than ||, so a row counts if any price has a type other than UNKNOWN__, or has a
 * discount strikeout. A null or empty priceRowList gives false, and only the current price is
 * drawn.
 */
@Composable
fun PriceItem(
    modifier: Modifier = Modifier,
    price: Price,
    priceRowList: List<Price>? = null,
    priceColor: Color = MaterialTheme.dsColorsV2.textPrimary,
    priceTypeColor: Color = MaterialTheme.dsColorsV2.textSecondary,
    priceDiscountColor: Color = MaterialTheme.dsColorsV2.black,
    onShowPriceTypeDialog: (() -> Unit)? = null
) {
    // Type label and discount row are shown only if some price of the row has a known type or a strikeout
    val isPriceTypeDisplayed = priceRowList?.any { price ->
        price.priceType != null && price.priceType != PriceType.UNKNOWN__ || price.discount?.strikeout != null
    } == true

    Column(modifier = modifier) {
        // When the row qualifies, both sections render even if this price has no type or discount.
        // Empty text and a transparent icon or badge still take space.
        if (isPriceTypeDisplayed) {
            // The lambda wraps the nullable callback, so a null onShowPriceTypeDialog makes the
            // tap do nothing.
            PriceTypeLabel(
                type = price.priceType,
                color = priceTypeColor,
                onClick = { onShowPriceTypeDialog?.invoke() }
            )

            DiscountSection(
                price = price,
                color = priceDiscountColor,
                onClick = onShowPriceTypeDialog,
            )
        }

        // Shown in every case, whatever the type or discount.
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
    type: PriceType?,
    color: Color = MaterialTheme.dsColorsV2.textSecondary,
    onClick: () -> Unit
) {
    // indication = null makes the whole label and icon tappable with no ripple.
    Row(modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        ),
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = if (type != null && type != PriceType.UNKNOWN__) {
                // Any known type other than REFERENCE or NEW, such as SUGGESTED, falls to the
                // advice label.
                when (type) {
                    PriceType.REFERENCE -> stringResource(R.string.product_price_ref)
                    PriceType.NEW -> stringResource(R.string.product_price_new)
                    else -> stringResource(R.string.product_price_advice)
                }
            } else "",
            color = color,
            fontSize = FontSize.SMALL_1
        )

        Image(
            painter = painterResource(R.drawable.picto_informations_circle),
            contentDescription = stringResource(R.string.club_check_image_description),
            modifier = Modifier
                .padding(start = Spacing.XS)
                .size(12.dp),
            colorFilter = ColorFilter.tint(
                if (type != null && type != PriceType.UNKNOWN__) {
                    color
                } else {
                    // The transparent tint hides the icon but keeps its 12dp slot, so the layout
                    // does not shift.
                    MaterialTheme.dsColorsV2.transparent
                }
            )
        )
    }
}

@Composable
private fun DiscountSection(
    price: Price,
    color: Color = MaterialTheme.dsColorsV2.black,
    onClick: (() -> Unit)?
) {
    val priceType = price.priceType
    val discount = price.discount
    val hasDiscount = discount != null
    // The row becomes tappable only when a discount exists, and only then forwards taps to the
    // optional callback.
    Row(modifier = if (hasDiscount) Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick?.invoke() }) else Modifier,
        verticalAlignment = Alignment.CenterVertically) {

        // fillMaxWidth with SpaceBetween, together with weight(1f) on the struck value, pushes the
        // rate badge to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A NEW price strikes out newPrice, and every other type strikes out
            // discount.strikeout. A missing value gives "", and blank text gets no line-through.
            val strikeoutValue = if (priceType == PriceType.NEW) {
                price.newPrice?.format().orEmpty()
            } else {
                discount?.strikeout?.format().orEmpty()
            }
            Text(
                text = strikeoutValue,
                modifier = Modifier.weight(1f),
                color = color,
                fontSize = FontSize.TEXT_SM,
                textDecoration = if (strikeoutValue.isNotBlank()) TextDecoration.LineThrough else null
            )

            // The badge is hidden for SUGGESTED prices and when there is no rate. For example, a
            // REFERENCE price with rate 20 shows "20%" on orange. Otherwise the badge shows " " on
            // a transparent background, which keeps its padded space.
            val showRate = discount?.rate != null && price.priceType != PriceType.SUGGESTED
            Text(
                text = if (showRate) "${discount?.rate}%" else " ",
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.FULL))
                    .background(
                        if (!showRate) MaterialTheme.dsColorsV2.transparent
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
