/*
 * Shows the data-management screen. On entry it initializes the view model and logs the screen
 * view, then lists one Entry per item in uiState.items, each click passing that item's type to
 * onItemClick. A privacy error dialog appears while displayPrivacyError is true, and its confirm
 * button clears the flag through hidePrivacyError.
 */
package com.elsavia.ui.account.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import fr.elsavia.designsystem.size.FontSize
import com.elsavia.core.ui.compose.Entry
import org.koin.compose.viewmodel.koinViewModel

/**
 * "Manage my data": one row per setting item of the view model; the cookies row shows an error
 * dialog when the privacy manager is not ready.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so init and tracking run once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
        viewModel.trackScreenView()
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    if (uiState.displayPrivacyError) {
        // onDismiss is empty, so the dialog stays until its confirm button calls hidePrivacyError.
        DSAlertDialog(
            title = stringResource(R.string.manage_data_info_entry),
            message = stringResource(R.string.privacy_access_error_message),
            cancelText = null,
            confirmText = stringResource(R.string.ok),
            onDismiss = {},
            onConfirm = { viewModel.hidePrivacyError() },
        )
    }

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(R.string.manage_data_info_entry),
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
                .padding(paddingValues = paddingValues),
        ) {
            // Rows follow the order of uiState.items, and no rows appear when it is empty. A click
            // passes only item.type, not the label.
            uiState.items.forEach { item ->
                Entry(item.label) { viewModel.onItemClick(item.type) }
            }
        }
    }
}
