/*
 * Renders the row or stack of consent-dialog action buttons from the shared view model's current
 * dialog details. Each button wires a click to one view-model action: save choices, accept all,
 * reject all or show the customize view. It reads its label from the same nullable chain of button
 * texts. Layout depends on screen orientation, and the button set depends on whether the user is
 * customizing.
 */
package com.prividex.consentmax.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.view_model.ConsentMaxViewModel

@Composable
fun CTAs(isCustomizing: Boolean) {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so these buttons
    // act on the same state as the other composables under that owner.
    val viewModel: ConsentMaxViewModel = viewModel()
    val dialogDetails = viewModel.dialogDetails.value

    // Until dialog details are loaded, placeholder text is shown instead of any button.
    if (dialogDetails == null) {
        Column {
            Text(text = "No value")
        }
    } else {
        // Landscape lays the buttons out horizontally with 10.dp gaps, while portrait emits them
        // with no container of its own.
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Row (verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                if (isCustomizing) {
                    // The weighted spacer takes all leftover width, so both buttons after it sit
                    // against the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    DialogButton(
                        onClick = { viewModel.saveChoices() },
                        dialogDetails,
                        dialogDetails.dialogSettings.uiSettings?.content?.buttons?.confirmMyChoices
                    )
                    DialogButton(
                        onClick = { viewModel.acceptAll() },
                        dialogDetails,
                        dialogDetails.dialogSettings.uiSettings?.content?.buttons?.acceptAll
                    )
                } else {
                    println("CTAs: ${dialogDetails.dialogSettings.uiSettings?.content?.buttons?.configureSettings}")
                    // The customize button stays on the left and gets an extra false argument,
                    // unlike the others.
                    DialogButton(
                        onClick = {viewModel.showCustomize() },
                        dialogDetails,
                        text = dialogDetails.dialogSettings.uiSettings?.content?.buttons?.configureSettings,
                        false
                    )
                    // This spacer separates the customize button on the left from the reject and
                    // accept pair on the right.
                    Spacer(modifier = Modifier.weight(1f))
                    DialogButton(
                        onClick = { viewModel.rejectAll() },
                        dialogDetails,
                        dialogDetails.dialogSettings.uiSettings?.content?.buttons?.rejectAll
                    )
                    DialogButton(
                        onClick = {viewModel.acceptAll()},
                        dialogDetails,
                        dialogDetails.dialogSettings.uiSettings?.content?.buttons?.acceptAll
                    )
                }
            }
        } else {
            // In portrait the buttons are placed by whatever layout calls CTAs, and accept all
            // comes first in both modes.
            if (isCustomizing) {
                DialogButton(
                    onClick = { viewModel.acceptAll() },
                    dialogDetails,
                    dialogDetails.dialogSettings.uiSettings?.content?.buttons?.acceptAll
                )
                DialogButton(
                    onClick = { viewModel.saveChoices() },
                    dialogDetails,
                    dialogDetails.dialogSettings.uiSettings?.content?.buttons?.confirmMyChoices
                )
            } else {
                DialogButton(
                    onClick = {viewModel.acceptAll()},
                    dialogDetails,
                    dialogDetails.dialogSettings.uiSettings?.content?.buttons?.acceptAll
                )
                DialogButton(
                    onClick = {viewModel.rejectAll()},
                    dialogDetails,
                    dialogDetails.dialogSettings.uiSettings?.content?.buttons?.rejectAll
                )
                DialogButton(
                    onClick = { viewModel.showCustomize() },
                    dialogDetails,
                    dialogDetails.dialogSettings.uiSettings?.content?.buttons?.configureSettings,
                    false)
            }
        }
    }
}
