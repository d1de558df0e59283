/*
 * Shows the devices for a selected year by feeding an AllDevicesViewModel's state into
 * AllDevicesSuccessPane. The year argument reaches the view model as a Koin parameter. Each
 * view-model flow is collected with lifecycle awareness, and redirections emitted by the view
 * model are forwarded to onRedirect. Device clicks skip the view model and build a DeviceDetail
 * destination directly.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.feature.durablife.panes.AllDevicesSuccessPane
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.MainDestination
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AllDevicesScreen(
    year: Int?,
    onBackClick: () -> Unit,
    onRedirect: (MainDestination) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AllDevicesViewModel = koinViewModel(parameters = remember(year) { { parametersOf(year) } }),
) {
    // Read here so that onHelpClick can hand the current context to the view model, and its
    // remember is keyed on it.
    val context = LocalContext.current

    val devices by viewModel.devices.collectAsStateWithLifecycle()
    val selectedYear by viewModel.selectedYear.collectAsStateWithLifecycle()
    val isDevicesLoading by viewModel.isDevicesLoading.collectAsStateWithLifecycle()
    val isMoreLoading by viewModel.isMoreLoading.collectAsStateWithLifecycle()
    val mayHasMoreItems by viewModel.mayHasMoreItems.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once per entry into composition and keeps the first
    // onRedirect it captured.
    LaunchedEffect(Unit) {
        viewModel.redirections.collect(onRedirect)
    }

    // Reassigned on every recomposition, replacing any top bar set before this screen.
    LocalTopBarConfig.current.topBar.value = {
        Black(
            title = {
                Text(text = stringResource(R.string.durablife_all_devices_title))
            },
            navigationIcon = { Back(onBackClick) },
        )
    }

    // Each callback is remembered against the values it captures, so the pane gets the same lambda
    // instances across recompositions.
    AllDevicesSuccessPane(
        devices = devices,
        yearsList = viewModel.yearsList,
        currentSelectedYear = selectedYear,
        isDevicesLoading = isDevicesLoading,
        isMoreLoading = isMoreLoading,
        mayHasMoreItems = mayHasMoreItems,
        onDeviceClick = remember(onRedirect) { { productReference, saleId, clientId ->
            onRedirect(MainDestination.Durablife.DeviceDetail(productReference, saleId, clientId))
        } },
        onEligibleProductHelpClick = remember(viewModel) { { viewModel.onEligibleProductHelpClick() } },
        onHelpClick = remember(viewModel, context) { { viewModel.onHelpClick(context) } },
        onShowMoreDevices = remember(viewModel) { { viewModel.onShowMoreDevices() } },
        onYearSelect = remember(viewModel) { { viewModel.onYearSelect(it) } },
        modifier = modifier,
    )
}
