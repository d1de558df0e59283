package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun GiftVoucherEntry(
    birthdayCheckAmount: String,
    birthdayCheckExpirationDate: String,
) {
    // The clip comes before the background so the purple fill follows the rounded corners. The
    // padding comes after it, so the inset area is purple too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.purple.purple500)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The order clip, background, padding draws a white 36dp circle with the gift icon inset
        // by Spacing.SM inside it.
        Icon(
            painter = painterResource(id = com.elsavia.core.R.drawable.gift),
            contentDescription = "",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(MaterialTheme.dsColorsV2.white)
                .padding(Spacing.SM),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
        ) {
            Text(
                text = stringResource(id = com.elsavia.core.R.string.my_club_birthday_check_amount_account),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
            )
            // The amount is bold and the localized sentence is plain, so they are built as one
            // annotated string rather than two Texts.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(birthdayCheckAmount)
                    }
                    append(" ")
                    // The expiration date is passed as a format argument to the string resource.
                    // It is not concatenated.
                    append(stringResource(id = com.elsavia.core.R.string.loyalty_check_active_description, birthdayCheckExpirationDate))
                },
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}

@Composable
fun InfinityContractsEntry(onClick: () -> Unit) {
    // The clip comes before clickable so the press ripple stays within the rounded corners. The
    // padding comes after it, so the whole padded row is tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_4))
            .clip(RoundedCornerShape(Radius.XL_4))
            .clickable { onClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(com.elsavia.core.R.string.club_infinity_contracts_access_plural), fontSize = FontSize.TEXT_LG, fontWeight = FontWeight.Bold)
        // The weighted spacer takes the leftover width, which pins the chevron to the end edge.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = com.elsavia.core.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
