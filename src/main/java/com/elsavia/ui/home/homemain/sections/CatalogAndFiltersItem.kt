/*
 * Draws a home-screen card with a title and subtitle, an optional horizontal row of promoted
 * category tiles, a chip row of filters and a product row for the selected filter. The composable
 * holds no state of its own. The caller passes the filter and content load states, the lists and
 * the selected index, and gets back chip taps through onFilterChanged and tile taps through
 * onCategoryClick. Any state other than IDLE shows shimmer placeholders for the chips. A filter or
 * content load in progress shows a shimmer for the products. CatalogItem draws each category tile,
 * and the card hands each tile onCategoryClick unchanged.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import elsavia.network.models.home.BLGHomeFilter
import elsavia.network.models.home.BLGPromotedCategoriesWidget
import elsavia.network.models.home.BLGPromotedCategoriesWidgetItem
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.recommendation.BLGAnyPushRecommendation
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ChipGroup
import com.elsavia.core.ui.compose.ShimmerRow
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Stateless: selectedIndex is not remembered here, so a chip tap only changes the highlight once
 * the caller passes a new index back in.
 */
@Composable
fun CatalogAndFiltersItem(
    promotedCategories: BLGPromotedCategoriesWidget?,
    filtersState: ApiState,
    filters: List<BLGHomeFilter>,
    selectedIndex: Int,
    onFilterChanged: (String, Int) -> Unit,
    contentState: ApiState,
    content: List<BLGAnyPushRecommendation>,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
    onCategoryClick: (String, String) -> Unit,
) {
    // A filter failure hides the whole card, including the promoted categories, which do not
    // depend on the filters; a content failure alone does not hide it.
    if (filtersState == ApiState.ERROR) {
        return
    }
    // The first padding leaves a 1dp gap outside the rounded background, and the second insets the
    // children by XL_4 inside it, so the two paddings cannot be merged.
    Column(
        modifier = Modifier
            .padding(vertical = 1.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.XL_4),
            )
            .padding(vertical = Spacing.XL_4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Falls back to the string resource when the widget is null or its title is null; the
        // subtitle below follows the same rule.
        Text(
            text = promotedCategories?.title ?: stringResource(id = R.string.home_section_products),
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.DISPLAY_MD,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = BLGFonts.workSans,
        )
        Spacer(modifier = Modifier.size(Spacing.XXS))
        Text(
            text = promotedCategories?.subtitle ?: stringResource(R.string.home_section_products_subtitle),
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
        )

        // A null widget or a null item list both become empty, which skips the row and the spacer
        // above it.
        val items = promotedCategories?.items.orEmpty()
        if (items.isNotEmpty()) {
            Spacer(modifier = Modifier.size(Spacing.XL_2))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
            ) {
                // Items are looked up by index, so each tile reads the list captured in this
                // composition.
                items(items.size) { index ->
                    CatalogItem(item = items[index], onClick = onCategoryClick)
                }
            }
        }

        Spacer(modifier = Modifier.size(Spacing.XL_4))
        // ChipGroup gets its labels mapped one-to-one from filters, so the index it reports lines
        // up with filters and can be used to look up the title.
        if (filtersState == ApiState.IDLE) {
            ChipGroup(
                labels = filters.map { it.title },
                selectedIndex = selectedIndex,
                onSelectedChanged = { index ->
                    onFilterChanged(filters[index].title, index)
                },
            )
        } else {
            // Placeholder shown while filters are in any non-IDLE state; ERROR never reaches here
            // because of the early return.
            ShimmerRow(2, 42.dp, 180.dp, 100, 1000)
        }

        Spacer(modifier = Modifier.size(Spacing.XL_2))
        // A filter load takes precedence: with filters LOADING and content IDLE the shimmer still
        // shows. If the content is in ERROR and the filters are not loading, neither branch
        // matches and nothing is drawn under the spacer.
        if (filtersState == ApiState.LOADING || contentState == ApiState.LOADING) {
            ShimmerRow(2, 320.dp, 190.dp, 100, 1000)
        } else if (contentState == ApiState.IDLE) {
            // Only BLGProductLight entries are kept; a list made only of other recommendation
            // types is treated as empty and gets the message box.
            val products = content.filterIsInstance<BLGProductLight>()
            if (products.isNotEmpty()) {
                HomeProductsRow(
                    productItems = products,
                    onProductClick = onProductClick,
                    onShowPriceTypeDialog = onShowPriceTypeDialog,
                )
            } else {
                // Given the same 320dp height as the product shimmer above; the border follows the
                // horizontal padding, so it sits inset by XL, and the last padding spaces the
                // content inside the border.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(320.dp)
                        .padding(horizontal = Spacing.XL)
                        .border(
                            width = Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
                            shape = RoundedCornerShape(Radius.DP_8),
                        )
                        .padding(Spacing.XL_4),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Decorative icon, so it has no content description; the message text below
                    // carries the meaning.
                    Icon(
                        painter = painterResource(id = R.drawable.alert_stop),
                        contentDescription = null,
                        modifier = Modifier
                            .size(104.dp)
                            .padding(bottom = Spacing.XL_3),
                        tint = MaterialTheme.dsColorsV2.orange.orange800,
                    )
                    Text(
                        text = stringResource(id = R.string.generic_error_without_exclamation_point),
                        color = MaterialTheme.dsColorsV2.orange.orange800,
                        fontSize = FontSize.MEDIUM_2,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        text = stringResource(id = R.string.home_filters_empty),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.SMALL_2,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}


/**
 * One promoted-category tile, fixed at 96dp wide, with a rounded image area above a two-line
 * label. A tap on either part calls onClick with the cleaned title and the redirect URL.
 */
@Composable
private fun CatalogItem(
    item: BLGPromotedCategoriesWidgetItem,
    onClick: (String, String) -> Unit,
) {
    // Unicode line separators in the title are shown as line breaks
    val title = item.title.replace("\u2028", "\n")
    // A missing redirect becomes an empty string, so onClick always receives a non-null URL that
    // the caller may need to check.
    val url = item.redirectUrl?.raw.orEmpty()

    Column(
        modifier = Modifier.width(96.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before clickable keeps the ripple inside the rounded shape; the label below
        // repeats the same click with the same arguments.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .clip(RoundedCornerShape(Radius.FULL))
                .clickable { onClick(title, url) },
            contentAlignment = Alignment.Center,
        ) {
            // With no background URL, a white rounded Spacer fills the box instead, so every tile
            // keeps the same backdrop area.
            item.backgroundImageUrl?.let {
                AsyncImage(
                    model = it.raw,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            } ?: Spacer(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.FULL)),
            )
            // One painter serves as both the loading placeholder and the error image, so a failed
            // load looks the same as one still in progress.
            val defaultImage = painterResource(R.drawable.bblocgrey)
            AsyncImage(
                model = item.imageUrl.raw,
                contentDescription = item.accessibilityLabel,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(Radius.DP_4)),
                placeholder = defaultImage,
                error = defaultImage,
                contentScale = ContentScale.Fit,
            )
        }

        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Radius.MD))
                .clickable { onClick(title, url) },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
    }
}
