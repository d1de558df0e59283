/*
 * Renders a product sheet's info block as a rounded column of tappable rows, which can be followed
 * by a horizontal carousel of recommended products taken from a marketing slot.
 * ProductSectionInfoRecommendation decides which rows appear from the product's data and the
 * caller's flags, then forwards each tap to a caller callback. ProductSectionInfoItem draws a
 * single row, and ProductRecommendations draws the carousel. The recommendation type filter runs
 * twice: once in the parent to decide whether the carousel appears, and again inside the carousel
 * to build its cards. Both filters must match, or an empty carousel header could show.
 */
package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.SimpleProductCardItem
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.reco.EMarketingSlot

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Rows appear in a fixed order: characteristics, services, presentation, documents, box content,
 * then recommendations. Each one appears only when its condition holds, so the column can render
 * empty apart from its padding.
 */
@Composable
fun ProductSectionInfoRecommendation(
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    sectionInfoBackgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
    product: Product,
    showServiceItem: Boolean,
    slot: EMarketingSlot?,
    onCharacteristicsClick: () -> Unit,
    onPresentationClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onServicesClick: (Product) -> Unit,
    onProductClick: (ProductBase, EMarketingSlot) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
    onBoxContentClick: () -> Unit,
) {
    // The background comes before the padding, so the rounded fill covers the padded area while
    // the rows are inset by Spacing.XL and separated by Spacing.XXS.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                backgroundColor,
                RoundedCornerShape(Radius.XL_4),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
    ) {
        if (product.characteristics.isNotEmpty()) {
            ProductSectionInfoItem(
                sectionTitle = stringResource(R.string.product_characteristics),
                sectionInfoBackgroundColor = sectionInfoBackgroundColor,
                onClick = onCharacteristicsClick,
            )
        }
        // This row depends only on the caller's flag, not on the product. Its tap hands the
        // current product back to the caller.
        if (showServiceItem) {
            ProductSectionInfoItem(
                sectionTitle = stringResource(R.string.product_assistance_and_warranties),
                sectionInfoBackgroundColor = sectionInfoBackgroundColor,
                onClick = { onServicesClick.invoke(product) },
            )
        }
        // A null, empty or whitespace-only description hides the presentation row.
        if (!product.description.isNullOrBlank()) {
            ProductSectionInfoItem(
                sectionTitle = stringResource(R.string.presentation),
                sectionInfoBackgroundColor = sectionInfoBackgroundColor,
                onClick = onPresentationClick,
            )
        }
        // A null or empty document list hides the documents row.
        if (!product.documents.isNullOrEmpty()) {
            ProductSectionInfoItem(
                sectionTitle = stringResource(R.string.product_documents),
                sectionInfoBackgroundColor = sectionInfoBackgroundColor,
                onClick = onDocumentsClick,
            )
        }

        // Only the presence of the box content section matters here. Its contents are not read,
        // and the tap just calls onBoxContentClick.
        product.productBoxContentSection?.let {
            ProductSectionInfoItem(
                sectionTitle =
                    if (product.isRefurbished == true) {
                        stringResource(R.string.product_box_content_refurb)
                    } else {
                        stringResource(R.string.product_box_content)
                    },
                sectionInfoBackgroundColor = sectionInfoBackgroundColor,
                onClick = onBoxContentClick,
            )
        }

        val anyPushRecommendations = slot?.anyPushRecommendations
        // For example, a slot holding three entries, two of which are RecommendedProductsSummary,
        // yields a list of two. A slot holding only other kinds yields an empty list, which hides
        // the carousel.
        val recommendedProducts = if (slot != null && anyPushRecommendations != null) {
            anyPushRecommendations.filterIsInstance<RecommendedProductsSummary>()
        } else {
            null
        }

        // The slot check lets the non-null slot be passed on, and the emptiness check keeps the
        // "recommendations" title from showing without cards.
        if (slot != null && !recommendedProducts.isNullOrEmpty()) {
            ProductRecommendations(
                slot = slot,
                onProductClick = onProductClick,
                onShowPriceTypeDialog = onShowPriceTypeDialog,
            )
        }
    }
}

/**
 * Draws one full-width rounded row with a bold title and a trailing chevron. The whole padded row
 * is the tap target.
 */
@Composable
fun ProductSectionInfoItem(
    sectionTitle: String,
    sectionInfoBackgroundColor: Color,
    onClick: () -> Unit,
) {
    // Clipping after the background and before clickable confines the click ripple to the rounded
    // shape. Padding after clickable makes the inset area tappable as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                sectionInfoBackgroundColor,
                RoundedCornerShape(Radius.XL_2),
            )
            .clip(
                RoundedCornerShape(Radius.XL_2),
            )
            .clickable { onClick.invoke() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the title take the remaining width, so a long title wraps instead of
        // pushing the chevron out of the row.
        Text(
            text = sectionTitle,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )
        Icon(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * Shows a titled horizontal list of product cards, one for each RecommendedProductsSummary in the
 * slot. Each click is reported together with the slot it came from.
 */
@Composable
fun ProductRecommendations(
    slot: EMarketingSlot,
    onProductClick: (ProductBase, EMarketingSlot) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        Text(
            text = stringResource(R.string.recommendations),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        ) {
            // This repeats the parent's filter so the cards match the check that allowed the
            // carousel to appear.
            val anyPushRecommendations = slot.anyPushRecommendations
            val recommendedProducts =
                anyPushRecommendations.filterIsInstance<RecommendedProductsSummary>()
            // Each card is 45% of the row's width, so a 360 dp row gives 162 dp cards. Cards are
            // built lazily by index as they scroll into view.
            items(
                count = recommendedProducts.size,
                itemContent = { index ->
                    val recommendedProductSummary = recommendedProducts[index]
                    SimpleProductCardItem(
                        modifier = Modifier.fillParentMaxWidth(0.45f),
                        product = recommendedProductSummary,
                        energeticArrow = recommendedProductSummary.media.energeticArrow,
                        onProductClick = { onProductClick.invoke(it, slot) },
                        onShowPriceTypeDialog = onShowPriceTypeDialog,
                    )
                },
            )
        }
    }
}
