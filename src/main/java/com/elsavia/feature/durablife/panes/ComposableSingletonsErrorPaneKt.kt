package com.elsavia.feature.durablife.panes

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Shared composable content for the error pane.
object ComposableSingletonsErrorPaneKt {

  // Error pane with a no-op action.
  internal val errorPane: @Composable () -> Unit = {
    ErrorPane {}
  }

  /**
   * Wraps the error pane in a default surface so it draws on a themed background.
   */
  internal val errorPanePreview: @Composable () -> Unit = {
    Surface(content = errorPane)
  }
}
