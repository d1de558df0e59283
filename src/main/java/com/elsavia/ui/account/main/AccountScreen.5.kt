package com.elsavia.ui.account.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Discover-club card: a clickable row with the elsavia icon,
// two texts in a column and a chevron.
@Composable
private fun DiscoverClubCard(
    onRedirectLoyalty: () -> Unit,
) {
    // Modifier order matters: the outer horizontal padding sits outside clickable, so the side
    // margins are not tappable. The inner Spacing.XL padding comes after the background, so the
    // content is inset within the white rounded card while the whole card stays clickable.
    Row(
        modifier =
            Modifier
                .padding(horizontal = Spacing.XL)
                .fillMaxWidth()
                .clickable(onClick = onRedirectLoyalty)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2),
                )
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this row all the width the chevron leaves free, which pins the chevron
        // to the end and makes long texts wrap instead of pushing it out.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_elsavia_icon),
                contentDescription = null,
                modifier = Modifier.size(Spacing.XL_5),
            )
            // Start and end padding keep the texts apart from the icon and the chevron.
            Column(
                modifier =
                    Modifier.padding(
                        start = Spacing.MD,
                        end = Spacing.MD,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.account_discover_club),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.TEXT_XL,
                )
                Text(
                    text = stringResource(id = R.string.account_boost_advantage),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(Spacing.XL_3),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}
