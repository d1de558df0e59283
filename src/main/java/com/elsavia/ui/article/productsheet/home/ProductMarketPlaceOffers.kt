/*
 * Shows the marketplace warranty text from the product sheet state in a modal dialog, with the
 * text built from HTML. The composable keeps no visibility state of its own. Back press, a tap
 * outside and the OK text all close it the same way: each one calls
 * changeMarketPlaceWarrantyDialogState(false) on the view model.
 */
package com.elsavia.ui.article.productsheet.home

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.elsavia.core.R
import com.elsavia.core.utils.toAnnotatedString
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun MarketPlaceWarrantyDialog(
    viewModel: ProductSheetViewModel, state: ProductSheetUiState,
) {
    // The scroll state is remembered, so the body keeps its scroll position across recompositions
    // while the dialog stays open.
    val scrollState = rememberScrollState()
    Dialog(onDismissRequest = {
        viewModel.changeMarketPlaceWarrantyDialogState(false)
    }, properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )
    ) {
        // The card is capped at 70% of the height the dialog offers. The outer column stacks the
        // scrollable body above the OK row.
        Column(modifier = Modifier
            .fillMaxHeight(0.7f)
            .clip(RoundedCornerShape(Spacing.MD))
            .background(MaterialTheme.dsColorsV2.white)
            .padding(Spacing.XL), verticalArrangement = Arrangement.spacedBy(Spacing.XL)) {
            // weight(1f) gives this body only the height left after the OK row is measured. A long
            // description therefore scrolls here instead of pushing the button out of the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL)
            ) {
                Text(
                    text = stringResource(id = R.string.product_guarantee_title),
                    color = MaterialTheme.dsColorsV2.orange.orange800,
                    fontSize = FontSize.MEDIUM_2,
                    fontWeight = FontWeight.Bold,
                )
                // A null description becomes an empty string, so the text is just blank. The
                // Spanned result is turned into an AnnotatedString because Compose Text cannot
                // render a Spanned directly.
                Text(
                    text = Html.fromHtml(state.marketPlaceWarrantyDescription ?: "", Html.FROM_HTML_MODE_LEGACY)
                        .toAnnotatedString(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_3,

                    )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = stringResource(id = R.string.ok),
                    modifier = Modifier
                        .clickable {
                            // This matches onDismissRequest, so the OK text closes the dialog the
                            // same way back press or a tap outside does.
                            viewModel.changeMarketPlaceWarrantyDialogState(false)
                        }
                        .padding(Spacing.MD),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.MEDIUM_1,
                )
            }
        }
    }
}
