/*
 * Holds three splash progress flags, all false by default.
 */
package com.elsavia.ui.home.splash

data class SplashUiState(
	val hasPassedtheSplashScreen: Boolean = false,
	val isAnimationDone: Boolean = false,
	val isLoadingDone: Boolean = false,
)
