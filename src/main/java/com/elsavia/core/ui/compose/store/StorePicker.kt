package com.elsavia.core.ui.compose.store

import android.Manifest
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSSegmentedControlIcon
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.search.BaseSearchUiState
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.tracking.Page
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Scaffold content of the store picker: the search field, the location button, the list/map switch
// and the body for each API state.
@Composable
private fun StorePickerContent(
    model: StorePickerViewModel,
    state: StorePickerUiState,
    searchState: BaseSearchUiState,
    searchViewModel: PlaceBaseSearchViewModel,
    page: Page,
    isSearchActiveState: MutableState<Boolean>,
    favoriteToggleEnabled: Boolean,
    contentPadding: PaddingValues,
) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Only the top inset from contentPadding is applied. Tapping anywhere in the column clears
        // focus and hides the keyboard.
        Column(
            modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .fillMaxSize()
                .dismissKeyboardOnTap(focusManager, keyboardController)
                .background(MaterialTheme.dsColorsV2.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Barre de recherche
            Spacer(modifier = Modifier.size(Spacing.XL_3))
            // Delegates to the caller's MutableState, so dismissing the search here is visible
            // outside this composable.
            var isSearchActive by isSearchActiveState

            //Permission de location
            val activity = LocalActivity.current
            // The launcher is registered during composition so it exists before either the
            // location button or the prompt button can launch it. Both share it, so every result
            // goes through onPermissionsResult. The activity passed along may be null when no
            // activity is in scope.
            val permissionLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                onResult = { permissions -> onPermissionsResult(model, activity, permissions) })
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    SearchInput(
                        text = if (state.suggestedPlace != null) state.suggestedPlace.name else "",
                        modifier = Modifier.clip(RoundedCornerShape(Radius.FULL)),
                        hint = stringResource(R.string.store_locator_hint),
                        fontWeight = FontWeight.Medium,
                        onInputChanged = {
                            searchViewModel.fetchSuggestions(query = it)
                            model.clearSelectedLocation()
                        },
                        isSearchActive = isSearchActive,
                        onDismissSearch = {
                            isSearchActive = false
                        }
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.MD))
                Box(
                    modifier = Modifier
                        .border(
                            Stroke.SMALL,
                            MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            CircleShape
                        )
                        .clip(CircleShape)
                        .clickable {
                            // The click is tracked before the request, whatever the user answers.
                            model.trackClickGeolocation(page)
                            // Fine and coarse are requested together because the user may grant
                            // only coarse. The result map carries one entry per permission.
                            permissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                        .padding(Spacing.XL)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.picto_geolocation),
                        contentDescription = stringResource(R.string.activate_geoloc),
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL_4, vertical = Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The map keeps insertion order, so list is segment 0 and map is segment 1. This
                // must match StorePickerTab.index passed as selectedIndex. Two entries with the
                // same drawable id would collapse into one segment.
                val segments = mapOf(
                    R.drawable.picto_list to stringResource(R.string.store_locator_list),
                    R.drawable.ic_map_location to stringResource(R.string.store_locator_map)
                )
                DSSegmentedControlIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    options = segments,
                    selectedIndex = state.selectedTab.index,
                    onAction = { model.selectTab(it) }
                )

            }
            when (state.apiState) {
                ApiState.IDLE -> {
                    // This check is separate from the geolocation check below. A non-blank query
                    // with no suggestions shows the "no result" screen. A null or blank query
                    // never does.
                    if (searchState.suggestions.isEmpty() && searchState.query != null && searchState.query!!.isNotBlank()) {
                        BackgroundCircleScreen(
                            backgroundDrawableId = R.drawable.search_icon,
                            content = {
                                Text(
                                    text =        stringResource(R.string.store_locator_no_result_title),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.DISPLAY_SM,
                                    fontWeight = FontWeight.ExtraBold,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.size(Spacing.MD))
                                Text(
                                    text =        stringResource(R.string.store_locator_no_result_desc),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_MD,
                                    textAlign = TextAlign.Center
                                )
                            }
                        )
                    }

                    // With geolocation off, the location prompt replaces the whole body, but only
                    // while there are no suggestions. Once suggestions arrive, the else branch
                    // lists them even without geolocation.
                    if (!state.isGeolocationEnabled && searchState.suggestions.isEmpty()) {
                        // Cas où aucune localisation n'est activée
                        BackgroundCircleScreen(
                            backgroundDrawableId = R.drawable.picto_geolocation,
                            content = {
                                Text(
                                    text =        stringResource(R.string.store_locator_no_location_title),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.DISPLAY_SM,
                                    fontWeight = FontWeight.ExtraBold,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.size(Spacing.MD))
                                Text(
                                    text =        stringResource(R.string.store_locator_no_location_desc),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_MD,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.size(Spacing.XL_3))
                                ButtonPrimary(
                                    modifier = Modifier.fillMaxWidth(),
                                    size = CTASize.LG,
                                    title = stringResource(R.string.store_locator_no_location_cta),
                                    onClick = {
                                        permissionLauncher.launch(
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION
                                            )
                                        )
                                    }
                                )
                            }
                        )
                    } else {

                        // With no location yet, the body is the suggestion list. The stores list
                        // and map appear only once a location is set.
                        if (state.location == null) {

                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.XL),
                                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                                contentPadding = PaddingValues(bottom = Spacing.XL_3)
                            ) {
                                items(searchState.suggestions.size) { index ->
                                    val placeName = searchState.suggestions[index]
                                    PlaceItem(placeName) {
                                        // Tapping a suggestion searches with that exact text as
                                        // SearchType.SUGGESTION rather than as free input.
                                        searchViewModel.search(placeName, SearchType.SUGGESTION)
                                    }
                                }
                            }
                        } else {
                            // Only the list and map tabs render a body here. Any other tab value
                            // leaves the area below the switch empty.
                            if(state.selectedTab == StorePickerTab.LIST) {
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.XL)) {

                                    // The 100.dp bottom padding lets the last store scroll clear
                                    // of the select button. The button is drawn over the list in
                                    // the same Box.
                                    LazyColumn(
                                        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                                        contentPadding = PaddingValues(bottom = 100.dp),
                                    ) {

                                        items(state.storesList.size) { index ->

                                            val store = state.storesList[index]
                                            val distance = store.distance
                                            // The context is read inside the item scope because
                                            // formatDistance needs it to build the distance text
                                            // for each row.
                                            val context = LocalContext.current
                                            val formattedDistance = model.formatDistance(distance, context)
                                            // Selection uses equality on the whole store entry,
                                            // not on its siteId.
                                            val isSelected = state.selectedStore == store
                                            // A store counts as the favorite when its siteId
                                            // equals favoriteShopCode. If favoriteShopCode is
                                            // null, no row matches.
                                            val isFavorite = store.store.siteId == state.favoriteShopCode
                                            StoreItem(
                                                store = store,
                                                isFavorite = isFavorite,
                                                isSelected = isSelected,
                                                onClick = { model.selectStore(store) },
                                                distanceText = formattedDistance
                                            )
                                        }
                                    }

                                    // Validation runs first. The favorite status is switched only
                                    // for a logged-in user with favoriteToggleEnabled. Both flags
                                    // are read from the state captured at this composition.
                                    ButtonPrimary(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                            .padding(bottom = Spacing.XL_4),
                                        title = stringResource(R.string.store_locator_cta_select),
                                        isLoading = state.isValidatingStore,
                                        onClick = {
                                            model.validateStoreSelection()
                                            if(state.userIsLogged && favoriteToggleEnabled )
                                                model.switchFavoriteStatus()

                                        }

                                    )
                                }

                            }
                            else if (state.selectedTab == StorePickerTab.MAP) {

                                Box(modifier = Modifier.fillMaxSize()) {
                                    // On the map, a single tap selects and validates the store at
                                    // once, with the same favorite rule as the list button. There
                                    // is no separate confirm step.
                                    StoreMap(
                                        stores = state.storesList,
                                        onStoreClick = {
                                            model.selectStore(it)
                                            model.validateStoreSelection()
                                            if(state.userIsLogged && favoriteToggleEnabled )
                                                model.switchFavoriteStatus()},
                                        favoriteShopCode = state.favoriteShopCode,
                                        userIsLogged = state.userIsLogged,
                                        model = model
                                    )
                                }
                            }
                        }
                    }
                }
                // The skeleton replaces the whole body while loading. The search row and the tab
                // switch stay visible above it.
                ApiState.LOADING -> {
                    // Affichage du skeleton pendant le chargement
                    SkeletonLoader()
                }
                // Showing the error also records a screen view with true. Retry restarts the whole
                // load through init rather than repeating only the failed call.
                ApiState.ERROR -> {
                    // Affichage de l'erreur, suivi et relance du chargement
                    ErrorView(
                        onDisplay = { model.trackScreenView(true) },
                        onRetry = { model.init() }
                    )
                }
            }
        }
}
