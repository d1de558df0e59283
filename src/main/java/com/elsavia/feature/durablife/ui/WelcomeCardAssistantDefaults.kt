/*
 * Supplies the action content a welcome card shows for three user states: signed out, signed in
 * without devices, and signed in with devices. Each variant ends in a large primary button with
 * its own string resource and passes the caller's lambda straight through as its click handler.
 * The devices variant first emits one item per device. The caller chooses which function to
 * invoke.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import kotlinx.collections.immutable.ImmutableList

class WelcomeCardAssistantDefaults(private val scope: ColumnScope) {
    @Composable
    fun NotLogged(
        onLogin: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        ButtonPrimary(
            size = CTASize.LG,
            text = stringResource(id = R.string.connect),
            onClick = onLogin,
            modifier = modifier
        )
    }

    @Composable
    fun NoDevice(
        onDiscoverOffers: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        ButtonPrimary(
            size = CTASize.LG,
            text = stringResource(id = R.string.durablife_discover_offers),
            onClick = onDiscoverOffers,
            modifier = modifier
        )
    }

    @Composable
    fun Devices(
        devices: ImmutableList<DeviceUi>,
        onDeviceClick: (deviceReference: String, saleId: String, supportId: String?) -> Unit,
        onHandleDevices: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Each row's click passes the device's reference, sale id and support case id, and the
        // support case id may be null.
        devices.forEach { device ->
            DurablifeItem(
                device = {
                    Device(
                        brand = device.content.brand,
                        name = device.content.name,
                        purchaseDate = device.content.buyingDate(),
                        productImageUrl = device.content.imgUrl,
                    )
                },
                onClick = { onDeviceClick(device.reference, device.saleId, device.supportCaseId) },
            )
        }

        // The modifier reaches only this button, not the device rows, and the button still shows
        // when the list is empty.
        ButtonPrimary(
            size = CTASize.LG,
            text = stringResource(id = R.string.durablife_manage_devices),
            onClick = onHandleDevices,
            modifier = modifier
        )
    }
}
