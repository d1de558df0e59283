package com.elsavia.feature.durablife.panes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDeviceDetailUi
import fr.elsavia.designsystem.theme.dsColorsV2

// Shared composable content for the device detail success pane, built on mock data.
object ComposableSingletonsDeviceDetailSuccessPaneKt {

  // Success pane filled with the mock device detail, empty recommendations and no-op callbacks.
  internal val successPane: @Composable () -> Unit = {
    val durablifeDeviceDetailUi = mockDurablifeDeviceDetailUi()
    val recommendations = Recommendations(null, null, null, null, null)
    DeviceDetailSuccessPane(
        durablifeDeviceDetailUi,
        recommendations,
        { _, _, _, _ -> },
        { _ -> },
        { _ -> },
        { _ -> })
  }

  // Wraps the success pane in a surface using the tertiary background colour.
  internal val successPanePreview: @Composable () -> Unit = {
    Surface(
        color = MaterialTheme.dsColorsV2.backgroundTertiary, content = successPane)
  }
}
