/*
 * Renders a product price as a vertical stack: an optional price-type label, a row with the
 * struck-out former price and the discount rate, the bold current price, and an optional per-unit
 * or eco-part line. Price supplies the amounts, the type and the discount, while Taxes only feeds
 * the eco-part amount. Both price lines choose their font size through a loop: onTextLayout
 * reports overflow, the size state shrinks by 0.9, recomposition lays the text out again, and a
 * ready flag holds back drawing until the loop stops. When not condensed, tapping the label or the
 * discount row calls onShowPriceTypeDialog.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.formatPrice
import com.elsavia.data.models.catalog.Price
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.graphql.type.PriceType

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * isCondensed drops the separate label row and the tap handling and instead puts a short label
 * inline before the struck-out price. alignRight end-aligns the column and right-aligns the
 * current price.
 */
@Composable
fun Price(
    modifier: Modifier = Modifier,
    price: Price,
    isCondensed: Boolean = false,
    alignRight: Boolean = false,
    taxes: Taxes? = null,
    showEcoTax: Boolean = false,
    /**
     * By default, if there is no discount nor priceType, we keep the same height as if we had everything,
     * to keep the prices aligned even in case where there is no discount or priceType.
     * Use this param to force this behavior or not.
     */
    keepDiscountSpace: Boolean = true,
    showInfoIcon: Boolean = true,
    onShowPriceTypeDialog: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (alignRight) Alignment.End else Alignment.Start
    ) {

        val priceType = price.priceType
        val discount = price.discount
        val newPrice = price.newPrice
        val ecoPrice = taxes?.ecoPart

        val context = LocalContext.current
        val pricePerUnit = price.pricePerUnit
        // pricePerUnit takes precedence over the eco part: when both exist, the per-unit text is
        // built. The eco part is used only when its value is above zero, and either text is shown
        // only if showEcoTax is set.
        val ecoTaxText = when {
            pricePerUnit != null -> context.getString(
                R.string.product_price_per_unit,
                pricePerUnit.price.formatPrice(),
                pricePerUnit.unit
            )
            ecoPrice != null && ecoPrice.value > 0 -> context.getString(
                R.string.product_ecopart_amount,
                ecoPrice.format()
            )
            else -> null
        }

        // The full label row appears only when not condensed and the type is known; a null or
        // UNKNOWN__ type shows nothing here.
        if (isCondensed.not() && priceType != null && priceType != PriceType.UNKNOWN__) {
            // indication = null gives the tap no ripple, and a null callback makes the tap do
            // nothing.
            Row(
                Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onShowPriceTypeDialog?.invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(
                        when (priceType) {
                            // SUGGESTED and any other remaining value fall through to the advice
                            // label.
                            PriceType.REFERENCE -> R.string.product_price_ref
                            PriceType.NEW -> R.string.product_price_new
                            else -> R.string.product_price_advice
                        }
                    ),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                    fontSize = FontSize.SMALL_2
                )
                if (showInfoIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.info_icon),
                        contentDescription = stringResource(id = R.string.club_check_image_description),
                        modifier = Modifier
                            .padding(start = Spacing.XS)
                            .size(12.dp)
                    )
                }
            }
        }

        // With keepDiscountSpace left true, the row is still built when there is no discount or
        // new price, and it then holds only an empty struck-out span.
        if (keepDiscountSpace || discount != null || newPrice != null) {
            var priceTypeModifier: Modifier = Modifier

            // In condensed mode this row is not tappable. Since the label row is also skipped, no
            // tap anywhere in the component reaches onShowPriceTypeDialog.
            if(!isCondensed)
            {
                priceTypeModifier = priceTypeModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onShowPriceTypeDialog?.invoke() }
            }
            Row(
                modifier = priceTypeModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Font size state for the discount line, starting at SMALL_2. It survives
                // recomposition, so each shrink step builds on the previous one.
                var scale by remember { mutableStateOf(FontSize.SMALL_2) }
                var ready by remember { mutableStateOf(false) }
                val isNotSuggested = priceType != PriceType.SUGGESTED
                    val annotatedString = buildAnnotatedString {
                        // Condensed layouts carry the label inline instead. REFERENCE and the
                        // default case use short strings followed by a colon, while NEW uses the
                        // full string without one.
                        if (isCondensed && priceType != null && priceType != PriceType.UNKNOWN__) {
                            append(
                                when (price.priceType) {
                                    PriceType.REFERENCE -> stringResource(R.string.product_price_ref_short) + ":"
                                    PriceType.NEW -> stringResource(R.string.product_price_new)
                                    else -> stringResource(R.string.product_price_advice_short) + ":"
                                }
                            )
                            append(" ")
                        }
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            // The discount's strikeout amount is preferred, then newPrice, and
                            // otherwise nothing is appended.
                            append(discount?.strikeout?.format() ?: newPrice?.format() ?: "")
                        }
                        // For SUGGESTED prices the rate badge is hidden, though the struck-out
                        // amount stays. For example, a rate of 30 appends a space and then a bold
                        // orange "30%".
                        if (isNotSuggested && discount != null) {
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.dsColorsV2.orange.orange800,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("${discount.rate}%")
                            }
                        }
                    }
                    // Shrinks the font down to SMALL_1 while the text overflows; drawn only once settled
                    Text(
                        text = annotatedString,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                        modifier = Modifier
                            .then(
                                if (alignRight) Modifier
                                else Modifier.padding(end = Spacing.XXS)
                            )
                            .drawWithContent {
                                // Painting is skipped until the size loop settles, so the
                                // intermediate oversized layouts are never seen.
                                if (ready) {
                                    drawContent()
                                }
                            },
                        softWrap = false,
                        maxLines = 1,
                        fontSize = scale,
                        onTextLayout = { textLayoutResult ->
                            if (textLayoutResult.hasVisualOverflow) {
                                // Shrinking stops once scale is at or below SMALL_1. Starting from
                                // SMALL_2, two steps give 0.81 of it, and the last step can land
                                // slightly under SMALL_1; after that the text is laid out at that
                                // size even if it still overflows.
                                if (scale > FontSize.SMALL_1) {
                                    scale *= 0.9f
                                } else {
                                    ready = true
                                }
                            } else {
                                // Text that fits on the first pass is drawn at SMALL_2 without any
                                // shrinking.
                                ready = true
                            }
                        }
                    )
            }
        }

            // Separate size state for the current price, starting at MEDIUM_2 and independent of
            // the discount line's state.
            var scale by remember { mutableStateOf(FontSize.MEDIUM_2) }
            var ready by remember { mutableStateOf(false) }
        // Shrinks the font while the text is wider than available; drawn only once it fits
        Text(
            text = price.current.format(),
            modifier = Modifier
                .drawWithContent {
                    if (ready) {
                        drawContent()
                    }
                },
            color = MaterialTheme.dsColorsV2.textPrimary,
            textAlign = if (alignRight) TextAlign.Right else null,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1,
            fontSize = scale,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.didOverflowWidth) {
                    // Only width overflow is checked here, and the loop has no floor: each pass
                    // multiplies by 0.9 until the text fits.
                    scale *= 0.9f
                } else {
                    ready = true
                }
            }
        )

        // The eco line needs both the caller's opt-in and a built text, and it uses the fixed
        // SMALL_1 size with no shrink loop.
        if (showEcoTax && ecoTaxText != null) {
            Text(
                ecoTaxText,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                fontSize = FontSize.SMALL_1,
            )
        }
    }
}
