package com.elsavia.core.ui.compose.store

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.tracking.Page
import com.google.android.gms.maps.model.LatLng
import fr.elsavia.designsystem.theme.dsColorsV2

// Store picker dialog: a top bar and the store search content, plus the effects
// that load the stores and report the validated one.
@Composable
fun StorePicker(
    viewModel: StorePickerViewModel,
    placeSearchViewModel: PlaceBaseSearchViewModel,
    canUpdateFavorite: Boolean = true,
    page: Page?,
    onClose: () -> Unit,
    onStoreSelected: (StoreData) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val placeSearchUiStatus by placeSearchViewModel.uiState.collectAsStateWithLifecycle()
    // Starts false and survives recomposition. The content reads and updates it.
    val isKeyboardHidden = remember { mutableStateOf(false) }

    // Keyed on Unit, so init runs once when the picker enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // fetch stores relative to the search result
    LaunchedEffect(placeSearchUiStatus.result) {
        // Null or other result types leave the list and the keyboard flag as they are. Only a
        // place suggestion hides the keyboard and fetches stores around its coordinates.
        if (placeSearchUiStatus.result is PlacesSuggestion) {
            isKeyboardHidden.setKeyboardHidden(true)
            (placeSearchUiStatus.result as? PlacesSuggestion)?.let {
                viewModel.fetchStores(
                    coord = LatLng(it.latitude, it.longitude),
                    searchText = placeSearchUiStatus.result as PlacesSuggestion
                )
            }
        }
    }

    // once a store is validated
    // clear its state and call OnStoreSelected
    LaunchedEffect(uiState.validatedStore) {
        // Clearing first makes the key go back to null, so this effect runs again with nothing to
        // report and each validated store reaches onStoreSelected only once. Picking the same
        // store later still fires, because the key changes from null.
        uiState.validatedStore?.let { storeData ->
            viewModel.clearValidatedStore()
            onStoreSelected(storeData)
        }
    }

    // Back press, an outside tap and the top bar Back action all close through onClose.
    // usePlatformDefaultWidth is false, so the dialog is not held to the platform's default width.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        BLGScaffold(
            topBar = {
                DSTopBar.Main(
                    title = stringResource(id = R.string.store_locator_title),
                    containerColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    actions = {
                        Back(onClick = { onClose() })
                    }
                )
            },
            content = { paddings ->
                storePickerContent(
                    viewModel,
                    uiState,
                    placeSearchUiStatus,
                    placeSearchViewModel,
                    page,
                    isKeyboardHidden,
                    canUpdateFavorite,
                    paddings
                )
            }
        )
    }
}

private fun MutableState<Boolean>.setKeyboardHidden(isHidden: Boolean) {
    this.value = isHidden
}
