/*
 * Holds the immutable state of the store picker screen: loading status, user location, loaded
 * stores, the selected, validated and favorite stores, in-progress flags, login status, the active
 * tab and a pending toast.
 */
package com.elsavia.core.ui.compose.store

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.data.models.json.PlacesSuggestion
import com.google.android.gms.maps.model.LatLng

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every field has a default, so StorePickerUiState() is the initial state: loading, LIST tab,
 * nothing selected, nothing in progress.
 */
data class StorePickerUiState(
    val apiState: ApiState = ApiState.LOADING,
    val location: LatLng? = null,
    val storesList: List<StoreData> = emptyList(),
    val suggestedPlace: PlacesSuggestion? = null,
    val selectedStore: StoreData? = null,
    val isValidatingStore: Boolean = false,
    val validatedStore: StoreData? = null,
    val isGeolocationEnabled: Boolean = false,
    val selectedTab: StorePickerTab = StorePickerTab.LIST,
    val userIsLogged: Boolean = false,
    val favoriteShopCode: String? = null,
    val toastData: ToastData? = null,
    val isUpdatingFavorite: Boolean = false,
)
