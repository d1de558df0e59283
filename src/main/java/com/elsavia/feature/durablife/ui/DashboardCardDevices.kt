/*
 * Renders the dashboard card that lists a user's devices. It picks one of four states: a loading
 * placeholder when the list is null, one of two empty states when it is empty, or a clickable row
 * for each device. Each row passes the device's reference, sale id and optional support case id to
 * the caller's click handler. A badge appears on a row only when the device has a header with a
 * status type. An optional outline button sends the caller a year taken from the first device's
 * buying date, and four previews show the filled, both empty and loading states.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.feature.durablife.modelui.entities.DeviceContentUi
import com.elsavia.feature.durablife.modelui.entities.DeviceHeaderUi
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi

import fr.elsavia.designsystem.size.Spacing

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * Null devices means the data is still loading, not that the list is empty, so callers must pass
 * an empty list once loading finishes. The value of mayHasMoreItems only matters when that list is
 * empty.
 */
@Composable
internal fun DashboardCardDevices(
    devices: ImmutableList<DeviceUi>?,
    mayHasMoreItems: Boolean,
    displayShowAllDevices: Boolean,
    onDeviceClick: (productReference: String, saleId: String, caseId: String?) -> Unit,
    onEligibleProductHelpClick: () -> Unit,
    onShowAllDevicesClick: (year: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    DurablifeCard(modifier = modifier) {
        TitleWithTrailing(
            title = stringResource(R.string.durablife_card_my_devices_title),
            trailingContent = { EligibleProducts(onClick = onEligibleProductHelpClick) }
        ) {
            // The animateContentSize modifier lets the card's height change smoothly, for example
            // when the loading placeholder is replaced by real rows of a different height.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            ) {
                // The branches are checked in order, so the null check must stay first; the later
                // branches depend on devices having been smart-cast to non-null.
                when {
                    devices == null -> {
                        DevicesLoading(itemsCount = 2)
                    }
                    // With an empty list, mayHasMoreItems true shows
                    // DashboardCardDevicesNoEligibleDevice and false shows
                    // DashboardCardDevicesEmpty.
                    devices.isEmpty() -> {
                        when {
                            mayHasMoreItems -> DashboardCardDevicesNoEligibleDevice()
                            else -> DashboardCardDevicesEmpty()
                        }
                    }
                    else -> {
                        // Each row's click lambda is remembered with onDeviceClick and the device
                        // as keys. The row therefore keeps the same lambda across recompositions
                        // until the handler or that device's data changes. The supportCase slot is
                        // null unless both header and statusType are non-null.
                        devices.forEach { device ->
                            DurablifeItem(
                                onClick = remember(onDeviceClick, device) {
                                    { onDeviceClick(device.reference, device.saleId, device.supportCaseId) }
                                },
                                supportCase = device.header?.let { case ->
                                    case.statusType?.let {
                                        {
                                            // The status text is built from the header's
                                            // resolvedAt, so the same status type can read
                                            // differently for resolved and open cases.
                                            Default(
                                                savNumberLabel = case.saleId(),
                                                labelColor = it.labelColor(),
                                                status = it.status(case.resolvedAt),
                                                statusColor = it.statusColor(),
                                            )
                                        }
                                    }
                                },
                                device = {
                                    Device(
                                        brand = device.content.brand,
                                        name = device.content.name,
                                        purchaseDate = device.content.buyingDate(),
                                        productImageUrl = device.content.imgUrl,
                                    )
                                }
                            )
                        }
                    }
                }
                // Because the Column uses spacedBy(XL), this spacer adds an XL gap plus its own XL
                // height below the last child.
                Spacer(modifier = Modifier.height(Spacing.XL))
            }
            // The button is shown in every list state, including loading and empty, whenever
            // displayShowAllDevices is true.
            if (displayShowAllDevices) {
                // The callback is keyed on devices, so it reads the current list's first entry at
                // click time. For example, if the first device was bought in 2021, the handler
                // receives 2021.
                val seeAllDevicesCallback = remember(devices, onShowAllDevicesClick) {
                    {
                        // Falls back to the current year when no buying date is known
                        val year = devices?.firstOrNull()?.buyingDate?.year ?: OffsetDateTime.now().year
                        // Only the first device's buying date is used, so the year depends on the
                        // order in which the caller supplies the list.
                        onShowAllDevicesClick(year)
                    }
                }
                ButtonOutline(
                    text = stringResource(R.string.durablife_card_see_all_devices),
                    size = CTASize.MD,
                    modifier = Modifier.fillMaxWidth(),
                    iconStart = R.drawable.arrow_right,
                    onClick = seeAllDevicesCallback,
                )
            }
        }
    }
}

@Preview
@Composable
private fun DashboardCardDevicesPreview() {
    ElsaviaDSTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2),
            modifier = Modifier
                .padding(Spacing.LG)
        ) {
            // Filled state using mock devices, showing rows, badges and the button together.
            DashboardCardDevices(
                devices = mockDurablifeDevicesUi(),
                onDeviceClick = { _, _, _ -> },
                onEligibleProductHelpClick = {},
                onShowAllDevicesClick = {},
                mayHasMoreItems = true,
                displayShowAllDevices = true,
            )
        }
    }
}

@Preview
@Composable
private fun DashboardCardDevicesNoEligibleDevicePreview() {
    ElsaviaDSTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2),
            modifier = Modifier
                .padding(Spacing.LG)
        ) {
            // Empty list with mayHasMoreItems true, which shows the no-eligible-device message.
            DashboardCardDevices(
                devices = persistentListOf(),
                onDeviceClick = { _, _, _ -> },
                onEligibleProductHelpClick = {},
                onShowAllDevicesClick = {},
                mayHasMoreItems = true,
                displayShowAllDevices = true,
            )
        }
    }
}

@Preview
@Composable
private fun DashboardCardDevicesEmptyPreview() {
    ElsaviaDSTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2),
            modifier = Modifier
                .padding(Spacing.LG)
        ) {
            // Empty list with mayHasMoreItems false, which shows the plain empty message.
            DashboardCardDevices(
                devices = persistentListOf(),
                onDeviceClick = { _, _, _ -> },
                onEligibleProductHelpClick = {},
                onShowAllDevicesClick = {},
                mayHasMoreItems = false,
                displayShowAllDevices = true,
            )
        }
    }
}

@Preview
@Composable
private fun DashboardCardDevicesNullPreview() {
    ElsaviaDSTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2),
            modifier = Modifier
                .padding(Spacing.LG)
        ) {
            // Null devices, which shows the two-item loading placeholder; pressing the button here
            // would fall back to the current year.
            DashboardCardDevices(
                devices = null,
                onDeviceClick = { _, _, _ -> },
                onEligibleProductHelpClick = {},
                onShowAllDevicesClick = {},
                mayHasMoreItems = true,
                displayShowAllDevices = true,
            )
        }
    }
}
