/*
 * Shows a screen listing three values from the view model's state: the version name, a privacy
 * user id and a batch id. BuildScreen asks the view model for build information once when it
 * enters composition. It then collects uiState with lifecycle awareness and rebuilds the toolbar
 * title and the three entries from each new state. Tapping an entry passes its label, its value
 * and a confirmation message to viewModel.clipText. Entry is the shared private block that draws a
 * title over a value and forwards the tap. Null state fields show as empty text.
 */
package com.elsavia.ui.account.about.build

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.DSScaffold

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * viewModel defaults to a Koin-provided instance, so callers usually supply only onBack. onBack is
 * invoked solely from the toolbar's back action.
 */
@Composable
fun BuildScreen(
    modifier: Modifier = Modifier,
    viewModel: BuildViewModel = koinViewModel(),
    onBack: () -> Unit
) {

    // The toolbar and outer box behind the status bar are deepBlue800, which is why the status bar
    // icons are set light here.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)


    // Keyed on Unit, the fetch runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getBuildInformation()
    }

    // Reading .value here makes the whole screen recompose on each emission. Collection pauses
    // while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Zero content insets stop the scaffold from padding for system bars itself; the toolbar
    // applies statusBarsPadding instead. With versionName "1.2" the title is the version label, a
    // space, then "1.2". With a null versionName it is the label plus a trailing space.
    DSScaffold(modifier = modifier,
        contentWindowInsets = WindowInsets(0.dp),
        topBar = {
            CustomToolbar(
                modifier = Modifier.statusBarsPadding(),
                title = "${stringResource(id = R.string.version)} ${uiState.versionName ?: ""}",
                backIcon = R.drawable.ic_arrow_back_black_24dp,
                centerTitle = true,
                titleSize = FontSize.TEXT_XL,
                backAction = { onBack() },
                contentColor = MaterialTheme.dsColorsV2.white,
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            )
        }) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // This inner box paints backgroundTertiary over the outer deepBlue800 box, and the
            // column inside fills the remaining space.
            Box(
                modifier = Modifier
                    .background(color = MaterialTheme.dsColorsV2.backgroundTertiary),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Spacing.XL_3),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Labels are resolved in composable scope because stringResource cannot be
                    // called inside the click lambdas. The one idCopied string is reused by all
                    // three entries.
                    val versionLabel = stringResource(R.string.version)
                    val idCopied = stringResource(R.string.id_copied)
                    // The lambda reads uiState as captured in this composition, so a null
                    // versionName passes an empty string to clipText.
                    Entry(stringResource(R.string.version), uiState.versionName ?: "", onClickEvent = {
                        viewModel.clipText(
                            versionLabel,
                            uiState.versionName ?: "",
                            "$versionLabel $idCopied"
                        )
                    })
                    // The spacer has no size of its own. Padding of Spacing.XL on every side makes
                    // the vertical gap between entries twice Spacing.XL.
                    Spacer(
                        modifier = Modifier
                            .padding(Spacing.XL)
                    )
                    val privacyLabel = stringResource(R.string.privacy_userid)
                    // Same pattern as the version entry, using privacyUserId and its own label in
                    // the confirmation message.
                    Entry(stringResource(R.string.privacy_userid), uiState.privacyUserId ?: "", onClickEvent = {
                        viewModel.clipText(
                            privacyLabel,
                            uiState.privacyUserId ?: "",
                            "$privacyLabel $idCopied"
                        )
                    })
                    Spacer(
                        modifier = Modifier
                            .padding(Spacing.XL)
                    )
                    val batchIdLabel = stringResource(R.string.batch_id)
                    // Same pattern again, for batchVersionId.
                    Entry(stringResource(R.string.batch_id), uiState.batchVersionId ?: "", onClickEvent = {
                        viewModel.clipText(
                            batchIdLabel,
                            uiState.batchVersionId ?: "",
                            "$batchIdLabel $idCopied"
                        )
                    })
                }
            }
        }
    }
}

@Composable
private fun Entry(
    title: String,
    description: String,
    onClickEvent: () -> Unit
) {
    // The clickable sits on the whole column, so both the title and the value form one touch
    // target. Its width wraps the wider of the two texts.
    Column(
        modifier = Modifier
            .clickable{
                onClickEvent()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XXS,
                fontWeight = FontWeight.W500,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The value uses a larger size and the deepBlue800 color, setting it apart from the
            // smaller title above it.
            Text(
                text = description,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W500,
            )
        }
    }
}
