/*
 * Shows a bottom sheet that explains a product price label, choosing one of three title and body
 * pairs from whichever of two optional price-type enums the caller supplies. The flags isReference
 * and isNew drive both the title and the body text, checked in the same order, so the two always
 * match. Reference wins over new, and any other value, including both arguments null, falls
 * through to the advice texts. Both the sheet's dismiss request and the close icon call onDismiss,
 * so the caller decides whether the dialog stays shown.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import elsavia.network.models.price.BLGPriceType
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.graphql.type.PriceType
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun PriceTypeDialog(priceType: PriceType? = null,
                    blgPriceType: BLGPriceType? = null,
                    onDismiss: () -> Unit) {

    // Either argument can set a flag, so a caller may pass only one enum kind; for example,
    // priceType = null with blgPriceType = REFERENCE still gives the reference texts.
    val isReference = priceType == PriceType.REFERENCE || blgPriceType == BLGPriceType.REFERENCE
    val isNew = priceType == PriceType.NEW || blgPriceType == BLGPriceType.NEW

    // Dismiss requests from the sheet are forwarded to the same onDismiss callback the close icon
    // uses.
    DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = { onDismiss() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Radius.DP_8))
                .background(color = MaterialTheme.dsColorsV2.white)
                .padding(horizontal = Spacing.XL_3)
                .padding(top = Spacing.LG, bottom = Spacing.XL_4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // For centering the title
                Spacer(modifier = Modifier.size(Spacing.XL_4))
                // weight(1f) gives the title all the width left between the spacer and the close
                // icon, and TextAlign.Center centres it within that gap; a long title wraps there.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.XL),
                    text = stringResource(
                        id = if (isReference) R.string.product_price_ref else if (isNew) R.string.product_price_new else R.string.product_price_advice_title
                    ),
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    textAlign = TextAlign.Center
                )
                // clip(CircleShape) comes before clickable so the touch feedback is round, and the
                // padding comes after it so the drawn icon shrinks inside the 32.dp target while
                // the whole circle stays tappable.
                Image(
                    painter = painterResource(id = R.drawable.picto_close),
                    contentDescription = stringResource(R.string.close),
                    colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(onClick = { onDismiss() })
                        .padding(Spacing.XS)
                )
            }
            // Each branch joins desc_1, a bold desc_2 and desc_3 with single spaces into one
            // annotated string, so only the middle fragment is emphasised.
            Text(
                text = buildAnnotatedString {
                    // The reference branch is tested first, as in the title; with priceType
                    // REFERENCE and blgPriceType NEW, both the title and the body show reference
                    // texts.
                    if (isReference) {
                        append(stringResource(R.string.product_price_ref_desc_1))
                        append(" ")
                        // The spaces on either side are appended outside the styled span, so only
                        // the fragment itself is bold.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.product_price_ref_desc_2))
                        }
                        append(" ")
                        append(stringResource(R.string.product_price_ref_desc_3))
                    } else if (isNew) {
                        append(stringResource(R.string.product_price_new_desc_1))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.product_price_new_desc_2))
                        }
                        append(" ")
                        append(stringResource(R.string.product_price_new_desc_3))
                    } else {
                        append(stringResource(R.string.product_price_advice_desc_1))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.product_price_advice_desc_2))
                        }
                        append(" ")
                        append(stringResource(R.string.product_price_advice_desc_3))
                        // Two newlines leave a blank line before the fourth paragraph, which only
                        // the advice branch has.
                        append('\n')
                        append('\n')
                        append(stringResource(R.string.product_price_advice_desc_4))
                    }
                },
                modifier = Modifier.padding(top = Spacing.XL_3),
                fontSize = FontSize.SMALL_3
            )
        }
    }
}
