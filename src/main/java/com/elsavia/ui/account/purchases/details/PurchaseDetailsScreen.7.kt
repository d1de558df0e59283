package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGDeliveryTypeProduct
import elsavia.network.models.purchase.BLGHomeDeliveryDetail
import elsavia.network.models.purchase.BLGPickupDeliveryDetail
import elsavia.network.models.purchase.BLGProductConditionState
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import elsavia.network.models.purchase.BLGPurchaseOriginType
import elsavia.network.models.purchase.BLGSiteDeliveryInfo
import elsavia.network.models.purchase.BLGStatusType
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.combo1.order.PurchaseBottomRow
import com.elsavia.data.network.kmm.buildPromiseLabelParts
import com.elsavia.data.network.kmm.format
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

// Card for one purchased item: status badges, product header, delivery promise,
// delivery details and the related action buttons.
@Composable
private fun PurchaseDetailsItem(
    isCompleted: Boolean,
    detail: BLGPurchaseDetail,
    product: BLGPurchaseDetailProduct?,
    origin: BLGPurchaseOriginType,
    navigateToLocation: (BLGCoordinates) -> Unit,
    onClickRedirectProduct: (String) -> Unit,
    onClickShowMoreOptionsBottomSheet: (
        List<BLGActionItem>?,
        BLGPurchaseDetailProduct?,
        BLGPurchaseDetail,
    ) -> Unit,
    onClickAddToCalendar: (BLGHomeDeliveryDetail) -> Unit,
    onClickTrackPurchase: (String) -> Unit,
) {
    val colorOutline = MaterialTheme.dsColorsV2.purple.purple200
    val shape = RoundedCornerShape(Radius.XL_2)
    // The card is clickable only when the product has an id and is published. The lambda is
    // remembered per callback and product, so recompositions reuse the same click handler.
    val modifier = Modifier
        .border(Stroke.SMALL, colorOutline, shape)
        .then(
            if (product?.id != null && product.isPublished)
                Modifier.clickable(
                    onClick = remember(onClickRedirectProduct, product) {
                        { product.id?.let { onClickRedirectProduct(it) } }
                    }
                )
            else
                Modifier
        )

    // Padding is applied after the border and click modifiers, so the border and the tap area
    // include the padding.
    Column(
        modifier = modifier
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Badges sit at the top end of a full-width box. This keeps them right-aligned
            // whatever their count.
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                verticalAlignment = Alignment.Top,
            ) {
                // REFUNDED and REFUSED share the default blue, so only CANCELED, PROCESSING and
                // DELIVERED get their own colour.
                val color = when (product?.status?.statusType) {
                    BLGStatusType.CANCELED -> MaterialTheme.dsColorsV2.error.error200
                    BLGStatusType.PROCESSING -> MaterialTheme.dsColorsV2.orange.orange400
                    BLGStatusType.REFUNDED,
                    BLGStatusType.REFUSED,
                    -> MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                    BLGStatusType.DELIVERED -> MaterialTheme.dsColorsV2.success.success200
                    else -> MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                }
                Text(
                    text = product?.status?.label.toString(),
                    modifier = Modifier
                        .background(
                            color = color,
                            shape = RoundedCornerShape(Radius.XS)
                        )
                        .padding(
                            horizontal = Spacing.XS,
                            vertical = Spacing.XXS
                        ),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_1,
                    fontWeight = FontWeight.SemiBold
                )
                // The incident badge needs an opening reason code. An incident without one shows
                // no badge.
                if (product?.mkpOpenedIncident?.openingReasonCode != null) {
                    Text(
                        text = stringResource(id = R.string.purchase_incident_in_progress),
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.dsColorsV2.error.error200,
                                shape = RoundedCornerShape(Radius.XS)
                            )
                            .padding(
                                horizontal = Spacing.XS,
                                vertical = Spacing.XXS
                            ),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.SMALL_1,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(Spacing.MD))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When imgUrl is null, the placeholder fallback is drawn instead of an empty slot.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(product?.imgUrl)
                    .crossfade(true)
                    .fallback(R.drawable.ic_placeholder_home)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .padding(Spacing.MD),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Long product names stop at three lines and end with an ellipsis.
                Text(
                    text = product?.name.toString(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
                // The condition line is shown only for purchases that are not completed, and only
                // when the state is not NEW. The raw enum name is passed into the string.
                if (!isCompleted) {
                    product?.productCondition?.let { productCondition ->
                        if (productCondition.state != BLGProductConditionState.NEW) {
                            Text(
                                text = stringResource(
                                    id = R.string.purchase_details_item_refurbished,
                                    productCondition.state.name,
                                ),
                                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                                fontSize = FontSize.TEXT_XS,
                            )
                            Spacer(modifier = Modifier.size(Spacing.XXS))
                        }
                    }
                }
                product?.quantity?.let {
                    Text(
                        text = stringResource(
                            id = R.string.purchases_list_articles_qty,
                            it
                        ),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
                // The spacer sits inside the let, so no gap is left when the amount is missing.
                product?.amount?.let {
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = it.format(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
                // A warranty end date with no local date still shows the label, with an empty
                // date.
                product?.warrantyEndDate?.let {
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = stringResource(
                            id = R.string.purchase_details_warranty,
                            it.localDate?.format() ?: "",
                        ),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
        }
        // The divider and the more-options row appear only when the product has at least one
        // action. A null or empty list hides both.
        if (product != null && !product.actions.isNullOrEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = Spacing.XL),
                thickness = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200
            )
            // The callback is remembered per callback, product and detail, so it sees the current
            // product's actions.
            PurchaseBottomRow(
                iconId = R.drawable.ic_more_options,
                textId = R.string.more_infos_text,
                callback = remember(onClickShowMoreOptionsBottomSheet, product, detail) {
                    { onClickShowMoreOptionsBottomSheet(product.actions, product, detail) }
                }
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The delivery promise and the commissioning list are shown only while the purchase is
            // not completed.
            if (!isCompleted) {
                product?.deliveryDetail?.promise?.let { promise ->
                    val lstLabels = promise.buildPromiseLabelParts()
                    PromiseItem(lstLabels, promise.subText)
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }

                if (!product?.commissioning.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(Spacing.MD))
                    // Each commissioning entry becomes its own bullet line. For example, ["A",
                    // "B"] gives "• A\n• B".
                    Text(
                        text = product?.commissioning?.joinToString(
                            separator = "\n• ",
                            prefix = "• "
                        ).toString(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
            product?.deliveryDetail?.deliveryInfo?.let { deliveryInfo ->
                val provider = deliveryInfo.provider
                // There is no else branch. Any other delivery type, or a type whose matching
                // provider detail is null, shows no delivery block.
                when {
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.HOME && provider?.homeDeliveryDetail != null -> {
                        // The explicit cast is needed after the null check because a smart cast is
                        // not applied to this property.
                        val homeDeliveryDetail = provider.homeDeliveryDetail as BLGHomeDeliveryDetail
                        DeliveryHome(detail = homeDeliveryDetail)
                        Spacer(modifier = Modifier.size(Spacing.XL))
                        // The calendar button needs an ONLINE or STORE origin and a delivery date
                        // strictly before today in the device time zone. A null date fails the
                        // check through the comparison with true.
                        if (
                            (origin == BLGPurchaseOriginType.ONLINE || origin == BLGPurchaseOriginType.STORE) &&
                            provider.homeDeliveryDetail?.deliveryDate?.localDate?.let {
                                it < Clock.System.todayIn(TimeZone.currentSystemDefault())
                            } == true
                        ) {
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(id = R.string.purchase_details_action_add_calendar),
                                onClick = remember(homeDeliveryDetail, onClickAddToCalendar) {
                                    { onClickAddToCalendar(homeDeliveryDetail) }
                                },
                            )
                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                    }
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.STORE && provider?.siteDeliveryInfo != null -> {
                        val siteDeliveryInfo = provider.siteDeliveryInfo as BLGSiteDeliveryInfo
                        // The store block receives the navigation callback so it can open the
                        // store's coordinates.
                        DeliveryStore(info = siteDeliveryInfo, navigateToLocation)
                    }
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.PICKUP && provider?.pickupDeliveryDetail != null -> {
                        val pickUpDeliveryDetail = provider.pickupDeliveryDetail as BLGPickupDeliveryDetail
                        DeliveryPickupPoint(detail = pickUpDeliveryDetail)
                    }
                }
            }
        }
        // The tracking button depends only on a tracker URL being present. It appears even for
        // completed purchases and for any delivery type.
        product?.deliveryDetail?.deliveryInfo?.urlTracker?.let {
            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.purchase_details_action_track_delivery),
                onClick = remember(it, onClickTrackPurchase) { { onClickTrackPurchase(it) } },
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
    }
}
