/*
 * Builds the store picker that is shown as a full-screen dialog. StorePicker collects the UI state
 * of a StorePickerViewModel and of a PlaceBaseSearchViewModel. Its effects initialise the store
 * model, fetch stores when a place search yields a PlacesSuggestion, and pass a validated store to
 * the caller. StorePickerContent chooses its body from the store API state: a skeleton while
 * loading, an error view with retry, or, when idle, empty-result or no-location screens, the place
 * suggestions while no location is set, and otherwise a store list or a map for the selected tab.
 * Suggestion taps go back to the search model, whose result starts the store fetch. Store taps go
 * to the store model, and the map keeps its own marker selection until the card's action writes it
 * to the model.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.json.PlacesSuggestion
import com.google.android.gms.maps.model.LatLng
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.elsavia.core.ui.compose.designsystem.RadioOption
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording

// Scaffold content of the store picker: the search field, the location button, the list/map switch
// and the body for each API state.
@Composable
private fun StorePickerContent(
    model: StorePickerViewModel,
    state: StorePickerUiState,
    searchState: BaseSearchUiState,
    searchViewModel: PlaceBaseSearchViewModel,
    page: Page?,
    isSearchActiveState: MutableState<Boolean>,
    favoriteToggleEnabled: Boolean,
    contentPadding: PaddingValues,
) {
        // The focus manager and keyboard controller are captured here so that dismissKeyboardOnTap
        // on the column can clear focus and hide the keyboard when the user taps outside an input.
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Only the top part of the scaffold padding is applied, so the list and the map reach the
        // bottom edge of the dialog.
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
            // Delegated access to the state owned by StorePicker. Writing isSearchActive updates
            // that shared state, and SearchInput reads it through hideKeyboard.
            var isSearchActive by isSearchActiveState

            //Permission de location
            val activity = LocalActivity.current
            // The launcher is created unconditionally during composition, so the geolocation
            // button and the no-location call to action share this one instance. Its result map is
            // passed to onPermissionsResult together with the current activity, which may be null.
            val permissionLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                onResult = { permissions -> onPermissionsResult(model, activity, permissions) })
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the input all the width that the round geolocation button
                // leaves free.
                Box(modifier = Modifier.weight(1f)) {
                    // initialText is the suggested place's name, or empty when there is none.
                    // Every edit first asks the search model for suggestions for the new text and
                    // then calls clearSelectedLocation on the store model. The idle body below
                    // lists suggestions only while state.location is null.
                    SearchInput(
                        initialText = if (state.suggestedPlace != null) state.suggestedPlace.name else "",
                        modifier = Modifier.clip(RoundedCornerShape(Radius.FULL)),
                        hint = stringResource(R.string.store_locator_hint),
                        fontWeight = FontWeight.Medium,
                        onQueryChanged = {
                            searchViewModel.fetchSuggestions(query = it)
                            model.clearSelectedLocation()
                        },
                        hideKeyboard = !isSearchActive,
                        onFocusClear = {
                            isSearchActive = false
                        }
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.MD))
                // The modifiers are ordered so that clip after border keeps the click ripple
                // inside the circle, and padding after clickable makes the padding around the 24
                // dp icon part of the touch target.
                Box(
                    modifier = Modifier
                        .border(
                            Stroke.SMALL,
                            MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            CircleShape
                        )
                        .clip(CircleShape)
                        .clickable {
                            // The click is tracked before the permission request, so it is
                            // recorded on every tap whatever the permission outcome turns out to
                            // be.
                            model.trackClickGeolocation(page)
                            // Fine and coarse location are requested together. onPermissionsResult
                            // accepts any granted entry, so a grant of coarse location alone is
                            // enough to fetch the user location.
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
                // The keys are drawable ids and the values are labels. mapOf keeps insertion
                // order, so the list segment comes first and the map segment second, and
                // state.selectedTab.index must follow that same order.
                val segments = mapOf(
                    R.drawable.picto_list to stringResource(R.string.store_locator_list),
                    R.drawable.ic_map_location to stringResource(R.string.store_locator_map)
                )
                // The highlighted segment comes from the state, and a tap only reports its index
                // to selectTab. The control therefore changes only after the model updates
                // selectedTab.
                DSSegmentedControlIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    options = segments,
                    selectedOptionIndex = state.selectedTab.index,
                    onSelectionChange = { model.selectTab(it) }
                )

            }
            // The body depends only on state.apiState. LOADING and ERROR replace the whole body,
            // and only IDLE reads the search state and the store data.
            when (state.apiState) {
                ApiState.IDLE -> {
                    // The no-result screen needs a non-blank query and an empty suggestion list. A
                    // query of only spaces shows nothing here, while "xyz" with no suggestions
                    // shows it. The check below is a separate if, not an else, so it is evaluated
                    // as well.
                    if (searchState.suggestions.isEmpty() && searchState.query != null && searchState.query!!.isNotBlank()) {
                        BackgroundCircleScreen(
                            iconId = R.drawable.search_icon,
                            columnContent = {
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

                    // With geolocation off and no suggestions, the no-location screen is shown,
                    // and its button reuses the same permission launcher. Once any suggestion
                    // exists, the else branch runs even if geolocation is still off.
                    if (!state.isGeolocationEnabled && searchState.suggestions.isEmpty()) {
                        // Cas où aucune localisation n'est activée
                        BackgroundCircleScreen(
                            iconId = R.drawable.picto_geolocation,
                            columnContent = {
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
                                    text = stringResource(R.string.store_locator_no_location_cta),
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

                        // While no location is set, the body lists place suggestions. Once a
                        // location is set, it shows the store results for the selected tab
                        // instead.
                        if (state.location == null) {

                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.XL),
                                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                                contentPadding = PaddingValues(bottom = Spacing.XL_3)
                            ) {
                                // Each suggestion string is both the label and the argument to
                                // search with SearchType.SUGGESTION. The outcome comes back as the
                                // search state's result, which StorePicker watches in order to
                                // fetch stores.
                                items(searchState.suggestions.size) { index ->
                                    val placeName = searchState.suggestions[index]
                                    PlaceItem(placeName) {
                                        searchViewModel.search(placeName, SearchType.SUGGESTION)
                                    }
                                }
                            }
                        } else {
                            // LIST and MAP are each tested explicitly, so any other tab value
                            // draws no body here.
                            if(state.selectedTab == StorePickerTab.LIST) {
                                // The list and the select button share this Box. The list's 100 dp
                                // bottom content padding lets the last row scroll up from under
                                // the button, which is aligned to the bottom.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.XL)) {

                                    LazyColumn(
                                        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                                        contentPadding = PaddingValues(bottom = 100.dp),
                                    ) {

                                        // Rows follow the order of state.storesList as given.
                                        // Nothing here sorts or filters them.
                                        items(state.storesList.size) { index ->

                                            val store = state.storesList[index]
                                            val distance = store.distance
                                            // The context is read inside each item because
                                            // formatDistance takes a Context.
                                            val context = LocalContext.current
                                            // Formatting is done by the view model and runs for
                                            // every row, even when the distance is null. StoreItem
                                            // displays the result only when the store has a
                                            // distance.
                                            val formattedDistance = model.formatDistance(distance, context)
                                            // Selection uses ==, so it depends on StoreData
                                            // equality. The favorite row is the one whose siteId
                                            // equals state.favoriteShopCode.
                                            val isSelected = state.selectedStore == store
                                            val isFavorite = store.store.siteId == state.favoriteShopCode
                                            StoreItem(
                                                data = store,
                                                isFavorite = isFavorite,
                                                isSelected = isSelected,
                                                onStoreSelected = { model.selectStore(store) },
                                                distance = formattedDistance
                                            )
                                        }
                                    }

                                    // The button shows a loading state while
                                    // state.isValidatingStore is true. A tap first asks the model
                                    // to validate the selection. The favorite switch then runs
                                    // only for a logged-in user, and only when the caller allowed
                                    // favorite updates.
                                    ButtonPrimary(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                            .padding(bottom = Spacing.XL_4),
                                        text = stringResource(R.string.store_locator_cta_select),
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
                                    // The map's card action selects the store in the model and
                                    // then validates it, in the same order as a list tap followed
                                    // by the select button. The favorite switch runs under the
                                    // same condition as on the list.
                                    StoreMap(
                                        stores = state.storesList,
                                        openStoreDetail = {
                                            model.selectStore(it)
                                            model.validateStoreSelection()
                                            if(state.userIsLogged && favoriteToggleEnabled )
                                                model.switchFavoriteStatus()},
                                        favoriteShopCode = state.favoriteShopCode,
                                        isLogged = state.userIsLogged,
                                        viewModel = model
                                    )
                                }
                            }
                        }
                    }
                }
                ApiState.LOADING -> {
                    // Affichage du skeleton pendant le chargement
                    SkeletonLoader()
                }
                // Retry calls init again, which is the same call StorePicker makes once on first
                // composition.
                ApiState.ERROR -> {
                    // Affichage de l'erreur, suivi et relance du chargement
                    ErrorView(
                        onErrorViewDisplay = { model.trackScreenView(true) },
                        onRetry = { model.init() }
                    )
                }
            }
        }
}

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
    // Both states are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val placeSearchUiStatus by placeSearchViewModel.uiState.collectAsStateWithLifecycle()
    // This flag is handed to StorePickerContent, which reads and writes it as isSearchActive.
    // remember keeps it across recompositions but not across configuration changes.
    val isKeyboardHidden = remember { mutableStateOf(false) }

    // Keyed on Unit, so init runs once when the picker enters composition, not on recompositions.
    // Leaving composition and entering it again runs init again.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // fetch stores relative to the search result
    LaunchedEffect(placeSearchUiStatus.result) {
        // The effect restarts whenever result changes, and any result that is not a
        // PlacesSuggestion, null included, does nothing. A suggestion sets the shared flag to true
        // and then fetches stores around its latitude and longitude, passing the suggestion as
        // searchedPlace.
        if (placeSearchUiStatus.result is PlacesSuggestion) {
            isKeyboardHidden.setKeyboardHidden(true)
            (placeSearchUiStatus.result as? PlacesSuggestion)?.let {
                viewModel.fetchStores(
                    location = LatLng(it.latitude, it.longitude),
                    searchedPlace = placeSearchUiStatus.result as PlacesSuggestion
                )
            }
        }
    }

    // once a store is validated
    // clear its state and call OnStoreSelected
    LaunchedEffect(uiState.validatedStore) {
        // The effect restarts on each change of validatedStore and ignores null. The model is
        // asked to clear the validated store before onStoreSelected receives it.
        uiState.validatedStore?.let { storeData ->
            viewModel.clearValidatedStore()
            onStoreSelected(storeData)
        }
    }

    // usePlatformDefaultWidth = false lets the dialog use the full screen width. A back press, a
    // tap outside and the top bar's back action all call onClose. The dialog stays shown while it
    // is in composition, so the caller has to remove it.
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
                    backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    actions = listOf {
                        // The back action calls the same onClose as the dialog's dismiss request.
                        Back(onClick = { onClose() })
                    }
                )
            },
            content = { paddings ->
                StorePickerContent(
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

/**
 * Writes the given value into the Boolean state. StorePicker calls it with true when a place
 * suggestion arrives.
 */
private fun MutableState<Boolean>.setKeyboardHidden(isHidden: Boolean) {
    this.value = isHidden
}

// Handles the result of the location permission request: fetches the user location when
// fine or coarse location is granted, otherwise sends the user to the app settings page when the
// system will no longer show the permission dialog.
private fun onPermissionsResult(
    model: StorePickerViewModel,
    activity: Activity?,
    permissions: Map<String, Boolean>,
) {
    // An empty result map also counts as granted, so the location is fetched then too.
    if (permissions.isEmpty() || permissions.values.any { it }) {
        // Either permission, fine or coarse, is enough to ask the model for the user location.
        model.getUserLocation()
    } else if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)) {
        // Only fine location is checked for the rationale. With a null activity, a denial leads to
        // no action.
        model.redirectToAppGeolocationPage(activity)
    }
}

/**
 * Tappable bordered row for one place suggestion. The whole row, padding included, is the click
 * target, and a click passes back the same string the row shows.
 */
@Composable
private fun PlaceItem(place: String, onClicked: (place: String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD),
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onClicked(place) }
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = place,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// One store row with its selection state, favorite flag, designation,
// opening status and optional distance.
@Suppress("LONG_METHOD")
@Composable
private fun StoreItem(
    data: StoreData,
    isSelected: Boolean,
    isFavorite: Boolean,
    onStoreSelected: (StoreData) -> Unit,
    distance: String
) {
    // Selection changes the border colour and, through additionalModifier, adds a tinted rounded
    // background.
    val borderColor = if (isSelected) {
        MaterialTheme.dsColorsV2.deepBlue.deepBlue500
    } else {
        MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    }
    val additionalModifier = if (isSelected) {
        Modifier.background(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            shape = RoundedCornerShape(Radius.MD)
        )
    } else {
        // For an unselected row this plain Modifier makes then() below add nothing.
        Modifier
    }
    // Border and the optional background are drawn first. clip then keeps the click ripple inside
    // the rounded shape, and padding after clickable keeps the inner spacing inside the touch
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = borderColor,
                shape = RoundedCornerShape(Radius.MD)
            )
            .then(additionalModifier)
            .clip(RoundedCornerShape(Radius.MD))
            .clickable {
                onStoreSelected(data)
            }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button and the row both call onStoreSelected, so tapping either one selects
        // the store. The empty text leaves the label to the column beside the button.
        RadioOption(
            selected = isSelected,
            text = "",
            onClick = { onStoreSelected(data) }
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start,
        ) {
            // The favorite flap appears above the designation only when the caller passed
            // isFavorite as true.
            if (isFavorite) {
                FavoriteStoreFlap()
            }
            Text(
                text = data.modifiedDesignation,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = data.timeDisplay,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
            )
            // Status pill on a white rounded background. Its dot colour and its label are both
            // chosen from status.isOpen(): green goes with the open text and red with the closed
            // text.
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.dsColorsV2.white,
                        RoundedCornerShape(Radius.FULL)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size, so the start padding sits outside the dot instead of
                // shrinking it. The dot itself is Spacing.MD wide.
                Box(
                    modifier = Modifier
                        .padding(start = Spacing.MD)
                        .size(Spacing.MD)
                        .background(
                            color = if (data.status.isOpen()) {
                                MaterialTheme.dsColorsV2.success.success500
                            } else {
                                MaterialTheme.dsColorsV2.error.error500
                            },
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.size(Spacing.MD))
                Text(
                    text = stringResource(
                        id = if (data.status.isOpen()) {
                            R.string.store_locator_open
                        } else {
                            R.string.store_locator_closed
                        }
                    ),
                    modifier = Modifier
                        .padding(end = Spacing.MD),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
            }
        }
        // Distance, only shown when the store has one
        if (data.distance != null) {
            Spacer(modifier = Modifier.size(Spacing.LG))
            // align(Alignment.Top) pins the distance to the top of the row while the other
            // children stay vertically centred.
            Text(
                text = distance,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                modifier = Modifier.align(Alignment.Top)
            )
        }
    }
}

/**
 * Map of the stores. It keeps a local selected store, draws one marker for each store that has a
 * location, and shows a card over the map for the selected store. The camera position is set only
 * when its state is first remembered, so later changes to the store list do not move the camera.
 */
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
            // Zoom level 10, centred on the first store in list order that has a location.
            CameraPosition.fromLatLngZoom(storesWithLocation.first().second, 10f)
        } else {
            CameraPosition.fromLatLngZoom(LatLng(48.8566, 2.3522), 5f)
        }
    val cameraPositionState = rememberCameraPositionState { position = initialPosition }
    // The marker selection is local and starts empty, so no card shows until a marker is tapped.
    // It is lost whenever the map leaves composition, for example on a switch to the list tab.
    var selectedStore by remember { mutableStateOf<StoreData?>(null) }
    // Computed on every composition for the current selection, with a null distance while nothing
    // is selected. The card shows it only when the selected store has a distance.
    val distance = viewModel.formatDistance(selectedStore?.distance, LocalContext.current)

    Box(modifier = Modifier.fillMaxSize()) {
        // Compass, toolbar, my-location button, rotation, tilt and zoom controls are all turned
        // off. Panning, pinching and marker taps remain available.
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
            // The location paired by mapNotNull is not used here. StoreMarker reads the position
            // from store.store.address.location instead.
            storesWithLocation.forEach { (store, _) ->
                StoreMarker(
                    store = store,
                    isSelected = selectedStore == store,
                    onSelectStore = { selectedStore = it },
                )
            }
        }
        // The card sits at the bottom over the map and only while a marker is selected. It is
        // marked as favorite when favoriteShopCode equals the store's siteId.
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

/**
 * One map pin whose icon follows isSelected. isSelected is also the first, key argument to
 * MarkerComposable, which re-renders the composable content into the marker bitmap when its keys
 * change, so the pin image switches on selection.
 */
@Composable
private fun StoreMarker(
    store: StoreData,
    isSelected: Boolean,
    onSelectStore: (StoreData) -> Unit,
) {
    // A new MarkerState is built from the store's address latitude and longitude on each
    // recomposition.
    MarkerComposable(
        isSelected,
        state = MarkerState(LatLng(store.store.address.location.lat, store.store.address.location.lon)),
        onClick =
            remember(store, onSelectStore) {
                {
                    onSelectStore(store)
                    // Returning false keeps the Maps SDK's default marker click behaviour, so the
                    // camera may move to the marker and its info window may open after the
                    // selection is recorded.
                    false
                }
            },
    ) {
        // The empty content description gives the pin no spoken label.
        Image(
            painter =
                painterResource(
                    if (isSelected) R.drawable.ic_pin_selected else R.drawable.ic_pin_not_selected,
                ),
            contentDescription = "",
        )
    }
}

/**
 * Card for the store selected on the map. All four CardColors slots use the same brand background
 * colour, so the texts inside get their colours explicitly.
 */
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
                // A logged-in user gets no action from tapping the card itself. For that user, the
                // select button inside is the only way to reach openStoreDetail, while a user who
                // is not logged in reaches it by tapping anywhere on the card.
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
        // StoreCardContent is a ColumnScope extension, so it can only be called inside a column
        // scope such as this Card's content.
        StoreCardContent(
            showFavorite = isFavorite,
            data = store,
            showSelectButton = isLogged,
            onSelect = openStoreDetail,
            distanceLabel = distance,
        )
    }
}

// Card content for one store: its favourite flap, name, distance, address, opening status and
// an optional select button.
@Composable
private fun ColumnScope.StoreCardContent(
    showFavorite: Boolean,
    data: StoreData,
    showSelectButton: Boolean,
    onSelect: (StoreData) -> Unit,
    distanceLabel: String,
) {
    // Padding is applied before the background, so the rounded background covers only the inner
    // area and the Card container shows around it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_2, vertical = Spacing.XL)
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                    shape = RoundedCornerShape(Radius.XL_4),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The flap row and the spacer after it are both added only for the favorite store, so
        // other stores start directly with the name row.
        if (showFavorite) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                FavoriteStoreFlap()
            }
            Spacer(Modifier.size(Spacing.MD))
        }
        // Row: store name and distance
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets a long store name wrap while the distance keeps its own width at the
            // end of the row.
            Text(
                text = data.store.label,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.DISPLAY_XS,
            )
            // distanceLabel is always passed in but is shown only when the store has a distance.
            if (data.distance != null) {
                Text(
                    text = distanceLabel,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_XL,
                )
            }
        }
        Spacer(Modifier.size(Spacing.MD))
        // Street address
        Text(
            text = data.store.address.streetAddress,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.W400,
            lineHeight = FontSize.TEXT_LG,
        )
        // Additional address information (optional)
        data.store.address.outsideInformation?.let {
            Text(
                text = it,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG,
            )
        }

        // "postalCode + ' ' + addressLocality"
        data.store.address.addressLocality?.let {
            // Joins the postal code and the locality with a single space. This line appears only
            // when addressLocality is not null.
            val addressLine = "${data.store.address.postalCode} ${data.store.address.addressLocality}"
            Text(
                text = addressLine,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG,
            )
        }
        Spacer(Modifier.size(Spacing.MD))
        // Row: Opening hours
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = data.timeDisplay,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_XL,
            )
            Spacer(Modifier.size(Spacing.MD))
            // The dot colour and the label below both follow status.isOpen(), so green always pairs
            // with the open text and red with the closed text.
            val dotColor =
                if (data.status.isOpen()) {
                    MaterialTheme.dsColorsV2.success.success500
                } else {
                    MaterialTheme.dsColorsV2.error.error500
                }
            // The dot here has a fixed size of 8 dp, whereas the list item's dot uses Spacing.MD.
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .background(dotColor, CircleShape),
            )
            Spacer(Modifier.size(Spacing.MD))
            Text(
                text = stringResource(
                    if (data.status.isOpen()) {
                        R.string.store_locator_open
                    } else {
                        R.string.store_locator_closed
                    },
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_XL,
            )
        }
        // Select button
        if (showSelectButton) {
            Spacer(Modifier.size(Spacing.LG))
            val selectText = stringResource(R.string.store_locator_cta_select)
            // Keyed on onSelect and data, so ButtonPrimary keeps the same click lambda across
            // recompositions while both stay unchanged.
            val onClick = remember(onSelect, data) { { onSelect(data) } }
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = selectText,
                onClick = onClick,
            )
        }
    }
}

// Skeleton placeholder: a title line followed by ten rectangle rows.
@Composable
private fun SkeletonLoader() {
    // The column scrolls vertically, and all the placeholder rows are composed at once because
    // there is no lazy list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState()),
    ) {
        // A wide title placeholder comes first, then the rows, each followed by an XL spacer.
        SkeletonWording(SkeletonWidth.LARGE)
        Spacer(Modifier.size(Spacing.XL))
        // The count is fixed at ten and does not depend on how many stores later load.
        for (i in 0 until 10) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                SkeletonRectangle(SkeletonHeight.MEDIUM)
            }
            Spacer(Modifier.size(Spacing.XL))
        }
    }
}

private fun setStoreState(state: MutableState<StoreData>, data: StoreData) {
    state.value = data
}
