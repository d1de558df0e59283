package com.elsavia.ui.account.about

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
 * About screen: the terms of use (in a dialog), the terms of sale, the accessibility statement
 * when the app has its address, and the version, which leads to the build information.
 */
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    viewModel: AboutViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    LaunchedEffect(Unit) {
        viewModel.getVersionName()
        viewModel.trackScreenView()
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    if (uiState.showCGUDialog) {
        val articles = listOf(
            R.string.cgu_art_title_1 to R.string.cgu_art_text_1,
            R.string.cgu_art_title_2 to R.string.cgu_art_text_2,
            R.string.cgu_art_title_3 to R.string.cgu_art_text_3,
            R.string.cgu_art_title_4 to R.string.cgu_art_text_4,
        ).map { (title, text) -> "${stringResource(title)}\n${stringResource(text)}" }
        DSAlertDialog(
            title = stringResource(R.string.cgu_title),
            message = articles.joinToString("\n\n"),
            cancelText = null,
            confirmText = stringResource(R.string.close),
            onDismiss = {},
            onConfirm = { viewModel.showCGUDialog(false) },
        )
    }

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(R.string.about),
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
            AboutEntry(stringResource(R.string.cgu_title)) { viewModel.showCGUDialog() }
            AboutEntry(stringResource(R.string.cgv_title)) { viewModel.openCGV() }
            if (viewModel.isAccessibilityEntryEnabled()) {
                AboutEntry(stringResource(R.string.accessibility_title)) { viewModel.displayAccessibility() }
            }
            AboutEntry("${stringResource(R.string.version)} ${uiState.versionName.orEmpty()}") {
                viewModel.goToBuildInformation()
            }
        }
    }
}

@Composable
private fun AboutEntry(title: String, onClick: () -> Unit) {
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
