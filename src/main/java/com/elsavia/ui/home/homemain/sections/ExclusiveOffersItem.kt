/*
 * Renders the home screen's exclusive-offers section from an ApiState and an optional widget
 * model: shimmer placeholders while loading, the real content when idle, and nothing in any other
 * state. In the idle state, the section lays out one card per offer item in a row, passing each
 * card the item count so that it can choose its width. Each card shows the product image, name and
 * price, and forwards clicks to the caller's product callback only for active offers. Upcoming
 * offers hide their title and price and are covered by an overlay that shows the start date
 * formatted in French.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import elsavia.network.models.home.BLGHomeExclusiveOffersWidget
import elsavia.network.models.home.BLGHomeExclusiveOffersWidgetItem
import elsavia.network.models.price.BLGPrice
import elsavia.network.models.product.BLGProductLight
import coil.compose.AsyncImage
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ShimmerScrollableRow
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.data.network.kmm.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Entry point of the section: it picks the layout from the loading state and calls
 * onProductClicked with the product of whichever offer card the user taps.
 */
@Composable
fun ExclusiveOffersItem(exclusiveOffersContentState: ApiState, exclusiveOffers: BLGHomeExclusiveOffersWidget?, onProductClicked: (BLGProductLight) -> Unit) {
    // Only LOADING and IDLE produce UI; every other ApiState falls through to the empty else
    // branch, so the section takes no space.
    when (exclusiveOffersContentState) {
        ApiState.LOADING -> {
            Column(
                Modifier
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    .padding(top = Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL)
            ) {
                // Placeholder with the rough size of the section title.
                ShimmerView(
                    Modifier
                        .padding(horizontal = Spacing.XL)
                        .width(140.dp)
                        .height(24.dp),
                    100,
                    1000
                )
                // Placeholder row standing in for the offer cards until the data is idle.
                ShimmerScrollableRow(0.6f, 120.dp, 100, 1000)
            }
        }
        ApiState.IDLE -> {
            Column(
                Modifier
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    .padding(top = Spacing.XL, bottom = Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                horizontalAlignment = Alignment.Start
            ) {
                // The title line is omitted entirely when the widget or its title is null, so the
                // card row moves up to the top padding.
                exclusiveOffers?.title?.let {
                    Text(
                        modifier = Modifier.padding(horizontal = Spacing.XL),
                        text = it,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // Several offers scroll horizontally, a single one fills the width
                val modifier = when (exclusiveOffers?.items?.size ?: 0 > 1) {
                    // The elvis binds before the comparison, so a null widget or null items counts
                    // as 0 and takes the single-card branch; only two or more items make the row
                    // scroll.
                    true -> Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                    // With one card there is no scrolling, and the end padding gives the right
                    // side the same Spacing.XL inset the title uses.
                    false -> Modifier
                        .fillMaxWidth()
                        .padding(end = Spacing.XL)
                }
                Row(
                    modifier,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.Top
                ) {
                    // The leading spacer plus the Spacing.MD gap from spacedBy insets the first
                    // card by twice Spacing.MD; the trailing spacer does the same after the last
                    // card.
                    Spacer(modifier = Modifier.size(Spacing.MD))
                    exclusiveOffers?.items?.forEach {
                        // The total item count goes to every card, which uses it to decide between
                        // a fixed width and filling the row.
                        ExclusiveOffersProductCard(it, exclusiveOffers.items.size) {
                            // Here it is the offer item from forEach, since this lambda takes no
                            // parameter, so the caller receives that item's product.
                            onProductClicked(it.product)
                        }
                    }
                    Spacer(modifier = Modifier.size(Spacing.MD))

                }

            }
        }

        else -> {}
    }
}

/**
 * Draws one offer card; its status decides whether it is clickable, whether the title and price
 * appear, and whether the start-date overlay is drawn.
 */
@Composable
private fun ExclusiveOffersProductCard(
    item: BLGHomeExclusiveOffersWidgetItem,
    size: Int,
    onProductClicked: () -> Unit
) {
    val product = item.product
    // Computed once and read in three places below: the title, the price and the overlay.
    val isUpcoming = item.status == HomepageExclusiveOfferWidgetItemStatus.UPCOMING

    Box(
        modifier = Modifier
            .then(
                when (size > 1) {
                    // With several offers each card is 285.dp wide, so the cards overflow the
                    // screen and the row scrolls.
                    true -> Modifier.width(285.dp)
                    // A lone card fills the space the row gives it instead of keeping the fixed
                    // width.
                    false -> Modifier.fillMaxSize()
                }
            )
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(
                MaterialTheme.dsColorsV2.backgroundTertiary, shape = RoundedCornerShape(
                    Radius.XL_2
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (item.status == HomepageExclusiveOfferWidgetItemStatus.ACTIVE) {
                        // Only ACTIVE items get a click handler; upcoming items and any other
                        // status render as inert cards.
                        Modifier.clickable { onProductClicked() }
                    } else Modifier
                )
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the product's first image, or null when the media or image list is missing or
            // empty; the placeholder drawable is shown while the image loads.
            AsyncImage(
                model = product.media?.images?.firstOrNull(),
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.MD),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The offer title is shown only for offers that are not upcoming, together with
                // the spacer that separates it from the name.
                if (!isUpcoming) {
                    Text(
                        item.title,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1
                    )
                    Spacer(modifier = Modifier.height(Spacing.MD))
                }
                // minLines and maxLines are both 2, so every name takes exactly two lines and
                // cards stay the same height whether the name is short or long.
                Text(
                    product.name.commercialLabel,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
                if (!isUpcoming) {
                    Spacer(modifier = Modifier.height(Spacing.XXS))
                    // The price sits under the name only for offers that are not upcoming.
                    ExclusiveOffersProductPrice(product.price)
                }
            }
        }

        // Upcoming offers are covered by a dimmed overlay showing their start date
        if (isUpcoming) {
            // matchParentSize makes the overlay cover the whole card, measured after the content,
            // and zIndex draws it above the row.
            Box(modifier = Modifier
                .matchParentSize()
                .background(color = Color(0xB21B1D29))
                .zIndex(1f)
            ) {
                // Without a start date the overlay is still drawn but carries no label.
                item.startDate?.let { apiDate ->
                    val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE)
                    // The raw start date must be text that OffsetDateTime.parse accepts, with a
                    // date, time and offset; otherwise parse throws during composition.
                    val formattedDate = OffsetDateTime.parse(apiDate.raw).format(formatter)
                    Text(
                        text = formattedDate.replaceFirstChar {
                            // The pattern gives the full French weekday, a two-digit day and the
                            // full month, all in lowercase, so a lowercase first letter is
                            // title-cased, for example turning a weekday starting with "l" into
                            // "L".
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else apiDate.toString()
                        },
                        modifier = Modifier
                            .background(
                                MaterialTheme.dsColorsV2.purple.purple400,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .align(Alignment.Center)
                            .zIndex(2f)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the current price in bold, followed by the struck-through former price when the product
 * has a discount.
 */
@Composable
fun ExclusiveOffersProductPrice(price: BLGPrice) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = price.current.format(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.Bold
        )
        // The strikeout amount appears only when discount is non-null; otherwise the row holds the
        // current price alone.
        price.discount?.let {
            Text(
                text = it.strikeout.format(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}
