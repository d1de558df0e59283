/*
 * Renders a full-width column of device rows spaced by Spacing.XL, each built by DurablifeItem
 * from one DeviceUi with a device block and an optional support-case block. Below the rows sits a
 * single footer slot that shows either a loading placeholder or a "show more" button, chosen by
 * two flags from the caller. Two previews render it with mock devices.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import fr.elsavia.designsystem.size.Spacing
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * onDeviceClick receives the device's reference, saleId and supportCaseId in that order; the third
 * is nullable and is passed as it stands.
 */
@Composable
fun AllDevicesCard(
    devices: ImmutableList<DeviceUi>,
    onDeviceClick: (String, String, String?) -> Unit,
    onShowMoreDevices: () -> Unit,
    modifier: Modifier = Modifier,
    isMoreLoading: Boolean = false,
    mayHasMoreItems: Boolean = false,
) {
    // animateContentSize lets the column's height change smoothly when rows are appended or the
    // footer switches between placeholder and button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        devices.forEach { device ->
            DurablifeItem(
                // The support case block is only shown when the header carries a status
                supportCase = device.header
                    ?.let { header ->
                        header.statusType?.let { statusType ->
                            {
                                // The label comes from header.saleId(), and the status text is
                                // derived from statusType using header.resolvedAt.
                                Default(
                                    savNumberLabel = header.saleId(),
                                    labelColor = statusType.labelColor(),
                                    status = statusType.status(header.resolvedAt),
                                    statusColor = statusType.statusColor(),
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
                },
                onClick = {
                    onDeviceClick.invoke(device.reference, device.saleId, device.supportCaseId)
                },
            )
        }

        // Loading takes precedence: if both flags are true, only the placeholder appears; if both
        // are false, nothing follows the rows.
        if (isMoreLoading) {
            // One placeholder row stands for the next page while it loads.
            DevicesLoading(itemsCount = 1)
        } else if (mayHasMoreItems) {
            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.MD,
                iconEnd = R.drawable.chevron_down,
                text = stringResource(R.string.durablife_show_more_devices),
                onClick = { onShowMoreDevices() },
            )
        }
    }
}

@Composable
@Preview
private fun AllDevicesCardPreview() {
    ElsaviaDSTheme {
        // Uses the default flags, so this preview shows no footer at all.
        AllDevicesCard(
            devices = mockDurablifeDevicesUi(),
            onDeviceClick = { _, _, _ -> },
            onShowMoreDevices = {},
        )
    }
}

@Composable
@Preview
private fun AllDevicesCardMoreLoadingPreview() {
    ElsaviaDSTheme {
        // With isMoreLoading set, the footer is the placeholder instead of the button.
        AllDevicesCard(
            devices = mockDurablifeDevicesUi(),
            onDeviceClick = { _, _, _ -> },
            onShowMoreDevices = {},
            isMoreLoading = true,
        )
    }
}
