package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.ui.account.loyalty.LoyaltyBottomSheetHeader
import com.elsavia.ui.account.loyalty.LoyaltyData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

// Bottom sheet that asks the user to go on with or cancel leaving the loyalty program.
@Composable
fun UnsubscribeFirstStepBottomSheet(
    info: UserAccountInfo?,
    data: LoyaltyData?,
    onUpdateEmailClick: () -> Unit,
    onUpdateProfileClick: () -> Unit,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // A null data, or any program other than CLUB, makes this false, so the sheet then shows the
    // Club Plus title.
    val isClub = data?.program == ProgramLoyalty.CLUB

    // Dismissing the sheet calls the same onCancelClick as the header and the cancel button, so
    // every way out other than "next" is handled as a cancel.
    DSBottomSheet(
        skipPartiallyExpanded = true,
        onDismissRequest = { onCancelClick() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            val title =
                if (isClub) R.string.loyalty_club_manage_unsubscribe_club_title
                else R.string.loyalty_club_manage_unsubscribe_club_plus_title

            LoyaltyBottomSheetHeader(title = stringResource(title), onCancelClick = onCancelClick)

            Text(
                text = stringResource(R.string.loyalty_club_unsubscribe_description),
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
            )

            // info may be null and is passed through unchanged.
            ProfileInfoEntry(info, onUpdateEmailClick, onUpdateProfileClick)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            ) {
                // Only this button moves the flow on. The sheet does not close itself, so the
                // caller decides what happens next.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_next),
                    onClick = { onNextClick() }
                )

                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_cancel),
                    onClick = { onCancelClick() }
                )
            }
        }
    }
}
