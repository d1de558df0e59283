package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.border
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import elsavia.network.models.purchase.BLGPurchaseDetailLoyalty
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.data.network.kmm.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Loyalty block of the purchase details: the club image, the loyalty name and the amount.
@Composable
private fun PurchaseLoyalty(loyalty: BLGPurchaseDetailLoyalty) {
    // The border comes before the padding, so the Spacing.XL padding sits inside the rounded
    // border.
    Column(
        modifier = Modifier
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.purple.purple200,
                RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Coil shows the fallback when imgUrl is null and the error image when loading fails,
            // so the club pictogram appears in both cases. The size is set before the padding, so
            // the image draws inside the 116dp box minus Spacing.MD on each side.
            // ContentScale.Inside only shrinks the image, never enlarges it.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(loyalty.imgUrl)
                    .crossfade(true)
                    .fallback(R.drawable.loyalty_picto_club_plus)
                    .error(R.drawable.loyalty_picto_club_plus)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(116.dp)
                    .padding(Spacing.MD),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            // Fills the width left after the image and the spacer.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = loyalty.name,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
                // The amount is optional; when it is null only the name is shown.
                loyalty.amount?.let {
                    // With an amount, the gap above it is this spacer plus the one before, two
                    // Spacing.XXS in total.
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = it.format(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
        }
    }
}
