/*
 * Hosts the search filter flow as a Compose navigation graph inside a fragment: a list screen of
 * facets and sorting, plus one detail screen per facet kind and one for sorting. Every screen
 * reads the same uiState from an activity-scoped FiltersViewModel and sends its edits there, so
 * choices made in a detail screen show up on the list after navigating back. Tapping a facet first
 * records it in the view model, then routes by facet type. Validating on the list tells the view
 * model to apply the filters, then leaves the fragment through the activity's back dispatcher.
 */
package com.elsavia.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOptionColor
import elsavia.network.models.search.BLGSearchFacet
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.ui.search.filter.detail.FilterBracketScreen
import com.elsavia.ui.search.filter.detail.FilterChoiceScreen
import com.elsavia.ui.search.filter.detail.FilterColorScreen
import com.elsavia.ui.search.filter.detail.FilterReviewScreen
import com.elsavia.ui.search.filter.detail.FilterSearchScreen
import com.elsavia.ui.search.filter.detail.SortScreen
import com.elsavia.ui.search.filter.list.FilterListScreen
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.core.component.KoinComponent
import timber.log.Timber

class FiltersFragment : Fragment(), KoinComponent {

    /**
     * Each route string is the key a destination is registered under in the NavHost and the
     * argument passed to navigate, so the strings must stay distinct.
     */
    enum class FilterRoute(val route: String) {
        FILTER_LIST("filter_list"),

        FILTER_DETAIL_COLOR("filter_detail_color"),

        FILTER_DETAIL_CHOICE("filter_detail_choice"),

        FILTER_DETAIL_SEARCH("filter_detail_search"),

        FILTER_DETAIL_BRACKET("filter_detail_bracket"),

        FILTER_DETAIL_REVIEW("filter_detail_review"),

        SORT_DETAIL("sort")
    }


    /**
     * Scoped to the hosting activity, so the filter state outlives this fragment's view and is
     * shared with anything else in that activity using the same view model.
     */
    private val viewModel: FiltersViewModel by activityViewModels()

    /**
     * Null until the ComposeView first composes; reassigned from inside setContent whenever that
     * content recomposes.
     */
    private var navigationController: NavHostController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment, so the composition is released when the fragment's view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            ElsaviaDSTheme {
                // Remembered across recompositions, but a new controller is created whenever the
                // view is recreated, so the back stack then starts again at the list.
                val navController = rememberNavController()
                navigationController = navController
                FiltersMainScreen(navController)
            }
        }
    }

    @Composable
    fun FiltersMainScreen(navigationController: NavHostController) {
        // Collects only while the lifecycle is at least STARTED; each new value recomposes this
        // function.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The builder is remembered with uiState as a key, so any state change rebuilds the graph
        // lambda and every destination captures the latest state.
        NavHost(
            navController = navigationController,
            startDestination = FilterRoute.FILTER_LIST.route,
            modifier = Modifier
                .navigationBarsPadding()
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary),
            builder = remember<NavGraphBuilder.() -> Unit>(uiState, this, navigationController) {
                {
                    // Every destination uses the same transitions: it enters from a fixed 1000 px
                    // offset to the right while fading in, and leaves the same way.
                    composable(
                        route = FilterRoute.FILTER_LIST.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Back and validate both go through the activity's back dispatcher and so
                        // leave this fragment; validate first calls validateFilters. Reset and
                        // error dismissal only update the view model and stay on the list. In
                        // onFacetClick, updateDisplayedInput runs before any navigation so the
                        // detail screen finds the tapped facet in the state. It also runs for
                        // facet types that have no route.
                        FilterListScreen(
                            state = uiState,
                            onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                            onFacetClick = { facet: BLGSearchFacet ->
                                viewModel.updateDisplayedInput(facet)
                                when (facet) {
                                    is BLGSearchChoiceFacet -> {
                                        // TODO : create an enum with all the type for rating
                                        if (facet.code == "_rating") {
                                            // The "_rating" code is checked first, so a rating
                                            // facet opens the review screen even if its options
                                            // are colors.
                                            navigationController.navigate(FilterRoute.FILTER_DETAIL_REVIEW.route)
                                            // if any option is a color then it's our case
                                        } else if (facet.options.any { it is BLGSearchChoiceFacetOptionColor }) {
                                            // A single color option is enough: a facet with five
                                            // options of which one is a color opens the color
                                            // screen.
                                            navigationController.navigate(FilterRoute.FILTER_DETAIL_COLOR.route)
                                        } else {
                                            navigationController.navigate(FilterRoute.FILTER_DETAIL_CHOICE.route)
                                        }
                                    }

                                    is BLGSearchBracketFacet -> {
                                        // Bracket facets have a single screen. Any other facet
                                        // type is only logged as a warning and the list stays
                                        // shown.
                                        navigationController.navigate(FilterRoute.FILTER_DETAIL_BRACKET.route)
                                    }

                                    else -> Timber.w("case not handled : ${facet::class.java.simpleName}")
                                }
                            },
                            onSortClick = {
                                navigationController.navigate(FilterRoute.SORT_DETAIL.route)
                            },
                            onValidateClick = {
                                viewModel.validateFilters()
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                            onResetClick = { viewModel.resetFilters() },
                            onErrorClosed = { viewModel.updateApiState(ApiState.IDLE) },
                        )
                    }

                    // As in every detail destination below, validate and back both just pop to the
                    // list. Any change to the filters is made by the screen itself through the
                    // viewModel passed to it.
                    composable(
                        route = FilterRoute.FILTER_DETAIL_COLOR.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Shown for choice facets where at least one option is a color, unless the
                        // facet's code is "_rating".
                        FilterColorScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }

                    composable(
                        route = FilterRoute.FILTER_DETAIL_CHOICE.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Handles choice facets that are neither "_rating" nor have any color
                        // option.
                        FilterChoiceScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }

                    // Registered in the graph, but none of the list callbacks shown here navigates
                    // to this route.
                    composable(
                        route = FilterRoute.FILTER_DETAIL_SEARCH.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        FilterSearchScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }

                    composable(
                        route = FilterRoute.FILTER_DETAIL_BRACKET.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Reached only from BLGSearchBracketFacet taps on the list.
                        FilterBracketScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }

                    composable(
                        route = FilterRoute.FILTER_DETAIL_REVIEW.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Reached only from a choice facet whose code is "_rating".
                        FilterReviewScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }

                    composable(
                        route = FilterRoute.SORT_DETAIL.route,
                        enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) + fadeIn() },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { 1000 }) + fadeOut() }
                    ) {
                        // Opened from the list's sort action rather than from a facet, so no
                        // displayed input is recorded before it shows.
                        SortScreen(
                            viewModel = viewModel,
                            state = uiState,
                            onValidateClick = { navigationController.navigateUp() },
                            onBackPressed = { navigationController.navigateUp() })
                    }
                }
            }
        )
    }
}
