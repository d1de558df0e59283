package com.elsavia.ui.article.productsheet.common

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.elsavia.core.R
import com.elsavia.data.models.catalog.MerchantOffer
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Composable pour un merchant
 * @param offer offre marketplace
 * @param isMerchantElsavia Boolean Indique si le merchant est un merchant Elsavia
 * @param centerText Boolean Indique si le texte est centré
 * @param onMerchantClick Function2<Context, MerchantOffer, Unit> Action déclenchée à l'appui sur le nom du Merchant
 */
@Composable
fun MerchantItem(
    modifier: Modifier = Modifier,
    offer: MerchantOffer?,
    isMerchantElsavia: Boolean,
    centerText: Boolean = false,
    onMerchantClick: (Context, MerchantOffer) -> Unit,
) {
    // The context is read here, during composition, because the click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textPrimary)) {
            append(stringResource(R.string.product_mkp_merchant_name_no_styling))
        }
        // The space separates the label from the merchant name.
        append(" ")
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontWeight = FontWeight.Bold,
                textDecoration = if (isMerchantElsavia) TextDecoration.None else TextDecoration.Underline
            )
        ) {
            val elsaviaName = LocalContext.current.getString(R.string.elsavia)
            append(
                text = if (isMerchantElsavia) elsaviaName
                else offer?.merchantName
            )
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier.let {
            // Elsavia is shown as plain bold text with no click handler, while any other
            // merchant is underlined and tappable, matching the underline chosen in the span style
            // above.
            if (isMerchantElsavia) {
                it
            } else {
                val interactionSource = remember { MutableInteractionSource() }
                // A null indication means a tap shows no ripple or highlight.
                it.clickable(interactionSource = interactionSource, indication = null) {
                    // A tap does nothing when offer is null, so the callback always receives a
                    // non-null offer.
                    offer?.let { onMerchantClick(context, offer) }
                }
            }
        },
        fontSize = FontSize.TEXT_XS,
        textAlign = if (centerText) TextAlign.Center else TextAlign.Start,
    )
}
