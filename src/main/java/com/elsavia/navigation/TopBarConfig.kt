package com.elsavia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.elsavia.navigation.topbars.TopBar
import com.elsavia.navigation.topbars.TopBarDefaults

/**
 * The default topBar ignores its TopBar receiver and shows a back button whose click does nothing.
 */
data class TopBarConfig(
  val visible: MutableState<Boolean> = mutableStateOf(false),
  val topBar: MutableState<@Composable TopBar.() -> Unit> =
    mutableStateOf({
      TopBarDefaults.Back { }
    }),
)
