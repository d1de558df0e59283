package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$DashboardCardDevicesKt` {
    /**
     * Filled case with mock devices and both flags on; every callback is a no-op.
     */
    internal val `lambda$-1383161563`: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = mockDurablifeDevicesUi(),
            stolenFeatureEnabled = true,
            allowParticipation = true,
            onRegistration = { _, _, _ -> },
            onRegistrationReport = {},
            onDeviceSelected = { _ -> },
        )
    }
    /**
     * Empty list with both flags on, the counterpart of the all-off case below.
     */
    internal val `lambda$-254666857`: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = persistentListOf(),
            stolenFeatureEnabled = true,
            allowParticipation = true,
            onRegistration = { _, _, _ -> },
            onRegistrationReport = {},
            onDeviceSelected = { _ -> },
        )
    }
    /**
     * Same empty list with both flags off, so only the flags differ.
     */
    internal val `lambda$941642904`: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = persistentListOf(),
            stolenFeatureEnabled = false,
            allowParticipation = false,
            onRegistration = { _, _, _ -> },
            onRegistrationReport = {},
            onDeviceSelected = { _ -> },
        )
    }
    /**
     * Null devices kept separate from the empty list, since the parameter accepts both.
     */
    internal val `lambda$271516254`: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = null,
            stolenFeatureEnabled = true,
            allowParticipation = true,
            onRegistration = { _, _, _ -> },
            onRegistrationReport = {},
            onDeviceSelected = { _ -> },
        )
    }
}
