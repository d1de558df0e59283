package com.elsavia.ui.account.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

// Account screen: resolves its view models, tracks the screen once and lays out
// the top bar (greeting, loyalty card, notifications) around the account content.
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    redirectStores: Boolean,
    viewModel: AccountViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    StatusBarEffect(false, true)

    // Keyed on Unit, so tracking and init run once each time the screen enters composition, never
    // on recomposition. Tracking is called before init.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
        viewModel.init()
    }

    // Collection pauses while the lifecycle is below STARTED, so updates made in the background
    // show only after resume.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Logged out, the top bar has an empty title and a transparent background.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = if (uiState.isLogged) stringResource(id = com.elsavia.core.R.string.hello, uiState.title) else "",
                backgroundColor = if (uiState.isLogged) MaterialTheme.dsColorsV2.deepBlue.deepBlue800 else MaterialTheme.dsColorsV2.transparent,
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
                actions = buildList {

                    // The loyalty card appears only for logged-in users. It is added first, so it
                    // sits before notifications.
                    if (uiState.isLogged) {
                        add {
                            LoyaltyCard {
                                viewModel.showLoyaltyBarcodeDialog()
                            }
                        }
                    }

                    // Notifications are shown whether or not the user is logged in.
                    add {
                        Notifications(hasNewNotification = uiState.hasNewNotifications, onClick = { viewModel.redirectToNotifications() })
                    }
                }
            )
        },
        content = { paddingValues ->
            AccountScreen(
                uiState = uiState,
                viewModel = viewModel,
                storePickerViewModel = storePickerViewModel,
                zipCodeSearchViewModel = placeSearchViewModel,
                isMyAccount = redirectStores,
                paddingValues = paddingValues
            )
        }
    )
}
