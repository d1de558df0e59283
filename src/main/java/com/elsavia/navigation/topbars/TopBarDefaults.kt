/*
 * Provides a back button that TopBar navigation icons can reuse. It draws an auto-mirrored arrow
 * tinted with the design system's white and carries a localized content description.
 */
package com.elsavia.navigation.topbars

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elsavia.core.R

import fr.elsavia.designsystem.theme.dsColorsV2

object TopBarDefaults {
  @Composable
  fun Back(onBackClick: () -> Unit) {
    // Each click calls onBackClick directly. An empty lambda leaves the button visible but doing
    // nothing.
    IconButton(onClick = onBackClick) {
      Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
        tint = MaterialTheme.dsColorsV2.white,
      )
    }
  }
}
