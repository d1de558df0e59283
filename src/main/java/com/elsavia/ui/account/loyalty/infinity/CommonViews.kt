/*
 * Renders the loyalty contract list views: one card per insurance contract and an empty-list
 * state. InfinityContractItem reads a BLGInsuranceContract's formula, id, status and dates, and
 * hands each label/value line to ContractElement. EmptyStateView places EmptyStateBackGround's
 * concentric circles behind a title and, only when asked, a button that invokes the caller's
 * callback. None of these hold state; every value is derived from the parameters on each
 * recomposition.
 */
package com.elsavia.ui.account.loyalty.infinity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import elsavia.network.models.account.BLGContractStatus
import elsavia.network.models.account.BLGFormulaType
import elsavia.network.models.account.BLGInsuranceContract
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.utils.getMonthlyFee
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Joins covered category names in the card description, e.g. ["Phone", "Tablet"] becomes "Phone  |
 * Tablet".
 */
const val SEPARATOR = "  |  "

/**
 * One label/value line: the label comes from a string resource, and the value is shown as given,
 * in semi-bold, in the same secondary colour and size as the label.
 */
@Composable
fun ContractElement(labelId: Int, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = labelId),
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
        )
        // The weighted Spacer takes all leftover width, which pushes the value to the end edge;
        // without it the value would sit right after the label.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Builds the bordered card: a header with formula name and contract number, a description with an
 * optional status tag, a divider, then price and date lines.
 */
@Composable
fun InfinityContractItem(item: BLGInsuranceContract) {

    val padding = Spacing.XL
    // Read here in composable scope because getMonthlyFee needs a Context and LocalContext can
    // only be read inside a composable.
    val context = LocalContext.current

    val status = item.status

    // The border is applied before the padding, so the padding sits inside the rounded border
    // rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    // Prefix, a space, then the formula name in bold; a null formula still shows
                    // the prefix and space with an empty bold part.
                    append(stringResource(R.string.infinity_contracts_prefix))
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(item.formula?.name ?: "")
                    }
                },
                fontSize = FontSize.TEXT_SM,
            )
            Spacer(modifier = Modifier.weight(1f))
            // A null id is passed as an empty string, so the number placeholder is filled with
            // nothing instead of "null".
            Text(
                stringResource(R.string.infinity_contract_number, item.id ?: ""),
                color = MaterialTheme.dsColorsV2.gray.gray900,
                fontSize = FontSize.TEXT_XS,
            )
        }
        Spacer(modifier = Modifier.height(Spacing.XS))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Mobile solo and family formulas use fixed resource texts; any other type, including
            // a null formula, joins coveredCategories with SEPARATOR, and null categories give an
            // empty description.
            val descriptionLines = when (item.formula?.formulaType) {
                BLGFormulaType.MOBILE_SOLO -> stringResource(id = R.string.formula_mobile_solo_description)
                BLGFormulaType.MOBILE_FAMILY -> stringResource(id = R.string.formula_mobile_family_description)
                else -> (item.formula?.coveredCategories?.joinToString(SEPARATOR) ?: "")
            }
            // weight(1f) lets the description fill the width not used by the tag and wrap within
            // it, so a long category list cannot push the tag off the card.
            Text(
                descriptionLines, modifier = Modifier.weight(1f),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
            )

            Spacer(Modifier.size(Spacing.MD))

            // Only terminated, canceled and suspended contracts get a tag; every other status
            // shows the description alone.
            if (status == BLGContractStatus.TERMINATED
                || status == BLGContractStatus.CANCELED
                || status == BLGContractStatus.SUSPENDED
            ) {
                // Clip comes before background so the orange fill has rounded corners, and padding
                // comes last so it is inside the fill; Color.Unspecified lets the text colour come
                // from the text style or content colour.
                Text(
                    text = when (status) {
                        BLGContractStatus.TERMINATED -> stringResource(R.string.infinity_contracts_tag_resigned)
                        BLGContractStatus.CANCELED -> stringResource(R.string.infinity_contracts_tag_canceled)
                        BLGContractStatus.SUSPENDED -> stringResource(R.string.infinity_contracts_tag_suspended)
                        else -> stringResource(R.string.infinity_contracts_tag_resigned)
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(Spacing.XS))
                        .background(
                            color = MaterialTheme.dsColorsV2.orange.orange400,
                        )
                        .padding(horizontal = Spacing.MD, vertical = Spacing.XS),
                    color = Color.Unspecified,
                    fontSize = FontSize.TEXT_XS,
                )
            }
            Spacer(modifier = Modifier.height(Spacing.XS))
        }

        // Vertical padding of XL puts equal space above and below the divider line.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.XL),
            thickness = Stroke.SMALL,
            color = MaterialTheme.dsColorsV2.purple.purple200,
        )

        // The price string is produced entirely by getMonthlyFee from the contract and context.
        ContractElement(
            labelId = R.string.infinity_contract_price,
            value = item.getMonthlyFee(context),
        )
        Spacer(modifier = Modifier.height(Spacing.LG))
        // The subscription date line is always shown; if its localDate is null the value is an
        // empty string.
        ContractElement(
            labelId = R.string.infinity_contract_subscription_date,
            value = item.subscriptionDate.localDate?.format() ?: "",
        )
        // The Spacer sits inside let together with the line, so a missing effective date leaves no
        // extra gap.
        item.effectiveDate?.let {
            Spacer(modifier = Modifier.height(Spacing.LG))
            ContractElement(
                labelId = R.string.infinity_contract_starting_date,
                value = it.localDate?.format() ?: "",
            )
        }

        // Same pattern as the effective date: both spacing and line appear only when a termination
        // date exists.
        item.terminationDate?.let {
            Spacer(modifier = Modifier.height(Spacing.LG))
            ContractElement(
                labelId = R.string.infinity_contract_ending_date,
                value = it.localDate?.format() ?: "",
            )
        }

    }
}

/**
 * Full-screen empty state; goToClosedContracts defaults to a no-op, so callers that never show the
 * button can omit it.
 */
@Composable
fun EmptyStateView(
    haveTerminatedContracts: Boolean,
    goToClosedContracts: () -> Unit = {},
) {

    // Box stacks its children, so the Column below is drawn over the circles: the circles run from
    // 140dp to 316dp (140 + 176) and the title starts at 280dp, overlapping the bottom 36dp of the
    // outer ring.
    Box(modifier = Modifier.fillMaxSize()) {
        EmptyStateBackGround(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 140.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 280.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL_3),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.infinity_empty_contracts_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_SM,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )

                // The closed-contracts button appears only when haveTerminatedContracts is true;
                // otherwise the title stands alone.
                if (haveTerminatedContracts) {
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.LG,
                        text = stringResource(R.string.infinity_see_closed_contracts),
                        onClick = { goToClosedContracts() },
                    )
                }
            }
        }
    }
}

/**
 * Three centred circles of 176, 136 and 88dp with borders from lighter to darker purple, around a
 * 48dp icon; the ring gaps are (176 - 136) / 2 = 20dp, (136 - 88) / 2 = 24dp and (88 - 48) / 2 =
 * 20dp.
 */
@Composable
fun EmptyStateBackGround(modifier: Modifier) {

    // The caller's modifier comes first, so its alignment and top padding apply outside the fixed
    // 176dp size.
    Box(
        modifier = modifier
            .size(176.dp)
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(136.dp)
                .border(
                    width = Stroke.SMALL,
                    color = MaterialTheme.dsColorsV2.purple.purple300,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .border(
                        width = Stroke.SMALL,
                        color = MaterialTheme.dsColorsV2.purple.purple500,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_box),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp),
                    tint = MaterialTheme.dsColorsV2.orange.orange800
                )
            }
        }
    }
}
