package com.elsavia.ui.account.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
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
    LaunchedEffect(Unit) {
        viewModel.init()
        viewModel.trackScreenView()
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    if (uiState.displayPrivacyError) {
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
            uiState.items.forEach { item ->
                SettingEntry(item.label) { viewModel.onItemClick(item.type) }
            }
        }
    }
}

@Composable
private fun SettingEntry(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.SMALL_3,
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}
