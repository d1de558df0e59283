/*
 * Shows the screen from AboutViewModel state. On entry it asks for the version name and logs the
 * screen view, then renders a toolbar and a column of entries whose clicks call the view model.
 * The terms dialog shows while uiState.showCGUDialog is true and closes when its confirm button
 * calls showCGUDialog(false).
 */
package com.elsavia.ui.account.about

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
 * About screen: the terms of use (in a dialog), the terms of sale, the accessibility statement
 * when the app has its address, and the version, which leads to the build information.
 */
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    viewModel: AboutViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so both calls run once when the screen enters composition and not on every
    // recomposition. The version name reaches the screen later through uiState.
    LaunchedEffect(Unit) {
        viewModel.getVersionName()
        viewModel.trackScreenView()
    }

    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    if (uiState.showCGUDialog) {
        // Each article becomes its title and text on two lines. Articles are then joined with a
        // blank line, e.g. two articles give title1, text1, an empty line, title2, text2.
        val articles = listOf(
            R.string.cgu_art_title_1 to R.string.cgu_art_text_1,
            R.string.cgu_art_title_2 to R.string.cgu_art_text_2,
            R.string.cgu_art_title_3 to R.string.cgu_art_text_3,
            R.string.cgu_art_title_4 to R.string.cgu_art_text_4,
        ).map { (title, text) -> "${stringResource(title)}\n${stringResource(text)}" }
        // onDismiss is empty, so only the confirm button hides the dialog, by clearing the flag.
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
            Entry(stringResource(R.string.cgu_title)) { viewModel.showCGUDialog() }
            Entry(stringResource(R.string.cgv_title)) { viewModel.openCGV() }
            // Checked directly on the view model at each composition rather than read from
            // uiState.
            if (viewModel.isAccessibilityEntryEnabled()) {
                Entry(stringResource(R.string.accessibility_title)) { viewModel.displayAccessibility() }
            }
            // orEmpty keeps the label valid before the version name loads, showing only the
            // version text and a space.
            Entry("${stringResource(R.string.version)} ${uiState.versionName.orEmpty()}") {
                viewModel.goToBuildInformation()
            }
        }
    }
}
