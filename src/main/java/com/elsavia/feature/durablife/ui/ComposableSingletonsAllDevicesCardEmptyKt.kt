/*
 * Holds two composable lambdas for the all-devices card's empty state, each created once when the
 * object initializes. noDeviceMessage emits a centered title and subtitle from string resources,
 * with spacers before and between them. devicesEmpty only calls AllDevicesCardDevicesEmpty.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

import com.elsavia.core.R

internal object ComposableSingletonsAllDevicesCardEmptyKt {

    /**
     * The lambda emits four siblings with no layout of its own, so the caller's container decides
     * how they line up. Modifier.size gives each spacer the same width and height, MD before the
     * title and SM between the texts.
     */
    internal val noDeviceMessage: @Composable () -> Unit = {
        Spacer(Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.durablife_card_all_devices_no_device_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.DISPLAY_SM,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = BLGFonts.workSans,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(Spacing.SM))
        Text(
            text = stringResource(R.string.durablife_card_all_devices_no_device_subtitle),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Wrapping the call lets it be passed wherever a composable lambda value is expected.
     */
    internal val devicesEmpty: @Composable () -> Unit = {
        AllDevicesCardDevicesEmpty()
    }
}
