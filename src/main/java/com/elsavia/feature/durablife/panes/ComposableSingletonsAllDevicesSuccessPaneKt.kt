/*
 * Renders AllDevicesSuccessPane with fixed sample data so its layout can be viewed without live
 * data. Each state lambda passes either the mock device list or an empty list, the same ten years
 * from "2025" down to "2016", the string "2025", three flags and do-nothing callbacks. Each
 * preview lambda wraps one state lambda in a Surface painted with the design system's tertiary
 * background. The state lambda is read through the object when the preview runs, not when the
 * object is built, so a preview may be declared above the lambda it shows.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi

import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.persistentListOf

object ComposableSingletonsAllDevicesSuccessPaneKt {
  internal val moreLoadingPanePreview: @Composable () -> Unit = {
            Surface(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                content = ComposableSingletonsAllDevicesSuccessPaneKt.moreLoadingPane,
            )
    }

  /**
   * Same mock devices as devicesPane; the only difference is that the second flag is true here.
   */
  internal val moreLoadingPane: @Composable () -> Unit = {
            val allDevices =
                mockDurablifeDevicesUi()
            val availableYears = persistentListOf("2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016")
            AllDevicesSuccessPane(
                allDevices,
                availableYears,
                "2025",
                false,
                true,
                false,
                { _, _, _ ->
                },
                { },
                { },
                { },
                { },
            )
    }

  internal val emptyPanePreview: @Composable () -> Unit = {
            Surface(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                content = ComposableSingletonsAllDevicesSuccessPaneKt.emptyPane,
            )
    }

  internal val devicesPanePreview: @Composable () -> Unit = {
            Surface(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                content = ComposableSingletonsAllDevicesSuccessPaneKt.devicesPane,
            )
    }

  /**
   * Empty device list with all three flags false, showing the pane with nothing to list.
   */
  internal val emptyPane: @Composable () -> Unit = {
            val allDevices = persistentListOf<DeviceUi>()
            val availableYears = persistentListOf("2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016")
            AllDevicesSuccessPane(
                allDevices,
                availableYears,
                "2025",
                false,
                false,
                false,
                { _, _, _ ->
                },
                { },
                { },
                { },
                { },
            )
    }

  /**
   * Same empty list as emptyPane, but with the first two flags set to true.
   */
  internal val emptyLoadingPane: @Composable () -> Unit = {
            val allDevices = persistentListOf<DeviceUi>()
            val availableYears = persistentListOf("2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016")
            AllDevicesSuccessPane(
                allDevices,
                availableYears,
                "2025",
                true,
                true,
                false,
                { _, _, _ ->
                },
                { },
                { },
                { },
                { },
            )
    }

  /**
   * Mock devices with all three flags false; moreLoadingPane changes only the second flag from
   * this setup.
   */
  internal val devicesPane: @Composable () -> Unit = {
            val allDevices =
                mockDurablifeDevicesUi()
            val availableYears = persistentListOf("2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016")
            AllDevicesSuccessPane(
                allDevices,
                availableYears,
                "2025",
                false,
                false,
                false,
                { _, _, _ ->
                },
                { },
                { },
                { },
                { },
            )
    }
}
