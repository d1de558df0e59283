/*
 * Draws the price block of a product sheet for one merchant offer. The left column shows an
 * optional struck-through earlier price with a tappable price-kind label, then the current price
 * in large bold type. The right column shows a discount badge, then either a per-unit price or an
 * eco-part line, then a private-copy line. ProductPriceItem reads all of this from offer.price and
 * the optional taxes, and passes taps up through its two callbacks; PrivateCopyItem draws the
 * private-copy line. compactDisplayEnabled only shrinks the font sizes of the earlier and current
 * prices.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.formatPrice
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.graphql.type.PriceType

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * isBundleEco only hides the price-kind label; the badge, per-unit, eco-part and private-copy
 * lines still follow their own conditions.
 */
@Composable
fun ProductPriceItem(
    modifier: Modifier = Modifier,
    offer: MerchantOffer,
    taxes: Taxes?,
    compactDisplayEnabled: Boolean = false,
    showPriceType: Boolean = true,
    onPriceRefClick: () -> Unit = {},
    onPrivateCopyClick: () -> Unit = {},
    isBundleEco: Boolean = false,
) {
    // Bottom alignment makes the right column's last line sit level with the bottom of the current
    // price.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        // weight(1f) gives the left column all the width the content-sized right column leaves
        // over.
        Column(Modifier.weight(1f)) {
            val price = offer.price

            val priceType = price.priceType
            val discount = price.discount
            val priceNew = price.newPrice
            // Without a discount or a new price, only the current price is shown on the left.
            if (discount != null || priceNew != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The discount's strikeout amount wins over newPrice; if the discount has no
                    // strikeout and there is no new price, an empty struck-through text is drawn.
                    Text(
                        text = discount?.strikeout?.format()
                            ?: priceNew?.format()
                            ?: "",
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = if (compactDisplayEnabled) FontSize.TEXT_XS else FontSize.TEXT_MD,
                        textDecoration = TextDecoration.LineThrough
                    )

                    // Passing showPriceType = false or isBundleEco = true removes the label and
                    // its info icon, and so also the onPriceRefClick tap target.
                    if(showPriceType && !isBundleEco){
                        Spacer(Modifier.size(Spacing.XL))
                        Row(
                            Modifier.clickable { onPriceRefClick() },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Only REFERENCE and NEW get their own label; any other price type,
                            // SUGGESTED included, falls back to the advice label.
                            val label = when (priceType) {
                                PriceType.REFERENCE -> R.string.product_price_ref
                                PriceType.NEW -> R.string.product_price_new
                                else -> R.string.product_price_advice
                            }
                            Text(
                                text = stringResource(label),
                                color = MaterialTheme.dsColorsV2.textSecondary,
                                fontSize = FontSize.TEXT_XXS,
                            )
                            Spacer(Modifier.size(Spacing.XS))
                            // No content description is set, so the icon adds nothing to
                            // accessibility text; the tap is handled by the enclosing clickable
                            // Row.
                            Image(
                                painter = painterResource(R.drawable.picto_informations_circle),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue500),
                            )
                        }
                    }
                }
            }

            Text(
                text = price.current.format(),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = if (compactDisplayEnabled) FontSize.TEXT_XL else FontSize.DISPLAY_XS,
                fontWeight = FontWeight.ExtraBold,
            )
        }

        // The small bottom padding lifts the right column's last line a little above the baseline
        // of the left column.
        Column(horizontalAlignment = Alignment.End, modifier = Modifier.padding(bottom = Spacing.XS)) {
            val price = offer.price
            val discount = price.discount
            // A discount with a SUGGESTED price type gets no badge; otherwise, for example, a rate
            // of 20 is shown as "20%".
            if (discount != null && price.priceType != PriceType.SUGGESTED)
                Text(
                    text = "${discount.rate}%",
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.dsColorsV2.orange.orange800,
                            shape = RoundedCornerShape(Radius.FULL)
                        )
                        .padding(horizontal = Spacing.MD, vertical = Spacing.XXS),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold
                )

            val pricePerUnit = price.pricePerUnit
            val ecoPart = taxes?.ecoPart
            // A per-unit price takes precedence, so the eco part is shown only when there is no
            // per-unit price and its value is strictly positive; a 0.0 eco part shows no line.
            val text = when {
                pricePerUnit != null -> stringResource(
                    R.string.product_price_per_unit,
                    pricePerUnit.price.formatPrice(),
                    pricePerUnit.unit
                )

                ecoPart != null && ecoPart.value > 0.0 -> stringResource(
                    R.string.product_ecopart_amount,
                    ecoPart.format()
                )

                else -> null
            }
            // When neither case applies, no Text is emitted and the column holds only the badge
            // and private-copy line, if present.
            if (text != null) {
                Text(
                    text = text,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XXS,
                )
            }

            // The private-copy line appears only when taxes is non-null and carries a privateCopy
            // amount.
            taxes?.privateCopy?.let {
                PrivateCopyItem(it, onPrivateCopyClick)
            }
        }
    }
}

/**
 * Shows the formatted private-copy amount as small text; a tap calls onPrivateCopyClick without
 * any visual press feedback, because indication is null.
 */
@Composable
fun PrivateCopyItem(amount: Amount, onPrivateCopyClick: () -> Unit) {
    // remember keeps the same interaction source across recompositions, so the clickable is not
    // handed a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = stringResource(R.string.product_private_copy_amount, amount.format()),
        modifier = Modifier.clickable(interactionSource, null, onClick = onPrivateCopyClick),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XXS
    )
}
