/*
 * Shows the follow-up view of one support case by collecting the view model's UI state and
 * switching among loading, success and error branches. Each branch first writes its own top bar
 * into the holder taken from LocalTopBarConfig, then draws the matching pane. The holder is shared
 * with the host, so the last state rendered decides which bar is visible.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.feature.durablife.panes.ErrorPane
import com.elsavia.feature.durablife.panes.FollowUpLoadingPane
import com.elsavia.feature.durablife.panes.FollowUpSuccessPane
import com.elsavia.navigation.LocalTopBarConfig
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model comes from Koin with supportCaseId passed as its parameter, so the case
 * to load is fixed when the view model is created; a caller can supply its own instance instead.
 */
@Composable
fun FollowUpScreen(
    supportCaseId: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FollowUpViewModel = koinViewModel { parametersOf(supportCaseId) },
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Binding to a local val lets the Success branch smart-cast and read supportCaseDetail, which
    // a delegated property would not allow.
    when (val state = uiState) {
        is FollowUpUiState.Loading -> {
            // This assignment replaces the previous bar on every recomposition. While loading, the
            // bar has an empty title and only the back action.
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {},
                    navigationIcon = {
                        Back(onBackClick = onBackClick)
                    },
                )
            }
            FollowUpLoadingPane(modifier = modifier)
        }

        is FollowUpUiState.Success -> {
            // The title puts the case id into the durablife_item_id string, kept to one centred
            // line and cut with an ellipsis.
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {
                        Text(
                            text = stringResource(
                                R.string.durablife_item_id,
                                state.supportCaseDetail.id,
                            ),
                            color = MaterialTheme.dsColorsV2.white,
                            fontSize = FontSize.TEXT_MD,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            lineHeight = FontSize.DISPLAY_XS,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    navigationIcon = {
                        Back(onBackClick = onBackClick)
                    },
                )
            }
            FollowUpSuccessPane(
                supportCaseDetail = state.supportCaseDetail,
                onAllFAQClick = viewModel::onFAQLinkClick,
                onLinkClick = { faqLink, _ -> viewModel.onFAQLinkClick(faqLink) },
                onProductClick = viewModel::onProductClick,
                modifier = modifier
            )
        }

        // Error is matched without `is`, so it is checked by equality against a single object
        // rather than by type.
        FollowUpUiState.Error -> {
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {},
                    navigationIcon = {
                        Back(onBackClick = onBackClick)
                    },
                )
            }
            // ErrorPane receives no modifier, and retry calls reload on the same view model.
            ErrorPane(onRetry = viewModel::reload)
        }
    }
}
