/*
 * Renders one purchase order as a rounded white card in a purchases list. OrderItem draws a header
 * with the date and article count, then chooses the body from the active tab: a vertical list of
 * PendingOrderItem rows for pending orders, one horizontal CompletedOrder strip for completed
 * ones, and nothing for the unknown value. Below a divider, orders whose type is not LIGHT show a
 * details row and are tappable as a whole card. LIGHT orders instead show a check badge and a
 * message with the order id in bold. Every thumbnail is drawn by OrderPictureItem or
 * OrderDefaultPictureItem, both framed by pictureModifier so the tiles line up.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderItem
import com.elsavia.data.models.bff.sales.OrderType
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.models.graphql.type.StatusType
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * onClickOrder is attached only when the order type is not LIGHT, and onClickDeliveryProblem can
 * only fire when canReportDeliveryIssue is true.
 */
@Composable
fun OrderItem(
    activeTab: FilterPurchaseStatus,
    order: Order,
    onClickOrder: () -> Unit,
    onClickDeliveryProblem: () -> Unit
) {

    // The outer padding comes before background, so the horizontal margin stays outside the white
    // card. The clickable comes after background but before the inner padding, so the whole card,
    // padding included, is the touch and ripple area.
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.XL)
            .fillMaxWidth()
            .background(
                MaterialTheme.dsColorsV2.white,
                RoundedCornerShape(Radius.XL_2)
            )
            .then(if (order.type != OrderType.LIGHT) Modifier.clickable { onClickOrder.invoke() } else Modifier)
            .padding(Spacing.XL)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = order.date,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            // The weighted spacer pushes the article count to the end edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // A null label becomes an empty Text, so the header row still keeps its layout.
            Text(
                text = order.totalArticlesLabel ?: "",
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                fontSize = FontSize.TEXT_XS
            )
        }
        Spacer(modifier = Modifier.height(Spacing.MD))

        // For UNKNOWN__ only the body is skipped; the header, divider and bottom rows still
        // render.
        when (activeTab) {
            FilterPurchaseStatus.PENDING -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.LG)
                ) {
                    order.items.forEach { item ->
                        PendingOrderItem(item)
                    }
                }
            }

            FilterPurchaseStatus.COMPLETED -> {
                // All items go into a single horizontal row rather than one row per item.
                CompletedOrder(order.items, order.nbItemsRemaining)
            }

            FilterPurchaseStatus.UNKNOWN__ -> {}
        }

        HorizontalDivider(
            modifier = Modifier.padding(Spacing.XL),
            color = MaterialTheme.dsColorsV2.purple.purple200
        )

        // This repeats the condition used for clickable above, so the details row shows exactly
        // when the card is tappable. The row gets no onClick of its own, so taps on it reach the
        // card's handler.
        if (order.type != OrderType.LIGHT) {
            PurchaseBottomRow(R.drawable.ic_invoice, R.string.purchases_list_see_details)
        } else {
            Row {
                // The size is applied before background and padding, so the circle is 24dp and the
                // check glyph is shrunk inside it by Spacing.SM.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            MaterialTheme.dsColorsV2.success.success600,
                            CircleShape,
                        )
                        .padding(Spacing.SM),
                    tint = MaterialTheme.dsColorsV2.white,
                )
                Spacer(Modifier.width(Spacing.MD))
                // Three string resources are joined with single spaces, and only the middle part,
                // formatted with order.id, is bold.
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.purchases_list_light_1))
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.purchases_list_light_2, order.id))
                        }
                        append(" ")
                        append(stringResource(R.string.purchases_list_light_3))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_XS
                )
            }
        }

        // The flag is nullable, so comparing with true treats null the same as false.
        if (order.canReportDeliveryIssue == true) {
            Spacer(Modifier.height(Spacing.XL))
            // This row has its own clickable nested inside the card's, so a tap on it reaches the
            // delivery callback rather than onClickOrder.
            PurchaseBottomRow(R.drawable.ic_delivery, R.string.delivery_form_title, { onClickDeliveryProblem.invoke() })
        }
    }
}

/**
 * Lays out one pending item as a thumbnail beside a column holding an optional status chip, a
 * label of up to two lines and an optional quantity line.
 */
@Composable
private fun PendingOrderItem(
    item: OrderItem
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (item.imageUrl != null) {
            // The null check above guarantees a URL here; items without one get the placeholder
            // tile instead.
            OrderPictureItem(item.imageUrl!!)
        } else {
            OrderDefaultPictureItem()
        }
        Spacer(modifier = Modifier.size(Spacing.XL))
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The status chip is drawn only when the item has a status.
            item.status?.let { status ->
                Text(
                    text = status.label,
                    modifier = Modifier
                        .background(
                            when (status.statusType) {
                                // UNKNOWN__, INFO and the else branch all map to lagoonBlue200.
                                // Only SUCCESS, WARNING and ERROR get distinct chip colours.
                                StatusType.UNKNOWN__ -> {
                                    MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                                }

                                StatusType.SUCCESS -> {
                                    MaterialTheme.dsColorsV2.success.success200
                                }

                                StatusType.WARNING -> {
                                    MaterialTheme.dsColorsV2.orange.orange400
                                }

                                StatusType.ERROR -> {
                                    MaterialTheme.dsColorsV2.error.error200
                                }

                                StatusType.INFO -> MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200

                                else -> {
                                    MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                                }
                            }, RoundedCornerShape(Radius.XS)
                        )
                        .padding(horizontal = Spacing.XS, vertical = Spacing.XXS),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XXS
                )
            }
            Spacer(modifier = Modifier.height(Spacing.MD))
            Text(
                text = item.label ?: "",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The quantity line shows only for quantities above one. For example, 3 formats the
            // quantity string with 3, while 1 or null shows nothing.
            item.quantity?.takeIf { it > 1 }?.let {
                Spacer(modifier = Modifier.height(Spacing.XXS))
                Text(
                    text = stringResource(R.string.purchases_list_articles_qty, it),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_XS
                )
            }
        }
    }
}


/**
 * Every item adds a thumbnail plus a trailing XL spacer in one row with no scroll or wrap, so the
 * row's width must fit all of them.
 */
@Composable
private fun CompletedOrder(
    list: List<OrderItem>,
    nbItemsRemaining: Int?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { item ->
            if (item.imageUrl != null) {
                OrderPictureItem(item.imageUrl!!)
            } else {
                OrderDefaultPictureItem()
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
        // With one item, its label sits beside the thumbnail. With exactly three items and a
        // non-null remaining count, a fourth tile shows that count; for example, 3 items and
        // nbItemsRemaining 5 add a tile formatted with 5. Any other size, such as 2 or 4, shows
        // thumbnails only.
        if (list.size == 1) {
            Text(
                text = list.firstOrNull()?.label ?: "",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                maxLines = 2
            )
        } else if (list.size == 3 && nbItemsRemaining != null) {
            // pictureModifier is reused with XL padding, so the count tile has the same 72dp
            // bordered frame as the thumbnails.
            Column(
                modifier = Modifier.pictureModifier(Spacing.XL),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.purchases_list_remaining_lines, nbItemsRemaining),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_LG,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}


/**
 * When onClick is null the row is not clickable and only shows the icon, the text and a chevron.
 * The weighted text fills the space between them, so the chevron always sits at the end.
 */
@Composable
fun PurchaseBottomRow(
    iconId: Int,
    textId: Int,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.MD)
            .then(if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box is the same 24dp size as the icon, so it only reserves a fixed slot.
        Box(modifier = Modifier.size(24.dp)) {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )
        }
        Spacer(Modifier.size(Spacing.XL))
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
        )
    }
}

/**
 * Builds the shared 72dp tile with a thin gray rounded border. The spacing argument is inner
 * padding, so the content area is 72dp minus twice that spacing on each axis. It is composable
 * because it reads theme colours.
 */
@Composable
private fun Modifier.pictureModifier(spacing: Dp) = Modifier
    .size(72.dp)
    .border(
        Stroke.SMALL,
        MaterialTheme.dsColorsV2.gray.gray400,
        RoundedCornerShape(Radius.LG)
    )
    .padding(spacing)


/**
 * Coil loads the URL with a crossfade and shows no_picture when the load fails or the data is
 * null. ContentScale.Inside only scales images down to fit the padded tile, never up.
 */
@Composable
private fun OrderPictureItem(url: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .fallback(R.drawable.no_picture)
            .error(R.drawable.no_picture)
            .build(),
        contentDescription = "",
        modifier = Modifier.pictureModifier(Spacing.LG),
        contentScale = ContentScale.Inside
    )
}

/**
 * The placeholder uses the same frame and padding as loaded images, so rows with and without
 * pictures line up.
 */
@Composable
private fun OrderDefaultPictureItem() {
    Icon(
        painter = painterResource(id = R.drawable.no_picture),
        contentDescription = "",
        modifier = Modifier.pictureModifier(Spacing.LG)
    )
}
