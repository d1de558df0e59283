/*
 * Holds a back-arrow icon in a composable lambda that is invoked wherever a composition needs it.
 */
package com.prividex.consentmax.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The arrow flips in right-to-left layouts, and "Back" serves as its accessibility content
 * description.
 */
internal val purposeScreenBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
