/*
 * Renders a product's flap stickers as a vertical stack of buttons, and each button sends its
 * redirect URL to the sheet view model's openOpeco.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.elsavia.core.ui.compose.FlapStickerButton
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.ui.article.productsheet.ProductSheetViewModel

import fr.elsavia.designsystem.size.Spacing

@Composable
fun ProductTags(
    modifier: Modifier = Modifier,
    product: ElsaviaProduct,
    viewModel: ProductSheetViewModel
) {
    val flapStickers = product.flapStickers

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.XS)
    ) {
        // A null flapStickers still emits the column, which stays empty, and spacedBy adds XS only
        // between stickers.
        flapStickers?.forEach { flapSticker ->
            FlapStickerButton(flapSticker = flapSticker, onRedirectUrl = { url -> viewModel.openOpeco(url) })
        }
    }
}
