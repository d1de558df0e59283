/*
 * Shows a consent dialog that the back button and outside taps cannot close, sized as a fraction
 * of the screen width, and fills it with one of four screens chosen by the shared view model's
 * current screen value. The view model also supplies an optional corner radius for the white card
 * that holds the screen.
 */
package com.prividex.consentmax.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.view_model.ConsentMaxViewModel
import com.prividex.consentmax.view_model.Screen

@Composable
fun ConsentMaxDialog(
    dialogWidth: Float? = null
) {
    val viewModel = viewModel<ConsentMaxViewModel>()
    // Any orientation other than portrait, including square or undefined, gets the 0.65 landscape
    // fraction.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT


    // Fraction of the screen width used by the dialog when no explicit width is given
    val dialogPercentageWidth = dialogWidth ?: if (isPortrait) 0.9f else 0.65f
    // The same 24dp pads the outer box vertically and the inner card on every side.
    val edgePadding = 24.dp

    // A fresh default Typography means text inside uses default styles, whatever typography an
    // enclosing theme sets.
    MaterialTheme(typography = Typography()) {
        // The dialog cannot be dismissed; the user has to go through the screens
        Dialog(onDismissRequest = {  },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // With usePlatformDefaultWidth false the window is not narrowed by the platform, so
            // this box supplies the top and bottom margin around the card.
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(vertical = edgePadding),
            ) {
                // A null anywhere in the chain falls back to 16dp; a containerBorderRadius of 8
                // gives 8dp corners.
                val borderRadius = (viewModel.dialogDetails.value?.dialogSettings?.uiSettings?.style?.containerBorderRadius?.dp) ?: 16.dp
                // With no dialogWidth on a 400dp-wide portrait screen, the card is 0.9 × 400 =
                // 360dp wide.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(dialogPercentageWidth)
                        .background(
                            color = Color.White,
                            shape = MaterialTheme.shapes.medium.copy(
                                CornerSize(
                                    borderRadius
                                )
                            )
                        )
                        .padding(edgePadding)

                ) {
                    // Each Screen value maps to exactly one screen composable.
                    when (viewModel.screen.value) {
                        Screen.INTRO -> IntroScreen()
                        Screen.RETAILER -> RetailerScreen()
                        Screen.CUSTOMIZE -> PurposeScreen()
                        Screen.PRIVACY -> PrivacyScreen()
                    }
                }
            }
        }
    }
}
