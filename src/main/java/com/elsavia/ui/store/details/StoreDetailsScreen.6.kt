package com.elsavia.ui.store.details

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun StoreSocialMediasSection(
    data: StoreData,
    onInstagramClick: (String) -> Unit,
    onFacebookClick: (String?) -> Unit,
) {
    val instagram = data.store.media?.instagram
    val facebookUrl = data.store.media?.facebookUrl
    // The whole section is left out when the store has no social media link.
    if (facebookUrl != null || instagram != null) {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(
                        MaterialTheme.dsColorsV2.backgroundTertiary,
                        shape = RoundedCornerShape(Radius.XL_2),
                    )
                    .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Instagram always comes before Facebook. The spacer after this row is emitted
            // whenever the row is, even when no Facebook row follows.
            if (instagram != null) {
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(Radius.DP_8))
                            .clickable(onClick = { onInstagramClick(instagram) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icons have no content description because the text next to each one carries
                    // the meaning for accessibility.
                    Image(
                        painter = painterResource(R.drawable.picto_instagram),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(Modifier.size(Spacing.LG))
                    // The handle is shown with an "@" prefix, but the callback receives the raw
                    // value without it.
                    Text(
                        "@$instagram",
                        modifier = Modifier.padding(horizontal = Spacing.MD),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
                Spacer(Modifier.size(Spacing.XL))
            }
            if (facebookUrl != null) {
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(Radius.DP_8))
                            .clickable(onClick = { onFacebookClick(facebookUrl) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.picto_facebook),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(Modifier.size(Spacing.LG))
                    val facebookText =
                        if (data.store.address.addressLocality != null) {
                            // The null check above does not smart-cast this property read, so the
                            // elvis supplies the String the format argument needs.
                            stringResource(
                                R.string.store_details_facebook_link_full,
                                data.store.address.addressLocality ?: "",
                            )
                        } else {
                            stringResource(R.string.store_details_facebook_link)
                        }

                    Text(
                        text = facebookText,
                        modifier = Modifier.padding(horizontal = Spacing.MD),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            }
        }
    }
}
