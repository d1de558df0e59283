/*
 * Renders the loaded state of a device detail screen as one vertically scrolling column. The
 * column holds a header item for the device, then a card with purchase date, warranty end and
 * actions, then an optional card listing support cases, then an optional marketing slot. The pane
 * keeps no state of its own beyond the scroll position: all data comes from the DeviceDetailUi and
 * Recommendations arguments, and every tap is passed upward through the callback parameters. Click
 * lambdas are wrapped in remember, keyed on the callback and whatever they capture, so
 * recomposition reuses them until one of those keys changes.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R.drawable as CoreDrawable
import com.elsavia.core.R.string as CoreString
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.combo1.MarketingSlot
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.feature.durablife.modelui.entities.ActionItemTypeUi
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.modelui.entities.DeviceDetailUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDeviceDetailUi
import com.elsavia.feature.durablife.ui.DashboardCardAction
import com.elsavia.feature.durablife.ui.DurablifeCard
import com.elsavia.feature.durablife.ui.DurablifeItem
import com.jakewharton.threetenabp.AndroidThreeTen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Takes the already loaded detail and recommendations and emits the whole pane. onActionClick
 * receives an action's label, download title, value and action type; the three single-string
 * callbacks receive a product id or reference, a redirect URL or a support case folder id. The
 * modifier argument is applied only to the outer column, ahead of its scroll and padding.
 */
@Suppress("LongMethod")
@Composable
fun DeviceDetailSuccessPane(
    deviceDetail: DeviceDetailUi,
    recommendations: Recommendations,
    onActionClick: (String, String, String, ActionTypeUi?) -> Unit,
    onLoadWebview: (String) -> Unit,
    onProductClick: (String) -> Unit,
    onSupportCaseClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Context is read once during composition because getDownloadTitle needs it inside click
    // lambdas that run outside composition, where LocalContext cannot be read; it is also a
    // remember key, so those lambdas are rebuilt if it changes.
    val context = LocalContext.current

    // verticalScroll comes before absolutePadding, so the XL top and bottom padding sits inside
    // the scrolled content and scrolls with it. Side padding is zero here: each child adds its own
    // XL horizontal padding, and the marketing slot uses contentPadding instead.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .absolutePadding(
                left = 0.dp,
                right = 0.dp,
                top = Spacing.XL,
                bottom = Spacing.XL,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header item gets a support case slot only when both header and its statusType are
        // non-null; otherwise null is passed for that slot. Tapping the item reports
        // deviceDetail.reference through onProductClick.
        DurablifeItem(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = Spacing.XL,
            ),
            supportCase = deviceDetail.header?.statusType?.let { statusType ->
                {
                    // This header entry is labelled with saleId(), while history entries further
                    // down use id(); the status text is produced by the status type from
                    // resolvedAt.
                    Default(
                        savNumberLabel = deviceDetail.header.saleId(),
                        labelColor = statusType.labelColor(),
                        status = statusType.status(deviceDetail.header.resolvedAt),
                        statusColor = statusType.statusColor(),
                    )
                }
            },
            device = {
                Device(
                    brand = deviceDetail.content.brand,
                    name = deviceDetail.content.name,
                    ref = deviceDetail.content.ref(),
                    productImageUrl = deviceDetail.content.imgUrl,
                )
            },
            onClick = remember(onProductClick, deviceDetail) {
                { onProductClick(deviceDetail.reference) }
            }
        )

        // The main card is always emitted, even when buyingDate, warrantyDate and actions are all
        // empty and it has no rows.
        DurablifeCard(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = Spacing.XL,
            ),
        ) {
            // Each divider belongs to the section that follows it and appears exactly when that
            // section does; the buying date section has no divider of its own.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                horizontalAlignment = Alignment.Start
            ) {
                // buyingDate is shown as the given string with no formatting here; when it is null
                // the whole row is skipped.
                deviceDetail.buyingDate?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(CoreString.durablife_device_detail_purchase_date),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.TEXT_XL,
                        )

                        Text(
                            text = it,
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W600,
                            lineHeight = FontSize.TEXT_XL,
                        )
                    }

                }

                // The warranty end row uses the brand colour for the label, icon and date, and is
                // skipped entirely, divider included, when warrantyDate is null.
                deviceDetail.warrantyDate?.let {
                    HorizontalDivider(
                        color = MaterialTheme.dsColorsV2.purple.purple200
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(CoreString.durablife_device_detail_end_guarantee),
                            color = MaterialTheme.dsColorsV2.textBrandPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.TEXT_XL,
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With contentDescription null, accessibility services skip the icon
                            // and read only the date text beside it.
                            Icon(
                                painter = painterResource(CoreDrawable.picto_alert_stop),
                                contentDescription = null,
                                modifier = Modifier.size(Spacing.DP_16),
                                tint = MaterialTheme.dsColorsV2.textBrandPrimary,
                            )

                            Text(
                                text = it,
                                color = MaterialTheme.dsColorsV2.textBrandPrimary,
                                fontSize = FontSize.TEXT_SM,
                                fontWeight = FontWeight.W600,
                                lineHeight = FontSize.TEXT_XL,
                            )
                        }
                    }
                }

                // The action list and its leading divider are left out when there are no actions.
                if (deviceDetail.actions.isNotEmpty()) {
                    HorizontalDivider(
                        color = MaterialTheme.dsColorsV2.purple.purple200
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(Spacing.DP_8),
                        horizontalAlignment = Alignment.Start
                    ) {
                        deviceDetail.actions.forEach {
                            // Only ERROR items use DashboardCardAction.Error; every other type
                            // falls through to Info, so any new ActionItemTypeUi value renders as
                            // Info without a change here.
                            when (it.type) {
                                ActionItemTypeUi.ERROR -> {
                                    // This remember runs inside forEach, so each remembered lambda
                                    // is tied to the item's position in the list. Keying on the
                                    // item rebuilds the lambda when a different action lands at
                                    // that position.
                                    DashboardCardAction.Error(
                                        icon = it.icon(),
                                        title = it.label,
                                        description = it.subtext,
                                        iconEnd = it.iconEnd(),
                                        onClick = remember(it, context, onActionClick) {
                                            {
                                                // Missing action data becomes empty strings and a
                                                // null type. For example, an item whose action is
                                                // null reports its label, two empty strings and
                                                // null.
                                                onActionClick(
                                                    it.label,
                                                    it.action?.getDownloadTitle(context).orEmpty(),
                                                    it.action?.value.orEmpty(),
                                                    it.action?.actionType
                                                )
                                            }
                                        }
                                    )
                                }

                                else -> {
                                    // The Info branch builds exactly the same callback arguments
                                    // as the Error branch; the two differ only in which composable
                                    // they call.
                                    DashboardCardAction.Info(
                                        icon = it.icon(),
                                        title = it.label,
                                        description = it.subtext,
                                        iconEnd = it.iconEnd(),
                                        onClick = remember(it, context, onActionClick) {
                                            {
                                                onActionClick(
                                                    it.label,
                                                    it.action?.getDownloadTitle(context).orEmpty(),
                                                    it.action?.value.orEmpty(),
                                                    it.action?.actionType
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The whole history card is left out when supportCases is empty.
        if (deviceDetail.supportCases.isNotEmpty()) {
            DurablifeCard(
                modifier = Modifier.padding(
                    vertical = 0.dp,
                    horizontal = Spacing.XL,
                ),
            ) {
                // The history title wraps a column of entries spaced by XL.
                Title(stringResource(CoreString.durablife_device_detail_history_card_title)) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // One entry is shown per support case, in list order. Each gets a status
                        // slot only if its header has a statusType, and no product image URL is
                        // passed for these entries.
                        deviceDetail.supportCases.forEach {
                            // Tapping an entry reports that case's folderId through
                            // onSupportCaseClick; the lambda is remembered per callback and
                            // support case.
                            DurablifeItem(
                                supportCase = it.header.statusType?.let { statusType ->
                                    {
                                        Default(
                                            savNumberLabel = it.header.id(),
                                            labelColor = statusType.labelColor(),
                                            status = statusType.status(it.header.resolvedAt),
                                            statusColor = statusType.statusColor(),
                                        )
                                    }
                                },
                                device = {
                                    Device(
                                        brand = it.product.brand,
                                        name = it.product.name,
                                        ref = it.product.ref()
                                    )
                                },
                                onClick = remember(onSupportCaseClick, it) {
                                    { onSupportCaseClick(it.folderId) }
                                }
                            )
                        }
                    }
                }
            }
        }

        // Only eMarketingSlot1 from recommendations is shown, and only when it is non-null.
        // Product taps are reduced to product.id so the same onProductClick used by the header
        // handles them, while redirect URLs go straight to onLoadWebview.
        recommendations.eMarketingSlot1?.let { eMarketingSlot ->
            MarketingSlot(
                slot = eMarketingSlot,
                onProductClick = remember(onProductClick) {
                    { product: RecommendedProductsSummary -> onProductClick(product.id) }
                },
                onRedirectUrlClick = onLoadWebview,
                contentPadding = Spacing.XL,
            )
        }
    }
}

/**
 * Preview using mock device detail, no-op callbacks and every recommendation slot set to null, so
 * the marketing section does not appear.
 */
@Preview
@Composable
private fun DeviceDetailSuccessPanePreview() {
    // AndroidThreeTen.init loads the time zone data that threetenbp date types need. No
    // application startup runs in a preview, so it is called here before the pane is composed.
    AndroidThreeTen.init(LocalContext.current)

    // The pane is drawn inside ElsaviaDSTheme, the design system theme it is given at preview
    // time.
    ElsaviaDSTheme {
        // The Recommendations is built directly with all fields null rather than mocked, which
        // leaves the header, info card and history driven only by the mock detail.
        DeviceDetailSuccessPane(
            deviceDetail = mockDurablifeDeviceDetailUi(),
            onActionClick = { _, _, _, _ -> },
            onLoadWebview = { _ -> },
            onProductClick = { _ -> },
            onSupportCaseClick = { _ -> },
            modifier = Modifier.fillMaxWidth(),
            recommendations = Recommendations(
                sourceId = null,
                eMarketingSlot1 = null,
                eMarketingSlot2 = null,
                feedbackEMarketingSlot = null,
                bundleSlot = null,
            ),
        )
    }
}
