/*
 * Shows a bottom sheet that explains how a purchase can be returned, based on its returnability
 * value. The layout has a header with a close icon, an intro paragraph, a conditions link, a set
 * of info cards drawn by ReturnInfoCard, and action buttons. ELIGIBLE_VIA_WEB adds the postal
 * card, switches the big-product card to its web text and shows a return button.
 * ELIGIBLE_VIA_CONTACT shows a contact button instead, and any other value shows no primary
 * button. The sheet only calls the callbacks it is given, and two previews render the sheet and a
 * single card.
 */
package com.elsavia.ui.account.purchases.list

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import elsavia.network.models.purchase.BLGPurchaseReturnability

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.ButtonPrimaryOutlined
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * ReturnInfoBottomSheet is a bottom sheet displaying informations about which type of return
 * is possible depending on the purchase's returnability
 */

@Composable
fun ReturnInfoBottomSheet(
    returnability: BLGPurchaseReturnability,
    onRedirectReturn: () -> Unit,
    onRedirectContactUs: () -> Unit,
    onClickMoreInfo: () -> Unit,
    onClosed: () -> Unit,
) = DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = onClosed) {

    // Children are spaced by MD. The horizontal XL padding is applied before the bottom XL
    // padding, so the buttons keep an XL margin from the sheet's bottom edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL)
            .padding(bottom = Spacing.XL),
    ) {

        // Header row. The title is weighted between a left spacer and the right icon, so it stays
        // centred across the sheet width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(vertical = Spacing.LG)
        ) {
            // This is 24dp, the same as the close icon, so the space on both sides of the title is
            // equal and the centred text sits at the sheet's middle.
            Spacer(modifier = Modifier.size(24.dp))

            // weight(1f) gives the title all the width left after the spacer and the icon. A long
            // title is cut to one line with an ellipsis rather than pushing the icon out.
            Text(
                text = stringResource(id = R.string.purchase_return_info_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )

            Icon(
                painter = painterResource(id = R.drawable.picto_close),
                contentDescription = "",
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // This is the same callback as the sheet's onDismissRequest, so tapping
                        // the icon and dismissing the sheet go through one handler.
                        onClosed()
                    }
            )
        }

        // The intro is three string resources joined with single spaces, and only the middle part
        // is SemiBold. With parts "A", "B" and "C" the result is "A B C" with B bold.
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.purchase_return_info_text_part1))
                append(" ")
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                    )
                ) {
                    append(stringResource(id = R.string.purchase_return_info_text_part2))
                }
                append(" ")
                append(stringResource(id = R.string.purchase_return_info_text_part3))

            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.LG)
        )

        // The Box fills the width, but the link is placed with align(Alignment.Center), which
        // overrides the box's TopStart content alignment for this child.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.LG)
        ) {
            // remember keeps one interaction source across recompositions. Passing it with
            // indication = null makes the underlined text clickable without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.purchase_return_info_show_conditions),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // This calls the same callback as the outlined button at the bottom, so
                        // both controls lead to the same action.
                        onClickMoreInfo()
                    }
            )
        }

        // This spacer sits between two MD gaps from the column's arrangement, so the space before
        // the cards is larger than the other gaps.
        Spacer(modifier = Modifier.size(Spacing.MD))

        // The in-store card is shown for every returnability value.
        ReturnInfoCard(
            iconId = R.drawable.ic_store_favorite,
            titleId = R.string.purchase_return_info_return_store_title,
            text = buildAnnotatedString {
                append(stringResource(id = R.string.purchase_return_info_return_store_text))
            }
        )

        // The postal-return card appears only for ELIGIBLE_VIA_WEB.
        if (returnability == BLGPurchaseReturnability.ELIGIBLE_VIA_WEB) {
            ReturnInfoCard(
                iconId = R.drawable.ic_box_return,
                titleId = R.string.purchase_return_info_return_postal_title,
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.purchase_return_info_return_postal_text_1))
                    append(" ")
                    // The italic middle part follows a space, but no separator is added before
                    // text_3. Any space or punctuation before the third part must come from that
                    // string resource.
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)){
                        append(stringResource(id = R.string.purchase_return_info_return_postal_text_2))
                    }
                    append(stringResource(id = R.string.purchase_return_info_return_postal_text_3))
                }
            )
        }

        // The big-product card is always shown, and only its body text depends on returnability.
        ReturnInfoCard(
            iconId = R.drawable.ic_expand_rounded,
            titleId = R.string.purchase_return_info_return_big_product_title,
            text = buildAnnotatedString {
                // For web returns the text has three parts with an italic middle, as in the postal
                // card. Any other value gets the single from-store text.
                if(returnability == BLGPurchaseReturnability.ELIGIBLE_VIA_WEB){
                    append(stringResource(id = R.string.purchase_return_info_return_big_product_text_1))
                    append(" ")
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)){
                        append(stringResource(id = R.string.purchase_return_info_return_big_product_text_2))
                    }
                    append(stringResource(id = R.string.purchase_return_info_return_big_product_text_3))
                }else{
                    append(stringResource(id = R.string.purchase_return_info_return_big_product_text_from_store))
                }
            }
        )

        Spacer(modifier = Modifier.size(Spacing.XL))

        // Only ELIGIBLE_VIA_WEB and ELIGIBLE_VIA_CONTACT produce a primary button. The else branch
        // emits nothing, which leaves just the outlined button.
        when (returnability) {
            BLGPurchaseReturnability.ELIGIBLE_VIA_WEB -> {
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.purchase_return_info_ask_return),
                    size = CTASize.LG,
                    onClick = onRedirectReturn
                )
            }

            BLGPurchaseReturnability.ELIGIBLE_VIA_CONTACT -> {
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.purchase_return_info_contact_us),
                    size = CTASize.LG,
                    onClick = onRedirectContactUs
                )
            }
            else -> {}
        }

        // The outlined button is shown for every returnability and reuses onClickMoreInfo.
        ButtonPrimaryOutlined(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.purchase_return_info_know_more),
            size = CTASize.LG,
            onClick = onClickMoreInfo
        )

    }
}


/**
 * Draws one bordered card with an icon on the left and a title and body column on the right. The
 * body arrives as an AnnotatedString that the caller has already built, so bold or italic spans
 * set by the caller are kept. titleId is used both as the visible title and as the icon's content
 * description.
 */
@Composable
fun ReturnInfoCard(
    iconId: Int,
    titleId: Int,
    text: AnnotatedString
) {
    // The border is drawn before the padding, so it outlines the card's outer edge and the XL
    // padding lies inside it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.MD)
            )
            .padding(Spacing.XL)
    ) {
        // The icon is fixed at 36dp and tinted orange800, whatever the drawable's own colours are.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = stringResource(id = titleId),
            tint = MaterialTheme.dsColorsV2.orange.orange800,
            modifier = Modifier
                .size(36.dp)
        )
        // The title and body are stacked with an XXS gap, and the whole column sits XL away from
        // the icon.
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = titleId),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontWeight = FontWeight.SemiBold,
                fontSize = FontSize.TEXT_SM,
            )

            // The body uses TEXT_XS, one step below the title's TEXT_SM, and takes its weight and
            // style only from the spans inside text.
            Text(
                text = text,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}

@Preview
@Composable
fun ReturnInfoBottomSheetPreview() {
    // ELIGIBLE_VIA_WEB is the value that renders every card plus the return button, so this
    // preview shows the fullest layout. All four callbacks are empty lambdas.
    ReturnInfoBottomSheet(
        BLGPurchaseReturnability.ELIGIBLE_VIA_WEB,
        {}, {}, {}, {}
    )
}

@Preview
@Composable
fun ReturnInfoCardPreview() {
    // This preview pairs the postal icon and title with the in-store body text, which shows that a
    // card's content comes entirely from its arguments.
    ReturnInfoCard(iconId = R.drawable.ic_box_return,
        titleId = R.string.purchase_return_info_return_postal_title,
        text = buildAnnotatedString {
            append(stringResource(id = R.string.purchase_return_info_return_store_text))
        }
    )
}
