/*
 * Stores a back-arrow icon as a composable lambda, which callers must invoke from inside a
 * composition.
 */
package com.prividex.consentmax.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The auto-mirrored arrow flips for right-to-left layouts, and "Back" is read by accessibility
 * services.
 */
internal val privacyScreenBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
