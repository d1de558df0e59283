/*
 * Keeps a back-arrow icon as a composable lambda, so it draws only when invoked during
 * composition.
 */
package com.prividex.consentmax.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The icon mirrors automatically under right-to-left layout direction, and "Back" labels it for
 * screen readers.
 */
internal val retailerScreenBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
