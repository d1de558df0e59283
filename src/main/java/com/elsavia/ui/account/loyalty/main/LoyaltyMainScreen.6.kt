package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import com.elsavia.ui.account.loyalty.AdvantageItem
import com.elsavia.ui.account.loyalty.LoyaltyData
import com.elsavia.ui.account.loyalty.SeeConditionItem
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Lays out the advantages entry: its title, the list of current advantages and the conditions link.
@Composable
fun AdvantagesEntry(
    loyaltyData: LoyaltyData,
    onSeeConditionClick: () -> Unit,
) {
    // Background comes before padding so the white rounded card also fills the padded area;
    // swapping the two would leave the padding outside the card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.white,
                    RoundedCornerShape(Radius.XL_4),
                ).padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
        horizontalAlignment = Alignment.Start,
    ) {
        // This bottom padding adds to the SM spacing, so the title sits further from the first
        // item.
        Text(
            text = stringResource(R.string.loyalty_club_advantages),
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.TEXT_LG,
            modifier = Modifier.padding(bottom = Spacing.MD),
        )
        // Advantages appear in list order; an empty list shows only the title and the conditions
        // link.
        loyaltyData.currentAdvantages.forEach { AdvantageItem(it) }
        // The conditions link is always shown, even with no advantages.
        SeeConditionItem(
            stringResource(R.string.loyalty_club_advantages_conditions),
            onSeeConditionClick,
        )
    }
}
