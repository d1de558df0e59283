/*
 * Composable helpers that dismiss the soft keyboard and make the system bars transparent.
 * Dismissal force-clears focus, then hides the keyboard. HideKeyboardEffect runs this when its
 * flag becomes true and then reports through its callback. rememberKeyboardCloser returns the same
 * action as a lambda for event handlers. StatusBarEffect gives both system bars a transparent
 * colour and the requested icon tint.
 */
package com.elsavia.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun HideKeyboardEffect(
    hide: Boolean,
    onKeyboardHidden: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The effect restarts only when hide changes, so a flag left true will not dismiss the
    // keyboard again; onKeyboardHidden lets the caller reset it.
    LaunchedEffect(hide) {
        if (hide) {
            focusManager.clearFocus(true)
            keyboardController?.hide()
            onKeyboardHidden()
        }
    }
}

@Composable
fun rememberKeyboardCloser(): () -> Unit {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The lambda is rebuilt only when the focus manager or keyboard controller changes, so callers
    // get a stable reference across recompositions.
    return remember(focusManager, keyboardController) {
        {
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }
}

@Composable
fun StatusBarEffect(
    darkStatusBarIcons: Boolean,
    darkNavigationBarIcons: Boolean
) {
    val systemUiController: SystemUiController = rememberSystemUiController()
    // The keys are the controller and a constant, so this block runs once per controller and later
    // changes to the icon flags are not applied.
    LaunchedEffect(systemUiController, true) {
        val transparentColor = Color.Transparent // 🔹 on prend une vraie couleur Compose

        systemUiController.setStatusBarColor(
            color = transparentColor,
            darkIcons = darkStatusBarIcons
        )

        systemUiController.setNavigationBarColor(
            color = transparentColor,
            darkIcons = darkNavigationBarIcons
        )

        // This stops the system from drawing a contrast scrim over the transparent navigation bar.
        systemUiController.isNavigationBarContrastEnforced = false
    }
}
