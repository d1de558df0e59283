/*
 * Hosts the home flow in a nested NavHost whose only destination is the home main route, feeding
 * HomeMainScreen the home, search, store-picker, place-search and activity-scoped nav bar view
 * models. Both UI states are collected with lifecycle awareness and passed down as plain values.
 * Side effects start the home view model once, record a home view on each arrival at the main
 * route, and switch the interstitial loader status off when the screen leaves composition.
 */
package com.elsavia.ui.home

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elsavia.core.ui.compose.navbar.NavBarUiState
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.ui.home.homemain.HomeMainScreen
import com.elsavia.ui.home.homemain.HomePageUiState
import com.elsavia.ui.home.homemain.HomePageViewModel
import com.elsavia.ui.home.search.HomeSearchViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Needs a FragmentActivity host, because the default nav bar view model casts the current activity
 * with as, which throws for any other activity type.
 */
@Composable
fun HomePageScreen(
    modifier: Modifier = Modifier,
    viewModel: HomePageViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    searchViewModel: HomeSearchViewModel = koinViewModel(),
    // Shared with the hosting activity so the nav bar state survives screen changes
    navBarViewModel: NavBarViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as FragmentActivity),
) {

    val uiState: HomePageUiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val navBarUiState: NavBarUiState = navBarViewModel.uiState.collectAsStateWithLifecycle().value

    val navController = rememberNavController()

    // Keyed on Unit, so init runs once each time this screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // Keyed on the remembered controller, so the listener is added once and removed on dispose,
    // which stops callbacks after the screen is gone.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.route == HomeRoute.HOME_MAIN.route) {
                viewModel.trackScreenHome()
            }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // The effect body is empty, so only the dispose step matters: leaving composition sets the
    // interstitial loader status to false.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.updateStatusLoaderInterstitial(false)
        }
    }

    NavHost(
        navController = navController,
        startDestination = HomeRoute.HOME_MAIN.route,
        modifier = modifier
    ) {
        composable(HomeRoute.HOME_MAIN.route) {

            // The search click logs the navigation event, initialises the search view model with
            // false, and then calls goToSearch, in that order.
            HomeMainScreen(
                state = uiState,
                viewModel = viewModel,
                onSearchInputClick = {
                    viewModel.trackClickNavigation("local_search", "select")
                    searchViewModel.init(false)
                    viewModel.goToSearch()
                },
                searchViewModel = searchViewModel,
                storePickerViewModel = storePickerViewModel,
                placeSearchViewModel = placeSearchViewModel,
                navBarViewModel = navBarViewModel,
                navBarState = navBarUiState
            )
        }
    }
}
