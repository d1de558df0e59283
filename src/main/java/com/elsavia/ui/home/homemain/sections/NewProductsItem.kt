/*
 * Draws the home "new products" section as a rounded, tinted column whose content depends on the
 * load state. Only BLGProductLight entries from the recommendation list are shown, and the section
 * draws nothing on error or when that filtered list is empty. In the idle state it shows a title,
 * a subtitle and a row of product cards wired to the click and price-type callbacks. While loading
 * it shows a shimmer placeholder instead.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.recommendation.BLGAnyPushRecommendation
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ShimmerRow
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun NewProductsItem(
    apiState: ApiState,
    content: List<BLGAnyPushRecommendation>,
    onProductClick: (product: BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (showFromProduct: Boolean, type: BLGPriceType?) -> Unit,
) {
    // On error the whole section, background included, is left out rather than shown empty.
    if (apiState == ApiState.ERROR) return
    // Other recommendation kinds in the list are dropped; a list holding none of this type leaves
    // nothing to show.
    val products = content.filterIsInstance<BLGProductLight>()
    // This check runs before the state branches, so a LOADING state with no products also draws
    // nothing; the shimmer only appears once content holds at least one product.
    if (products.isEmpty()) return
    Column(
        modifier = Modifier.padding(vertical = 1.dp).fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.XL),
            )
            .padding(vertical = Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // IDLE is the state that draws real content; any state other than IDLE or LOADING keeps
        // the styled background column but places nothing inside it.
        if (apiState == ApiState.IDLE) {
            Text(
                text = stringResource(R.string.home_section_new_products),
                modifier = Modifier.padding(horizontal = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
            )
            // Spacers set the vertical gaps: a small one between title and subtitle, a larger one
            // before the product row.
            Spacer(modifier = Modifier.size(Spacing.XXS))
            Text(
                text = stringResource(R.string.home_section_new_products_subtitle),
                modifier = Modifier.padding(horizontal = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            // The same callbacks are handed down unchanged, so product clicks and price-type
            // dialog requests are handled by the caller.
            HomeProductsRow(
                products,
                onProductClick,
                onShowPriceTypeDialog,
            )
        } else if (apiState == ApiState.LOADING) {
            // The placeholder row replaces the title, subtitle and products while data is loading.
            ShimmerRow(2, 320.dp, 190.dp)
        }
    }
}
