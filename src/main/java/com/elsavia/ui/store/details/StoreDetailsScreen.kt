package com.elsavia.ui.store.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Each view model defaults to one resolved by Koin; callers may pass their own to share or replace
 * it.
 */
@Composable
fun StoreDetailsScreen(
    modifier: Modifier = Modifier,
    storeId: String,
    viewModel: StoreDetailsViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Load the store once and track the screen view.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only on first composition, so a new storeId passed to the same
        // composition is not loaded again.
        viewModel.init(storeId, false, true)
        viewModel.trackCSQScreen("Page magasin")
    }

    // Collection pauses while the lifecycle is below STARTED, so state changes are not collected
    // in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = com.elsavia.core.R.string.store),
                actions = {
                    Back(onClick = { onBack() })
                },
            )
        },
    ) { contentPadding ->
        StoreDetailsLayout(
            uiState = uiState,
            viewModel = viewModel,
            storePickerViewModel = storePickerViewModel,
            placeSearchViewModel = placeSearchViewModel,
            storeId = storeId,
            contentPadding = contentPadding,
        )
    }
}
