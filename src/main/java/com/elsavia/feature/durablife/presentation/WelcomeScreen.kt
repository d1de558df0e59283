/*
 * Shows the welcome flow by starting a load on WelcomeViewModel, collecting four of its state
 * flows and handing them, with remembered callbacks, to WelcomeSuccessPane. Most callbacks only
 * forward to a view model method. The three dashboard callbacks first call onHandleDevicesClick
 * and then navigate, and the caller's onDeviceClick reaches the pane unchanged.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.feature.durablife.panes.WelcomeSuccessPane
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WelcomeScreen(
    onDeviceClick: (reference: String, saleId: String, supportCaseId: String?) -> Unit,
    onGoToDashboardClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WelcomeViewModel = koinViewModel(),
) {
    // Keyed on Unit, so load runs when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val isLogged by viewModel.isUserLogged.collectAsStateWithLifecycle()
    val isProgramCanSellMore by viewModel.hasSubscribedToInfinity.collectAsStateWithLifecycle()
    val devices by viewModel.devices.collectAsStateWithLifecycle()
    val newDevices by viewModel.newDevices.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Remembering on viewModel keeps the same lambda instance across recompositions, so the pane
    // does not receive a new parameter each time.
    val onContactUsClick: () -> Unit = remember(viewModel) { { viewModel.onContactUsClick() } }
    // onGoToDashboardClick is a key so a new navigation callback from the caller replaces the
    // captured one instead of a stale lambda being invoked.
    val onHandleDevicesClickFirstUse: () -> Unit = remember(viewModel, onGoToDashboardClick) {
        {
            viewModel.onHandleDevicesClick()
            onGoToDashboardClick.invoke()
        }
    }
    // Unlike the caller's onDeviceClick, this four-argument callback goes only to the view model's
    // onFirstUseClick and does not navigate.
    val onDeviceClickLocal: (reference: String, saleId: String, saleLineItemId: String,buyingDate:String) -> Unit =
        remember(viewModel) { { reference, saleId, saleLineItemId,buyingDate ->
            viewModel.onFirstUseClick(
                reference, saleId, saleLineItemId,buyingDate
            )
        } }
    val onHandleDevicesClickNoDevice: () -> Unit = remember(viewModel, onGoToDashboardClick) {
        {
            viewModel.onHandleDevicesClick()
            onGoToDashboardClick.invoke()
        }
    }
    val onLoginClick: () -> Unit = remember(viewModel) { { viewModel.onLoginClick() } }
    val onLinkOpen: (text: String, link: String, urlTag: Int) -> Unit =
        remember(viewModel) { { text, link, urlTag -> viewModel.onLinkOpen(text, link, urlTag) } }
    val onSeeAdvantagesClick: () -> Unit = remember(viewModel) { { viewModel.onSeeAdvantagesClick() } }
    val onSeeFaqClick: (link: String) -> Unit = remember(viewModel) { { viewModel.onSeeFaqClick(it) } }
    val onHandleDevicesClickProgramCanSell: () -> Unit =
        remember(viewModel, onGoToDashboardClick) {
            {
                viewModel.onHandleDevicesClick()
                onGoToDashboardClick.invoke()
            }
        }
    // Keyed on context as well, so a new Context yields a lambda capturing it.
    val onSubscribeToInfinityClubClick: () -> Unit =
        remember(viewModel, context) {
            { viewModel.onSubscribeToInfinityClubClick(context) }
        }

    // Arguments are positional, so their order must match the pane's parameters, and the
    // background is added to the caller's modifier.
    WelcomeSuccessPane(
        isLogged,
        isProgramCanSellMore,
        devices,
        newDevices,
        onContactUsClick,
        onDeviceClick,
        onHandleDevicesClickFirstUse,
        onDeviceClickLocal,
        onHandleDevicesClickNoDevice,
        onLoginClick,
        onLinkOpen,
        onSeeAdvantagesClick,
        onSeeFaqClick,
        onHandleDevicesClickProgramCanSell,
        onSubscribeToInfinityClubClick,
        modifier = modifier.background(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
    )
}
