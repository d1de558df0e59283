/*
 * Renders a dashboard screen by collecting five view-model state flows in a lifecycle-aware way
 * and passing them, with remembered click callbacks, to DashboardSuccessPane. It also installs its
 * own top bar into the shared LocalTopBarConfig. Where a callback both navigates and notifies the
 * view model, the caller's navigation lambda runs first and the view model is told afterwards.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.feature.durablife.panes.DashboardSuccessPane
import com.elsavia.navigation.LocalTopBarConfig
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun DashboardScreen(
    onBackClick: () -> Unit,
    onDeviceClick: (folderId: String, productName: String, productImageUrl: String?) -> Unit,
    onShowAllDevicesClick: (pageNumber: Int) -> Unit,
    onSupportCaseClick: (folderId: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Each flow is collected only while the lifecycle is at least started, so the pane recomposes
    // from the latest values without collecting in the background.
    val isInfinity by viewModel.isInfinity.collectAsStateWithLifecycle()
    val devices by viewModel.devices.collectAsStateWithLifecycle()
    val supportCases by viewModel.supportCases.collectAsStateWithLifecycle()
    val mayHasMoreItems by viewModel.mayHasMoreItems.collectAsStateWithLifecycle()
    val displayShowAllDevices by viewModel.displayShowAllDevices.collectAsStateWithLifecycle()
    // TopBar
    val topBarConfig = LocalTopBarConfig.current
    // This assignment runs on every composition of this screen, so the shared top bar always holds
    // a lambda built from the current onBackClick and view model.
    topBarConfig.topBar.value = {
        Black(
            title = {},
            navigationIcon = {
                val onBack = remember(onBackClick, viewModel) {
                    {
                        // The caller's back navigation runs before the view model is notified.
                        onBackClick()
                        viewModel.onBackClick()
                    }
                }
                Back(onBack)
            }
        )
    }
    // These are resolved here because stringResource can only be called during composition. The
    // click lambda captures the resulting values and uses them as remember keys.
    val cguUrl = stringResource(id = R.string.infinity_info_cgu_url)
    val cguTitle = stringResource(id = R.string.infinity_info_cgu_title)
    val onAllFAQClick = remember(viewModel) {
        { url: String -> viewModel.onAllFAQClick(url) }
    }
    val onEligibleProductHelpClick = remember(viewModel) {
        { viewModel.onEligibleProductHelpClick() }
    }
    val onFAQLinkClick = remember(viewModel) {
        { url: String, accessibilityLabel: Int ->
            viewModel.onFAQLinkClick(url, accessibilityLabel)
        }
    }
    // The context is a key, so a different context yields a new lambda instead of one holding the
    // old context.
    val onHelpClick = remember(viewModel, context) { { viewModel.onHelpClick(context) } }
    val onInfinityConditions = remember(viewModel, cguUrl, cguTitle) {
        { viewModel.openInfinityConditions(cguUrl, cguTitle) }
    }

    val onShowMoreSupportCase = remember(viewModel) { { viewModel.onShowMoreSupportCaseClick() } }

    val onSubscribeToInfinityClub = remember(viewModel, context) {
        { viewModel.onSubscribeToInfinityClubClick(context) }
    }
    val onSupportCaseItemClick = remember(onSupportCaseClick, viewModel) {
        { folderId: String ->
            onSupportCaseClick(folderId)
            // The caller's navigation with the folder id runs first. The view model is then
            // notified without the id.
            viewModel.onSupportCaseClick()
        }
    }

    DashboardSuccessPane(
        isInfinity = isInfinity,
        mayHasMoreItems = mayHasMoreItems,
        displayShowAllDevices = displayShowAllDevices,
        devices = devices,
        supportCases = supportCases,
        onAllFAQClick = onAllFAQClick,
        onDeviceClick = onDeviceClick,
        onEligibleProductHelpClick = onEligibleProductHelpClick,
        onFAQLinkClick = onFAQLinkClick,
        onHelpClick = onHelpClick,
        onSeeConditionsClick = onInfinityConditions,
        onShowAllDevicesClick = onShowAllDevicesClick,
        onShowMoreSupportCaseClick = onShowMoreSupportCase,
        onSubscribeToInfinityClubClick = onSubscribeToInfinityClub,
        onSupportCaseClick = onSupportCaseItemClick,
        modifier = modifier
    )
}
