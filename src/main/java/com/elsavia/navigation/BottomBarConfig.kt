/*
 * Holds the bottom bar's visibility as Compose state, hidden by default.
 */
package com.elsavia.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class BottomBarConfig(
    val visible: MutableState<Boolean> = mutableStateOf(false)
)
