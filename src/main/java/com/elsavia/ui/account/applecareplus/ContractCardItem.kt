/*
 * Draws one insurance contract as a bordered card and reports only one interaction, a tap on its
 * manage row, through the callback it is given. Data flows one way: the contract fields and the
 * isInactive flag decide which rows are shown and which labels they use, and the card keeps no
 * state of its own. ContractCardItem builds the card from top to bottom. That order is a header
 * with the pictogram and contract id, the product name, the optional offer and end-date rows, the
 * start date, and finally the manage action. The private FlapAppleCare badge is composed only when
 * the contract is flagged inactive.
 */
package com.elsavia.ui.account.applecareplus

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.ScreenDivider
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.loyalty.InsuranceContract
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * isInactive defaults to false, so callers that omit it get the active layout: no badge, the plain
 * end-date label and bottom-aligned header text.
 */
@Composable
fun ContractCardItem(
    isInactive: Boolean = false,
    contract: InsuranceContract,
    onManageContractClick: () -> Unit,
) {
    // The design-system palette is read once here and reused by every row below, so the whole card
    // follows the current theme.
    val dsColors = MaterialTheme.dsColorsV2
    // The border comes before padding in the chain, so the outline sits on the card's outer edge
    // and the XL padding insets the content inside it. Reversing the two would draw the border
    // around the already padded content instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = dsColors.purple.purple200,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
    ) {
        // Bottom alignment works because the pictogram and the right-hand column are both 54dp
        // tall, so their lower edges line up.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Image(
                modifier = Modifier.size(54.dp),
                painter = painterResource(R.drawable.picto_apple_care_plus),
                contentDescription = null,
            )
            // With a fixed 54dp height, SpaceBetween in the inactive case pushes the badge to the
            // top and the contract id to the bottom. In the active case the id is the only child,
            // and Bottom keeps it level with the pictogram's base.
            Column(
                modifier = Modifier.height(54.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = if (isInactive) {
                    Arrangement.SpaceBetween
                } else {
                    Arrangement.Bottom
                },
            ) {
                if (isInactive) {
                    FlapAppleCare(text = stringResource(R.string.account_apple_care_plus_inactive))
                }
                Text(
                    text = stringResource(
                        R.string.account_apple_care_plus_contract_id,
                        contract.id.toString(),
                    ),
                    color = dsColors.gray.gray900,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
        }
        Spacer(Modifier.size(Spacing.XL))
        Text(
            text = contract.productName.toString(),
            color = dsColors.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W600,
            lineHeight = FontSize.TEXT_XL,
        )
        ScreenDivider(
            color = dsColors.purple.purple200,
            horizontalPadding = 0.dp,
            verticalPadding = Spacing.LG,
        )
        // When paymentMode is null this whole row is skipped, and the card moves straight from the
        // divider to the spacer above the start date.
        contract.paymentMode?.let { paymentMode ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(R.string.account_apple_care_plus_offer),
                    color = dsColors.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_XL,
                )
                // Only CASH, MONTHLY and YEARLY map to text. Any other enum value yields an empty
                // string, so the offer label still shows but its value is blank.
                val textContract: String =
                    when (paymentMode) {
                        AppleCarePlusServicePaymentMode.CASH -> {
                            stringResource(R.string.account_apple_care_plus_offer_cash)
                        }
                        AppleCarePlusServicePaymentMode.MONTHLY -> {
                            stringResource(R.string.account_apple_care_plus_offer_monthly)
                        }
                        AppleCarePlusServicePaymentMode.YEARLY -> {
                            stringResource(R.string.account_apple_care_plus_offer_yearly)
                        }
                        else -> {
                            ""
                        }
                    }
                Text(
                    text = textContract,
                    color = dsColors.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W600,
                    lineHeight = FontSize.TEXT_XL,
                )
            }
        }
        // This spacer is composed whether or not the offer row exists, so the gap below the
        // divider stays constant.
        Spacer(Modifier.size(Spacing.XL))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.account_apple_care_plus_start_date),
                color = dsColors.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_XL,
            )
            Text(
                text = contract.subscriptionDate.format(),
                color = dsColors.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
        }
        // The termination date takes precedence over the cancellation date
        (contract.terminationDate ?: contract.cancellationDate)?.let {
            // The spacer sits inside the let, so no empty gap is left when both dates are null.
            // For example, a null terminationDate with a set cancellationDate shows the
            // cancellation date. When both are null, neither the spacer nor the row appears.
            Spacer(Modifier.size(Spacing.XL))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Only the label depends on isInactive; the date shown beside it is the same
                // chosen value either way.
                Text(
                    text = if (isInactive) {
                        stringResource(R.string.account_apple_care_plus_end_date_inactive_contract)
                    } else {
                        stringResource(R.string.account_apple_care_plus_end_date)
                    },
                    color = dsColors.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_XL,
                )
                Text(
                    text = it.format(),
                    color = dsColors.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W600,
                    lineHeight = FontSize.TEXT_XL,
                )
            }
        }
        ScreenDivider(
            color = dsColors.purple.purple200,
            horizontalPadding = 0.dp,
            verticalPadding = Spacing.LG,
        )
        // clickable is applied before padding, so the touch target and its ripple cover the padded
        // area and not just the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onManageContractClick)
                .padding(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The document icon is tinted deep blue here, while the chevron at the end of the row
            // is drawn with its own colours.
            Image(
                painter = painterResource(R.drawable.ic_document),
                contentDescription = null,
                colorFilter = ColorFilter.tint(dsColors.deepBlue.deepBlue800),
            )
            Spacer(Modifier.size(Spacing.LG))
            Text(
                text = stringResource(R.string.account_apple_care_plus_cta_manage),
                color = dsColors.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_MD,
            )
            // The weighted spacer takes all leftover width and pushes the chevron to the far end.
            // Without it, the Row's default start arrangement would place the chevron right after
            // the text.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws a small flat badge: a card with zero elevation, a gray container and small corner radius,
 * wrapping tightly padded text kept to one line so a long label cannot grow the badge past the
 * header's fixed 54dp height.
 */
@Composable
private fun FlapAppleCare(text: String) {
    val dsColors = MaterialTheme.dsColorsV2
    Card(
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        shape = RoundedCornerShape(Radius.DP_4),
        colors = CardDefaults.cardColors(
            containerColor = dsColors.gray.gray500,
        ),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.XS, vertical = Spacing.XXS),
        ) {
            Text(
                text = text,
                color = dsColors.textSecondary,
                fontSize = FontSize.TEXT_XXS,
                fontWeight = FontWeight.W500,
                lineHeight = FontSize.TEXT_SM,
                maxLines = 1,
            )
        }
    }
}
