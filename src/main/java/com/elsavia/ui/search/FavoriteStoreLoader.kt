package com.elsavia.ui.search

import android.location.Location
import com.elsavia.core.models.StoreData
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.utils.toLatLng
import com.google.android.gms.maps.model.LatLng

private class FavoriteStoreLoader(
    private val selectedStoreCode: String,
    private val viewModel: ProductSearchViewModel,
    private val userLocation: Location?,
    private val favoriteStoreCode: String?
) {
    suspend operator fun invoke() {
        val nearestStore: Store?
        val currentLatLng: LatLng?

        when {
            // Branch order sets the priority: selected store, then the store nearest the user,
            // then the favorite store.
            selectedStoreCode.isNotEmpty() -> {
                val allCoordinates = viewModel.storeRepo.getCoordinates()
                nearestStore = viewModel.storeRepo.findStoreById(selectedStoreCode)
                // first throws NoSuchElementException when the code has no coordinates entry.
                val siteLocation = allCoordinates.first { it.code == selectedStoreCode }
                currentLatLng = LatLng(siteLocation.lat, siteLocation.lon)
            }

            userLocation != null -> {
                val newNearestStoreCode =
                    viewModel.storeRepo.getNearestStore(userLocation.toLatLng())?.first
                // With no nearby store both values stay null, and the favorite store is not tried.
                if (newNearestStoreCode != null) {
                    nearestStore = viewModel.storeRepo.findStoreById(newNearestStoreCode.code)
                    // Here the position is the user's, while the other branches use the store's
                    // own coordinates.
                    currentLatLng = userLocation.toLatLng()
                } else {
                    nearestStore = null
                    currentLatLng = null
                }
            }

            favoriteStoreCode != null -> {
                val allCoordinates = viewModel.storeRepo.getCoordinates()
                nearestStore = viewModel.storeRepo.findStoreById(favoriteStoreCode)

                val siteLocation = allCoordinates.first { it.code == favoriteStoreCode }
                currentLatLng = LatLng(siteLocation.lat, siteLocation.lon)
            }

            else -> {
                nearestStore = null
                currentLatLng = null
            }
        }

        // When no store resolves, the existing storeFavorite is kept, not cleared.
        nearestStore?.let { store ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                searchInputs = viewModel._uiState.value.searchInputs?.copy(
                    storeFavorite = StoreData.from(store, currentLatLng)
                )
            )
        }
    }

}
