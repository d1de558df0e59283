@file:JvmName("PurchaseDetailsScreenKt")

package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import elsavia.network.models.purchase.BLGPurchaseDetailService
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.data.network.kmm.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Forwards a product's actions, together with the product and its purchase, to the given handler.
private fun purchaseDetailsItemAction(
    bind: (Any?, BLGPurchaseDetailProduct, BLGPurchaseDetail) -> Unit,
    blgPurchaseDetailProduct: BLGPurchaseDetailProduct,
    blgPurchaseDetail: BLGPurchaseDetail
) {
    bind(blgPurchaseDetailProduct.actions, blgPurchaseDetailProduct, blgPurchaseDetail)
}

// Bordered card showing a service's image, name and optional amount.
@Composable
private fun PurchaseService(blgPurchaseDetailService: BLGPurchaseDetailService) {
    // Border comes before padding in the chain, so the XL padding sits inside the stroke; swapping
    // them would draw the border tight around the content.
    Column(
        modifier = Modifier.border(
            Stroke.SMALL,
            MaterialTheme.dsColorsV2.purple.purple200,
            RoundedCornerShape(Radius.XL)
        ).padding(Spacing.XL),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            val context = LocalContext.current
            // fallback covers a null imgUrl and error covers a failed load, so the card always
            // shows at least the service pictogram.
            val imgRequest = ImageRequest.Builder(context)
                .data(blgPurchaseDetailService.imgUrl)
                .crossfade(true)
                .fallback(R.drawable.picto_service)
                .error(R.drawable.picto_service)
                .build()
            // ContentScale.Inside only scales down, never up, so a small image keeps its own size
            // within the 80dp slot minus the MD padding on each side.
            AsyncImage(
                model = imgRequest,
                contentDescription = "",
                modifier = Modifier.width(80.dp).padding(Spacing.MD),
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                content = {
                    Text(
                        text = blgPurchaseDetailService.name,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                    )
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    blgPurchaseDetailService.amount?.let {
                        // This spacer adds to the XXS one above, so the gap before the amount is
                        // twice XXS. Without an amount, only the single XXS spacer remains below
                        // the name.
                        Spacer(modifier = Modifier.size(Spacing.XXS))
                        Text(
                            text = it.format(),
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                            fontSize = FontSize.TEXT_XS,
                        )
                    }
                }
            )
        }
    }
}
