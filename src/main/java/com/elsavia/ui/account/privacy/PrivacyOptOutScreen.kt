/*
 * Shows a privacy screen where the user turns the collection of anonymous data on or off, backed
 * by PrivacyOptOutViewModel. On first composition it asks the view model to initialise and then to
 * record a screen view. After that it renders from the view model's uiState flow: a title,
 * explanatory text, and a switch bound to isAnonymousDataEnabled. Switch changes are sent to the
 * view model, and back navigation is passed to the caller's onBack.
 */
package com.elsavia.ui.account.privacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.DSSwitch
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import org.koin.compose.viewmodel.koinViewModel

/**
 * Privacy Opt Out Screen.
 *
 * @param modifier Modifier to apply to the screen.
 * @param viewModel The view model for the screen.
 * @param onBack Function to handle the back action.
 */
@Composable
fun PrivacyOptOutScreen(
    modifier: Modifier = Modifier,
    viewModel: PrivacyOptOutViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keying on Unit runs this once each time the screen enters composition, not on recomposition,
    // and init finishes before trackScreenView in the same coroutine.
    LaunchedEffect(key1 = Unit) {
        viewModel.init()
        viewModel.trackScreenView()
    }

    // Collection is lifecycle-aware, and reading value here means each new state emitted by the
    // view model recomposes the screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(R.string.privacy_policy),
                titleSize = FontSize.MEDIUM_2,
                titleWeight = FontWeight.Bold,
                centerTitle = false,
                titleMaxLines = 1,
                backAction = { onBack() },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .padding(Spacing.XL_2),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            Text(
                text = stringResource(R.string.privacy_policy_title),
                fontSize = FontSize.SMALL_3,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(R.string.privacy_policy_text),
                fontSize = FontSize.SMALL_2,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.privacy_policy_switch_text),
                    fontSize = FontSize.SMALL_2,
                    fontWeight = FontWeight.SemiBold,
                )

                // The weighted spacer takes up the leftover width, pushing the switch to the end
                // edge of the row whatever the label's length.
                Spacer(modifier = Modifier.weight(1f))

                // The checked value is read from uiState, and the tap only passes the requested
                // value to updateAnonymousStatsValue, so the view model's state decides what the
                // switch shows.
                DSSwitch(
                    isChecked = uiState.isAnonymousDataEnabled,
                    onCheckedChange = { isChecked ->
                        viewModel.updateAnonymousStatsValue(isChecked)
                    },
                )
            }
        }
    }
}
