/*
 * Renders a product-sheet card with one block per collection of the product, skipping collections
 * with fewer than two values. Each block has a header and a list of selectable values, and the
 * value whose pimId equals the product's counts as selected. The first three values are always
 * laid out. Any further values sit in an animated section that an outline button toggles. That
 * section starts open when the current product is not among the first three. Tapping a value calls
 * ProductSheetViewModel.loadProduct with that value's pimId and the unchanged scrollPositionY.
 * CollectionItem draws each row, styling it by selection and CollectionValueState.
 */
package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.graphql.type.CollectionValueState
import com.elsavia.data.models.product.collections.CollectionValue
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Product section for collections
 * Displays the current product as selected option, with other available selectable variations.
 * Variations can have a price and an image
 * In case there are more than 3 options, the other options are initially hidden, unless the current
 * product is among them.
 */

@Composable
fun ProductSectionCollection(
    modifier: Modifier = Modifier,
    product: Product,
    viewModel: ProductSheetViewModel,
    scrollPositionY: Int) {
    // The rounded background is applied before both paddings, so the padding falls inside the
    // coloured card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, RoundedCornerShape(Radius.XL_4))
            .padding(horizontal = Spacing.XL)
            .padding(top = Spacing.XL_4, bottom = Spacing.XL),
    ) {

        // A null collection list is treated as empty, leaving only the padded background.
        val collections = product.collections ?: emptyList()

        // Display each collection one by one
        collections.forEachIndexed { index, collection ->
            // Collection should return at least two values.
            if (collection.values.size >= 2) {

                // Header with collection name and count of variations
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {

                    // weight(1f) gives the title all spare width so the count stays at the row's
                    // end; a null code is passed to the format string as an empty string.
                    Text(
                        text = stringResource(R.string.product_collection_title, collection.code?.lowercase() ?: ""),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(Modifier.size(size = Spacing.MD))

                    Text(
                        text = stringResource(R.string.product_collection_options_count, collection.values.size),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }

                Spacer(Modifier.size(size = Spacing.XL))

                // Get the object of the current product within available variations
                val currentValue = collection.values.find { it.pimId == product.pimId }

                // Display the first 3 items of the collection
                collection.values.take(3).forEachIndexed { index, value ->
                    CollectionItem(
                        value = value,
                        isSelected = value == currentValue,
                        onClick = {
                            viewModel.loadProduct(value.pimId, scrollPositionY)
                        }
                    )

                    // Here index is the position within the first three values. The spacer is
                    // dropped only after the list's last value, so with exactly three values the
                    // third has none. With four or more, the third keeps one before the hidden
                    // section or the button.
                    if (index < collection.values.lastIndex) {
                        Spacer(Modifier.size(size = Spacing.MD))
                    }
                }

                // In case there are more than 3 items
                if (collection.values.size > 3) {

                    // With 5 values and the current product at index 4, this is false, so showMore
                    // below starts true. The same happens when no value matches and currentValue
                    // is null. remember computes the initial value only when the state first
                    // enters composition at this position, so later changes to currentValue do not
                    // reset it.
                    val currentValueInFirstThreeValues = collection.values.take(3).contains(currentValue)

                    // State containing the visibility of the remaining options
                    // Shown by default only if the current product is not among the first 3 values
                    var showMore by remember { mutableStateOf(!currentValueInFirstThreeValues) }

                    // Animated list of remaining items
                    AnimatedVisibility(visible = showMore) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Yields every value from index 3 on; for 5 values, that is indices 3
                            // and 4.
                            val moreValues = collection.values.takeLast(collection.values.size - 3)
                            moreValues.forEachIndexed { index, value ->
                                CollectionItem(
                                    value = value,
                                    isSelected = value == currentValue,
                                    onClick = {
                                        viewModel.loadProduct(value.pimId, scrollPositionY)
                                    }
                                )

                                if (index < collection.values.lastIndex) {
                                    Spacer(Modifier.size(size = Spacing.MD))
                                }
                            }
                        }
                    }

                    // Declare button
                    // Display content based on visibility state
                    ButtonOutline(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.Large,
                        text = if (showMore) stringResource(R.string.product_collection_show_less) else stringResource(R.string.product_collection_show_more),
                        iconEnd = if (showMore) R.drawable.picto_arrow_up else R.drawable.picto_arrow_down,
                        onClick = { showMore = !showMore },
                    )
                }

                // Spacer between each collection
                if (index < collections.lastIndex) {
                    // This index is the collection's position in the outer loop, because the inner
                    // loops' index parameters are scoped to their own lambdas.
                    Spacer(Modifier.size(size = Spacing.XL_3))
                }
            }
        }
    }
}

/**
 * Draws one value as a full-width rounded row holding a radio, the label with an optional price,
 * and an optional image. Selection and the NOT_APPLICABLE state decide the colours, the border and
 * whether the row reacts to taps.
 */
@Composable
private fun CollectionItem(
    value: CollectionValue,
    isSelected: Boolean,
    onClick: () -> Unit) {

    // The background checks selection first, but the border colour checks NOT_APPLICABLE first, so
    // a selected NOT_APPLICABLE value gets the tertiary fill, the deepBlue050 border and the large
    // stroke. clip precedes background so the fill follows the corners. The clickable modifier
    // comes before padding so the whole padded row is the tap target. NOT_APPLICABLE rows receive
    // a plain Modifier instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.MD))
            .background(
                if (isSelected) MaterialTheme.dsColorsV2.backgroundTertiary
                else if (value.state == CollectionValueState.NOT_APPLICABLE) MaterialTheme.dsColorsV2.gray.gray200
                else MaterialTheme.dsColorsV2.white
            )
            .border(
                width = if (isSelected) Stroke.LARGE else Stroke.SMALL,
                color = if(value.state == CollectionValueState.NOT_APPLICABLE) MaterialTheme.dsColorsV2.deepBlue.deepBlue050
                else if (isSelected) MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                else MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.MD))
            .then(
                if (value.state == CollectionValueState.NOT_APPLICABLE) Modifier
                else Modifier.clickable { onClick() }
            )
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The radio shares onClick with the row and is disabled for NOT_APPLICABLE values; its
        // empty text leaves the label to the column beside it.
        RadioOption(
            selected = isSelected,
            text = "",
            onClick = onClick,
            enabled = value.state != CollectionValueState.NOT_APPLICABLE)

        Spacer(Modifier.size(size = Spacing.MD))

        // displayPrice is nullable and compared with true, so null counts as off; a price row
        // appears only when the flag is true and a price exists.
        val showPrice = value.displayPrice == true && value.price != null

        Column(modifier = Modifier.weight(1f)) {
            // A row with neither price nor image adds Spacing.MD above and below the label; rows
            // with either get no extra padding. A null value shows as empty text.
            Text(
                text = value.value ?: "",
                modifier = Modifier
                    .padding(vertical = if (!showPrice && value.image == null) Spacing.MD else 0.dp),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
            )

            if (showPrice) {
                Spacer(Modifier.size(size = Spacing.XXS))

                // If Amount.euro returns null for the price, an empty string is shown in its
                // place.
                Text(
                    text = Amount.euro(value.price)?.format() ?: "",
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                )
            }
        }

        Spacer(Modifier.size(size = Spacing.MD))

        // Coil loads the URL asynchronously at 48dp height; the null contentDescription makes
        // accessibility services treat the image as decorative.
        value.image?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.height(48.dp)
            )
        }
    }
}
