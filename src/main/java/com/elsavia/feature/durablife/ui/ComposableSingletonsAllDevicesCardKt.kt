/*
 * Builds sample AllDevicesCard content from mockDurablifeDevicesUi. Each card lambda converts the
 * mock list to an immutable list and passes one three-argument no-op callback and one no-argument
 * no-op callback. Each preview lambda puts the matching card in a Surface colored
 * backgroundTertiary. The list is created in the lambda body without remember, so every
 * recomposition builds it again.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.elsavia.feature.durablife.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi

import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.toImmutableList

internal object ComposableSingletonsAllDevicesCardKt {

    /**
     * Sample list from mockDurablifeDevicesUi with no-op callbacks and isMoreLoading false, so the
     * card shows its filled state.
     */
    internal val devicesCard: @Composable () -> Unit = {
        val devices = mockDurablifeDevicesUi().toImmutableList()
        AllDevicesCard(
            devices,
            { _, _, _ ->
            },
            { },
            isMoreLoading = false,
        )
    }

    /**
     * Object properties initialize in declaration order, so devicesCard must stay declared above
     * this one or it is still null when read here.
     */
    internal val devicesCardPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            content = devicesCard,
        )
    }

    /**
     * Same as the plain sample.
     */
    internal val secondDevicesCard: @Composable () -> Unit = {
        val devices = mockDurablifeDevicesUi().toImmutableList()
        AllDevicesCard(
            devices,
            { _, _, _ ->
            },
            { },
            isMoreLoading = false,
        )
    }

    /**
     * The same ordering rule applies: secondDevicesCard has to be initialized before this property
     * reads it.
     */
    internal val secondDevicesCardPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            content = secondDevicesCard,
        )
    }
}
