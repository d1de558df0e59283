/*
 * Renders a horizontal strip of header cards for after-sales interventions, orders and birthday
 * loyalty checks, driven by an ApiState. HeaderCards switches on that state: in IDLE it filters
 * the items down to the kinds it can show, works out per-card padding from each card's position,
 * and maps each item to a title, subtitle, colour, icon and click action. All of these go to the
 * private HeaderCard, which draws them the same way. In LOADING it shows a shimmer row instead.
 * Clicks are forwarded to the optional HeaderClickListener, so a null listener gives cards that do
 * nothing when tapped.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.bff.sales.OrderType
import com.elsavia.data.models.store.socle.toFullSpelledMonth
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Draws nothing for states other than IDLE and LOADING; items is only read in IDLE.
 */
@Composable
internal fun HeaderCards(
    carouseApiState: ApiState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = Spacing.LG),
    listener: HeaderClickListener?,
    items: List<HeaderCarouselItem>,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
) {
    when (carouseApiState) {
        ApiState.IDLE -> {

            // An empty list returns before the background and padding are drawn. A non-empty list
            // whose items are all filtered out still draws the padded, coloured row with no cards
            // in it.
            if (items.isEmpty()) return

            // Keeps after-sales and order items, and keeps loyalty items only when they carry a
            // birthday check; any other subtype is dropped.
            val filteredItems = items
                .filter { item ->
                    item is HeaderCarouselItem.AftersalesItem || (
                            item is HeaderCarouselItem.FidCheckItem && item.loyalty.birthdayCheck != null
                            ) ||
                            item is HeaderCarouselItem.OrderItem
                }

            SmartHeightRow(
                modifier = modifier
                    .background(backgroundColor)
                    .padding(contentPadding),
                carouselScrollCoefficient = if (filteredItems.size == 1) {
                    1.0f
                } else {
                    0.9f
                },
            ) {
                // Padding depends on position so the outer edges get XL and neighbouring cards are
                // separated by XS on each side. With three items, index 0 gets start XL and end
                // XS, index 1 gets XS on both sides, and index 2 gets start XS and end XL. With
                // one item, both sides get XL.
                filteredItems.forEachIndexed { index, headerItem ->

                    val modifier = when {
                        index == 0 && filteredItems.size == 1 -> Modifier.padding(horizontal = Spacing.XL)
                        index == 0 -> Modifier.padding(start = Spacing.XL, end = Spacing.XS)
                        filteredItems.lastIndex == index -> Modifier.padding(start = Spacing.XS, end = Spacing.XL)
                        else -> Modifier.padding(horizontal = Spacing.XS)
                    }

                    when (headerItem) {
                        is HeaderCarouselItem.AftersalesItem -> {
                            // status is optional, and both its label and its date fall back to an
                            // empty string when missing.
                            val intervention = headerItem.intervention
                            val interventionStatus = intervention.status
                            val status = interventionStatus?.label
                            HeaderCard(
                                modifier = modifier,
                                backgroundColor = MaterialTheme.dsColorsV2.orange.orange200,
                                painter = painterResource(id = R.drawable.ic_wrench),
                                titleCard = buildString {
                                    append(stringResource(id = R.string.header_aftersales_title))
                                    append(" ")
                                    append(intervention.id)
                                    append(" - ")
                                    append(status ?: "")
                                },
                                subDescription = buildAnnotatedString {
                                    append(interventionStatus?.date?.raw ?: "")
                                },
                                onClick = {
                                    listener?.displayDurabLifeFollowUp(intervention.folderId)
                                },
                            )
                        }

                        is HeaderCarouselItem.OrderItem -> {
                            val order = headerItem.order
                            // LIGHT orders are checked first, so they show the fixed light-status
                            // text even when a status is present.
                            val orderStatus = when {
                                order.type == OrderType.LIGHT -> {
                                    "${order.id} - ${stringResource(id = R.string.header_aftersales_light_status)}"
                                }

                                order.status != null -> {
                                    // The status is read again with ?. because a smart cast to
                                    // non-null is not available here.
                                    val status = order.status?.label
                                    "${order.id} - ${status ?: ""}"
                                }

                                else -> {
                                    // With no status, only the order id is passed into the title.
                                    order.id
                                }
                            }

                            HeaderCard(
                                modifier = modifier,
                                backgroundColor = MaterialTheme.dsColorsV2.success.success200,
                                painter = painterResource(id = R.drawable.ic_promise_delivery),
                                titleCard = stringResource(id = R.string.header_order_status, orderStatus),
                                subDescription = buildAnnotatedString {
                                    // Shows the order date followed by the articles label, for
                                    // example "<date> - <articles>".
                                    val articles = "${order.date} - ${order.totalArticlesLabel}"
                                    append(articles)
                                },
                                onClick = {
                                    if (order.type == OrderType.LIGHT) {
                                        listener?.displayPurchases()
                                    } else {
                                        listener?.displayPurchase(
                                            purchaseId = order.id,
                                            isParent = order.isParent ?: false,
                                            isPending = true
                                        )
                                    }
                                }
                            )
                        }

                        is HeaderCarouselItem.FidCheckItem -> {
                            val loyalty = headerItem.loyalty
                            // The filter above already required a non-null birthdayCheck, but it
                            // is read again here, so let re-checks it before drawing the card.
                            loyalty.birthdayCheck?.let { fidCheck ->
                                val expirationDate = fidCheck.expirationDate?.toFullSpelledMonth()
                                val subDescription = buildAnnotatedString {
                                    // The amount is drawn bold at TEXT_SM. That span overrides the
                                    // TEXT_XS size the subtitle Text applies to the rest of the
                                    // line.
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.dsColorsV2.textPrimary,
                                            fontWeight = FontWeight.W700,
                                            fontSize = FontSize.TEXT_SM,
                                        )
                                    ) {
                                        append(fidCheck.amount.format())
                                    }
                                    append(" ")
                                    // A missing expiration date is passed as an empty string into
                                    // the jackpot_expiration_date format.
                                    append(stringResource(id = R.string.jackpot_expiration_date, expirationDate ?: ""))
                                }

                                HeaderCard(
                                    modifier = modifier,
                                    backgroundColor = MaterialTheme.dsColorsV2.purple.purple500,
                                    painter = painterResource(id = R.drawable.gift),
                                    titleCard = stringResource(id = R.string.my_club_birthday_check_amount_account),
                                    subDescription = subDescription,
                                    onClick = {
                                        listener?.displayLoyalty(loyalty = loyalty)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        ApiState.LOADING -> {
            Column(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(top = Spacing.XL)
            ) {
                // Only the row height is fixed here. The placeholder sits under the same
                // background colour as the IDLE content but with XL top padding only.
                ShimmerScrollableRow(
                    itemHeight = 88.dp,
                )
            }
        }

        else -> {

        }
    }
}

/**
 * Lays out one card as a circular icon, a title and subtitle column, and a trailing chevron, all
 * on the given background colour. The whole card is clickable.
 */
@Composable
private fun HeaderCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    painter: Painter,
    titleCard: String,
    subDescription: AnnotatedString,
    onClick: () -> Unit,
) {
    // Elevation is zero, so the card stands out by colour and its XL_2 rounded corners only.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() },
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(Radius.XL_2),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
    ) {
        // Paints the same background with the same corner radius as the card's container colour,
        // and fills the card's full height so content stays centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(Radius.XL_2),
                )
                .padding(Spacing.XL),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the icon and text take all the space left over, which keeps the
            // chevron pinned to the end edge.
            Row(
                modifier = Modifier.weight(weight = 1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The white circle is XL_6 wide and holds a centred XL_4 icon. TopStart is
                // overridden for the image by its own align(Center).
                Box(
                    modifier = Modifier
                        .size(Spacing.XL_6)
                        .clip(CircleShape)
                        .background(
                            color = MaterialTheme.dsColorsV2.white,
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The tint replaces the drawable's own colours with deepBlue800. A null
                    // content description marks the icon as decorative.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(Spacing.XL_4),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        ),
                    )
                }

                // LG padding on both sides separates the text from the icon and from the chevron.
                Column(
                    modifier = Modifier
                        .padding(start = Spacing.LG, end = Spacing.LG),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = titleCard,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.W700,
                        lineHeight = FontSize.TEXT_XL,
                    )
                    Text(
                        text = subDescription,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.W400,
                        lineHeight = FontSize.TEXT_LG,
                    )
                }
            }

            // The empty content description gives the chevron no spoken label.
            Image(
                modifier = Modifier.size(Spacing.XL_3),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ),
            )
        }
    }
}
