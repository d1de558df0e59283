/*
 * Shows the closed insurance contracts the caller passes in, under a top bar whose back control
 * calls onBack. The contracts appear as rows in a scrolling white card with rounded corners, on a
 * tertiary background, with a title as the first row. An empty list shows EmptyStateView instead
 * of the card. The composable holds no state of its own, so what it shows depends only on
 * closedContracts.
 */
package com.elsavia.ui.account.loyalty.infinity

import fr.elsavia.designsystem.size.FontSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import elsavia.network.models.account.BLGInsuranceContract

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The list arrives ready-made: nothing here loads, filters or sorts it, so rows appear in list
 * order.
 */
@Composable
fun InfinityClosedContractsScreen(
    modifier: Modifier = Modifier,
    closedContracts: List<BLGInsuranceContract>,
    onBack: () -> Unit,
) {
    StatusBarEffect(false, true)

    // Only the scaffold's top inner padding is applied to the column below, so no bottom inset is
    // added here.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.infinity_closed_contracts_title),
                navigationIcon = {
                    Back(onClick = { onBack() })
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list shows no card and no title. A list of one contract shows the card with
            // the title and one row.
            if (closedContracts.isEmpty()) {
                EmptyStateView(false)
            } else {
                // Modifier order matters here. The first padding is the outer margin, clip and
                // then background draw the white rounded card, and the second padding insets the
                // content inside the card. Putting background before clip would paint square
                // corners.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.XL,
                            top = Spacing.XL_3,
                            end = Spacing.XL,
                            bottom = Spacing.XL
                        )
                        .clip(RoundedCornerShape(Radius.XL_4))
                        .background(color = MaterialTheme.dsColorsV2.white)
                        .padding(start = Spacing.XL, top = Spacing.XL_3, end = Spacing.XL, bottom = Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                ) {
                    // The title is the first lazy item, so it scrolls with the rows. spacedBy(XL)
                    // also adds a gap between the title and the first contract, on top of the
                    // title's XL_2 bottom padding.
                    item {
                        BoldText(
                            text = stringResource(R.string.infinity_closed_contracts_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = Spacing.XL_2),
                            fontSize = FontSize.MEDIUM_2,
                            color = MaterialTheme.dsColorsV2.contentPrimaryPunchy,
                            lineHeight = 26.sp
                        )
                    }
                    // No key is given, so rows are identified by their position in the list.
                    items(closedContracts) { contract ->
                        InfinityContractItem(item = contract)
                    }
                }
            }
        }
    }
}

// Title text in bold.
@Composable
private fun BoldText(text: String, modifier: Modifier, fontSize: TextUnit, color: Color, lineHeight: TextUnit) {
    // Only the bold weight is fixed here. Size, colour, line height and modifier all come from the
    // caller.
    Text(text = text, modifier = modifier, fontSize = fontSize, color = color, lineHeight = lineHeight, fontWeight = FontWeight.Bold)
}
