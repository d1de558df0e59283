package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.graphql.type.ProductDocumentType
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Bottom sheet listing the product documents; tapping one closes the sheet and opens its PDF.
@Composable
fun DocumentationDialog(
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState
) {
    // skipPartiallyExpanded makes the sheet open fully expanded with no half-height stop.
    // Dismissing it by swipe or scrim goes through the same state change as tapping a row.
    DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = {
        viewModel.changeDocumentationDialogState(false)
    }, content = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(Radius.XL))
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(start = Spacing.XL, end = Spacing.XL, bottom = Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.product_documents),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.MD, bottom = Spacing.LG),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )

            // A null documents list draws only the title, and an empty one does the same.
            state.documents?.forEach { document ->
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(Radius.XL))
                            .clickable {
                                // The sheet is closed on every tap, before any PDF opens, so a
                                // document with a null documentUrl still dismisses the sheet but
                                // opens nothing.
                                viewModel.changeDocumentationDialogState(false)
                                document.documentUrl?.let {
                                    viewModel.showPdf(it)
                                }
                            }
                            .padding(vertical = Spacing.XL),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative, so its null description leaves the row's text to
                    // carry its meaning for accessibility.
                    Icon(
                        painter = painterResource(id = R.drawable.picto_pdf),
                        modifier = Modifier.height(24.dp),
                        contentDescription = null,
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                    // weight(1f) lets the label take the remaining width, which pins the chevron
                    // to the row's end even for short or empty labels.
                    Text(
                        text =
                            document.documentType?.let {
                                // Document types not listed here, and a null documentType, get an
                                // empty label, yet the row is still drawn and still clickable.
                                when (it) {
                                    ProductDocumentType.NOTICE -> stringResource(R.string.product_notice)
                                    ProductDocumentType.DURABILITY_INDEX -> stringResource(R.string.product_durability)
                                    ProductDocumentType.ENERGY_EFFICIENCY_CARD -> stringResource(R.string.product_fiche)
                                    ProductDocumentType.EU_ENERGY_EFFICIENCY_CARD -> stringResource(R.string.product_eu_fiche)
                                    ProductDocumentType.REPARABILITY_INDEX -> stringResource(R.string.product_repairability)
                                    ProductDocumentType.STARTING_GUIDE -> stringResource(R.string.product_starting_guide)
                                    else -> ""
                                }
                            } ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.picto_chevron),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                }
            }
        }
    })
}
