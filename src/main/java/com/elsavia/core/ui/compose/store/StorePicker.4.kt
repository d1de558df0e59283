package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun StoreMap(
    stores: List<StoreData>,
    openStoreDetail: (StoreData) -> Unit,
    favoriteShopCode: String?,
    isLogged: Boolean,
    viewModel: StorePickerViewModel,
) {
    // Only stores with a known location can be shown on the map
    val storesWithLocation = stores.mapNotNull { store -> store.location?.let { store to it } }
    // Centre on the first store, or on a country-wide default view when none has a location
    val initialPosition =
        if (storesWithLocation.isNotEmpty()) {
            CameraPosition.fromLatLngZoom(storesWithLocation.first().second, 10f)
        } else {
            CameraPosition.fromLatLngZoom(LatLng(48.8566, 2.3522), 5f)
        }
    // The initializer runs only on first composition, so later changes to stores do not move the
    // camera.
    val cameraPositionState = rememberCameraPositionState { position = initialPosition }
    // Nothing is selected until a marker is tapped, so no card is shown at first; tapping another
    // marker replaces the selection.
    var selectedStore by remember { mutableStateOf<StoreData?>(null) }
    val distance = viewModel.formatDistance(selectedStore?.distance, LocalContext.current)

    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings =
                MapUiSettings(
                    compassEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    rotationGesturesEnabled = false,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false,
                ),
        ) {
            storesWithLocation.forEach { (store, _) ->
                StoreMarker(
                    store = store,
                    isSelected = selectedStore == store,
                    onSelectStore = { selectedStore = it },
                )
            }
        }
        selectedStore?.let { store ->
            StoreCard(
                isFavorite = favoriteShopCode == store.store.siteId,
                store = store,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(Spacing.LG),
                openStoreDetail = { openStoreDetail(it) },
                isLogged = isLogged,
                distance = distance,
            )
        }
    }
}

@Composable
private fun StoreMarker(
    store: StoreData,
    isSelected: Boolean,
    onSelectStore: (StoreData) -> Unit,
) {
    // isSelected is passed as a key because the composable content is drawn into a cached marker
    // bitmap; without it the pin image would not switch when the selection changes.
    MarkerComposable(
        isSelected,
        state = MarkerState(store.store.address.location.toLatLng()),
        onClick =
            remember(store, onSelectStore) {
                {
                    onSelectStore(store)
                    // Returning false leaves the click unconsumed, so the map still runs its
                    // default marker behaviour (centring on the marker and showing any info
                    // window) after the selection is recorded.
                    false
                }
            },
    ) {
        Image(
            painter =
                painterResource(
                    if (isSelected) R.drawable.ic_pin_selected else R.drawable.ic_pin_not_selected,
                ),
            contentDescription = "",
        )
    }
}

@Composable
private fun StoreCard(
    isFavorite: Boolean,
    store: StoreData,
    modifier: Modifier,
    openStoreDetail: (StoreData) -> Unit,
    isLogged: Boolean,
    distance: String,
) {
    Card(
        modifier =
            modifier.clickable {
                // Tapping the card opens the store detail only when the user is not logged in;
                // otherwise the tap does nothing here.
                if (!isLogged) {
                    openStoreDetail(store)
                }
            },
        shape = RoundedCornerShape(Radius.XL_4),
        colors =
            CardColors(
                containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                contentColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                disabledContainerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                disabledContentColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            ),
    ) {
        StoreCardContent(
            isFavorite = isFavorite,
            store = store,
            isLogged = isLogged,
            openStoreDetail = openStoreDetail,
            distance = distance,
        )
    }
}
