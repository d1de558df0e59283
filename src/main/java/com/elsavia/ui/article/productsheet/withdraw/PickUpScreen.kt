/*
 * Shows a store pick-up chooser: a search field with a locate button on top, and below it either
 * the stores that can fulfil the order or the search suggestions, depending on the mode held by
 * PickUpViewModel. PickUpViewModel supplies the promises, load state, mode, favorite store and
 * selected store id. DeliverySearchViewModel supplies the query, suggestions, last searches and
 * the chosen place. A chosen PlacesSuggestion is handed to PickUpViewModel, and the search is then
 * cleared. The bottom button turns the selected store's promise into a PromiseInfo, an Address and
 * a start time, and passes all three to onAddToCart.
 */
package com.elsavia.ui.article.productsheet.withdraw

import android.Manifest

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.LocalActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import elsavia.network.models.promises.store.BLGPromiseStoreAvailability

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerColumn
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.ui.article.productsheet.delivery.DeliverySearchViewModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Reads two view models and writes back only through their methods. Store selection and the final
 * add are the only results that leave the screen, through onAddToCart; onDismissClick is called
 * from the top bar's back action, and onErrorViewDisplay is passed on to the error view.
 */
@Composable
fun PickUpScreen(viewModel : PickUpViewModel,
                 searchViewModel: DeliverySearchViewModel,
                 onAddToCart:(promiseInfo: PromiseInfo, address: Address, availableFrom: ZonedDateTime)->Unit,
                 onDismissClick : () -> Unit = {},
                 onErrorViewDisplay : () -> Unit
) {
    val deliveryState by viewModel.uiState.collectAsStateWithLifecycle()
    // Unlike the delegated state above, this takes the value once per recomposition, so every read
    // below sees the same snapshot of the search state.
    val searchState = searchViewModel.uiState.collectAsStateWithLifecycle().value


    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so it runs once each time the screen enters composition. It drops any focus
    // left from before and asks the view model for its first promise.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
        viewModel.initFirstPromise()
    }
    // Re-runs whenever the search result changes. Only a PlacesSuggestion is acted on; any other
    // result type matches no branch and is ignored.
    LaunchedEffect(searchState.result) {
        searchState.result?.let {
            when (it) {
                is PlacesSuggestion -> {
                    focusManager.clearFocus()
                    // The place goes to PickUpViewModel before the search is cleared, so the
                    // result is used before the search state is reset.
                    viewModel.onResult(it)
                    searchViewModel.clearSearch()
                }
            }
        }
    }

    BLGScaffold(topBar = {
        DSTopBar.Main(title = stringResource(id = R.string.delivery_title),
            navigationIcon = {
                Back { onDismissClick() }
            }
        )
    },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3)
            ) {
                // Stays disabled until a store id is selected, so the click handler below can
                // assume a selection exists.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    size = CTASize.LG,
                    enabled = deliveryState.selectedStoreIdPromise != null,
                    text = stringResource(id = R.string.store_pickup_choose),
                ) {
                    viewModel.trackingClickNavigation("choisir_ce_magasin")
                    // Finds the store whose id matches the selection. If promises is null or no
                    // store matches, the click does nothing.
                    val storeAvailability = deliveryState.promises?.firstOrNull { it.storeInfo.id == deliveryState.selectedStoreIdPromise }
                    if (storeAvailability != null) {
                        val promiseMetadata = storeAvailability.promise?.metadata
                        // A store with no promise, or a promise without metadata, also makes the
                        // click a silent no-op.
                        if (promiseMetadata != null) {
                            val zoneId = ZoneId.systemDefault()
                            // Converts the promise start through epoch milliseconds into a
                            // threeten Instant, so any precision below a millisecond is lost, and
                            // places it in the device's zone. For example, epoch millisecond 0 in
                            // Europe/Paris gives 1970-01-01T01:00+01:00. If there is no start
                            // instant, the current time in that zone is used.
                            val availableFrom = storeAvailability.promise?.availableFrom?.instant?.let {
                                val instant = org.threeten.bp.Instant.ofEpochMilli(it.toEpochMilliseconds())
                                instant.atZone(zoneId)
                            } ?: ZonedDateTime.now(zoneId)

                            // PromiseInfo takes positional arguments, so their order here must
                            // match its constructor. A missing postal code becomes an empty string
                            // in both PromiseInfo and Address.
                            onAddToCart(
                                PromiseInfo(
                                    promiseMetadata.shippingMethodCode,
                                    promiseMetadata.deliveryMethodCode,
                                    promiseMetadata.modeCode,
                                    storeAvailability.storeInfo.id,
                                    storeAvailability.storeInfo.address.postalCode ?: ""
                                ),
                                Address(storeAvailability.storeInfo.address.postalCode ?: "","FRA"),
                                availableFrom
                            )
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(
                    focusManager = LocalFocusManager.current,
                    keyboardController = LocalSoftwareKeyboardController.current
                )
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.Start
        ) {
            // The search field and the locate button share one row.
            Row(
                modifier = Modifier
                    .padding(horizontal = Spacing.XL)
                    .padding(top = Spacing.XL),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The activity can be null, so the settings redirect below is only tried when one
                // exists.
                val activity = LocalActivity.current
                val context = LocalContext.current
                // The location lookup runs when fine or approximate location comes back granted.
                // An empty result map also passes.
                val locationPermissionLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                        if (permissions.isEmpty() || permissions.values.any { it }) {
                            // At least one location permission was granted, so the view model
                            // looks up the device position.
                            searchViewModel.getUserLocation(context)
                        } else {
                            activity?.let {
                                // Denied without rationale: send the user to the app settings
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                ) {
                                    // Only reached when the request was denied and the system
                                    // would show no rationale for fine location.
                                    searchViewModel.redirectToAppGeolocationPage(activity)
                                }
                            }
                        }

                    }
                // weight(1f) lets the search field take whatever width is left after the spacer
                // and the 56 dp button.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // Focus drives the page mode: gaining focus shows suggestions (SEARCH), and
                    // losing it goes back to the store list (PICKUP). The keyboard flag is set to
                    // false at the same point. A manual search needs at least three characters:
                    // "ab" is ignored, "abc" is searched. A null query counts as empty.
                    SearchInput(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.FULL)),
                        // data
                        initialText = searchState.query,
                        hint = stringResource(id = R.string.delivery_hint),
                        onQueryChanged = {
                            searchViewModel.fetchSuggestions(
                                it,
                            )
                        },
                        focusOnStart = false,
                        // user actions
                        onFocusSet = {
                            viewModel.changePageMode(Mode.SEARCH)
                        },
                        onFocusClear = {
                            viewModel.changePageMode(Mode.PICKUP)
                            searchViewModel.updateIsKeyboardShown(false)
                        },
                        onSearch = {
                            if ((searchState.query
                                    ?: "").length > 2
                            ) searchViewModel.search(
                                searchState.query ?: "",
                                SearchType.MANUAL
                            )
                        },
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.MD))
                // clickable comes before border and padding, so the whole 56 dp circle is the
                // touch target. The inner padding only shrinks the pin inside it.
                Image(
                    painter = painterResource(id = com.elsavia.core.R.drawable.picto_map_pin),
                    contentDescription = "",
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .clickable {
                            viewModel.trackingClickNavigation("me_localiser")
                            // Asks for fine and coarse location together. The callback above
                            // accepts either one being granted.
                            locationPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                        .border(
                            Stroke.SMALL,
                            MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            CircleShape
                        )
                        .padding(Spacing.XL),
                )
            }
            // The mode decides what is shown under the search row: stores in PICKUP, suggestions
            // in SEARCH.
            when (deliveryState.mode) {
                Mode.PICKUP -> {
                    when (deliveryState.apiState) {
                        ApiState.LOADING -> {
                            // Shows three 240 dp placeholder rows while the promises load.
                            ShimmerColumn(
                                itemHeight = 240.dp, itemCount = 3
                            )
                        }

                        // Retry fetches the store pick-up promises again. It does not call
                        // initFirstPromise again.
                        ApiState.ERROR -> ErrorView(
                            onErrorViewDisplay = onErrorViewDisplay
                        ) {
                            viewModel.getStorePickUpPromises()
                        }

                        // Loaded: a short hint, then one card per store. Tapping a card stores its
                        // id as the selection, which enables the bottom button.
                        ApiState.IDLE -> {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = Spacing.XL),
                                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.withdraw_hint),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_XS
                                )
                                PickUpPossibility(
                                    deliveryState.promises,
                                    deliveryState.favoriteStoreId,
                                    deliveryState.selectedStoreIdPromise,
                                    onClick = { storeIdPromise ->
                                        viewModel.updateSelectedStoreIdPromise(
                                            storeIdPromise
                                        )
                                    })
                            }
                        }
                    }
                }

                Mode.SEARCH -> {
                    val queryResult = searchState.suggestions
                    // Live suggestions take priority. When there are none, the recent searches are
                    // listed instead.
                    val data =
                        queryResult.ifEmpty { searchState.lastSearches }
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Items are keyed by index. getOrNull skips an index that falls outside
                        // the list if the list shrinks between measure and composition.
                        items(data.size) { index ->
                            data.getOrNull(index)?.let { item ->
                                Text(
                                    text = item,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(Spacing.XL)
                                        .clickable {
                                            // A tapped row is searched as a suggestion rather than
                                            // a manual entry, so the three-character minimum does
                                            // not apply. Focus is cleared after the search starts.
                                            searchViewModel.search(
                                                item,
                                                SearchType.SUGGESTION
                                            )
                                            focusManager.clearFocus()
                                        },
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                // Dividers go only between rows, so there is none after the last
                                // row.
                                if (index != data.size - 1) {
                                    HorizontalDivider(
                                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Lists one StorePickUpCard per store availability in its own vertically scrolling column. A null
 * list renders an empty column. A card is marked selected only when its store id equals
 * selectedStorePromise, and tapping it reports that store id through onClick. favoriteStoreId is
 * passed unchanged to every card.
 */
@Composable
fun PickUpPossibility(
    promises: List<BLGPromiseStoreAvailability>?,
    favoriteStoreId: String? = null,
    selectedStorePromise: String?,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.Start
    ) {
        // The order of the list is kept. The selection check compares ids, so two entries with the
        // same store id would both show as selected.
        promises?.forEach { availability ->
            StorePickUpCard(
                availability,
                favoriteStoreId,
                selectedStorePromise == availability.storeInfo.id,
                { onClick(availability.storeInfo.id) }
            )
        }
    }
}
