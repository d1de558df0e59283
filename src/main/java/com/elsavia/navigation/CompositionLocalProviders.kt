/*
 * Declares composition locals for shared scaffold state, plus remembered factories for the bar and
 * snackbar configs. Screens read a config from its local and write its MutableState, so the
 * provided object keeps one identity while its values drive recomposition.
 */
package com.elsavia.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

/**
 * Reading any of these locals without a provider throws.
 */
val LocalNavController = compositionLocalOf<NavHostController> { error("No NavController found") }
/**
 * Typed nullable so a provider may pass null for no scroll behavior; only a missing provider
 * throws.
 */
@ExperimentalMaterial3Api
val LocalTopAppBarScrollBehavior = compositionLocalOf<TopAppBarScrollBehavior?> { error("No TopAppBarScrollBehavior found") }
val LocalTopBarConfig = compositionLocalOf<TopBarConfig> { error("No TopBarConfig found") }
val LocalBottomBarConfig = compositionLocalOf<BottomBarConfig> { error("No BottomBarConfig found") }
val LocalSnackBarHostConfig = compositionLocalOf<SnackBarHostConfig> { error("No SnackBarHost found") }

@Composable
fun rememberTopBarConfig(): TopBarConfig {
    return remember { TopBarConfig() }
}

@Composable
fun rememberBottomBarConfig(): BottomBarConfig {
    return remember { BottomBarConfig() }
}

@Composable
fun rememberSnackBarHostConfig(): SnackBarHostConfig {
    return remember { SnackBarHostConfig() }
}
