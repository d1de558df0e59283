package com.elsavia.navigation.topbars

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * If you are building the layout of your TopBar with [CenterAlignedTopAppBar], you can use this
 * composable which will set the TopAppBarDefaults.topAppBarColors for you
 */
object TopBar {
  @Composable
  fun Black(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable TopBarDefaults.() -> Unit,
  ) {
    // navigationIcon runs with TopBarDefaults as its receiver, so callers can write Back { }
    // directly. The container is deep blue with a white title, and the modifier applies to the app
    // bar.
    CenterAlignedTopAppBar(
      title = {
        title()
      },
      modifier = modifier,
      navigationIcon = { navigationIcon(TopBarDefaults) },
      colors =
        TopAppBarDefaults.topAppBarColors(
          containerColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
          titleContentColor = Color.White,
        ),
    )
  }
}
