package com.elsavia.catalog.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import com.elsavia.catalog.AppIconChangeReceiver
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.navbar.NavBar
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.isRoute
import com.elsavia.navigation.localBottomBarConfig
import com.elsavia.navigation.localNavController
import com.elsavia.navigation.localSnackBarHostConfig
import com.elsavia.navigation.localTopBarConfig
import com.elsavia.navigation.rememberBottomBarConfig
import com.elsavia.navigation.rememberSnackBarHostConfig
import com.elsavia.navigation.rememberTopBarConfig
import com.elsavia.navigation.topbars.TopBar
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ElsaviaActivity() {

    private lateinit var navController: NavHostController
    private var catalogNavController: NavHostController? = null
    private var homeNavController: NavHostController? = null
    private var assistNavController: NavHostController? = null
    private var cartNavController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars. The scaffold's content padding below restores the
        // insets.
        enableEdgeToEdge()

        setContent {
            val controller = rememberNavController()
            // Keeps the selected nav bar tab in sync with the current destination
            val tabChangeListener =
                remember(controller, this@MainActivity) {
                    // Remembered per controller and activity, so the same listener instance is
                    // kept across recompositions.
                    NavController.OnDestinationChangedListener { _, _, _ ->
                        val tab =
                            when {
                                controller.isRoute(MainDestination.Home.route) -> NavBarItem.HOME
                                controller.isRoute(MainDestination.Catalog().route) -> NavBarItem.CATALOG
                                controller.isRoute(MainDestination.Durablife.Welcome.route) -> NavBarItem.ASSIST
                                // Cart and EmptyCart are separate destinations, but both highlight
                                // the CART tab.
                                controller.isRoute(MainDestination.Cart().route) ||
                                    controller.isRoute(MainDestination.EmptyCart.route) -> NavBarItem.CART
                                else -> null
                            }
                        // Destinations outside the tab roots leave the current selection
                        // unchanged.
                        if (tab != null) {
                            navBarViewModel.selectItem(tab)
                        }
                    }
                }
            controller.addOnDestinationChangedListener(tabChangeListener)
            // Set during composition, so this lateinit field is only readable once setContent has
            // composed.
            navController = controller

            CompositionLocalProvider(
                localNavController provides navController,
                localTopBarConfig provides rememberTopBarConfig(),
                localBottomBarConfig provides rememberBottomBarConfig(),
                localSnackBarHostConfig provides rememberSnackBarHostConfig(),
            ) {
                val topBarConfig = localTopBarConfig.current
                val bottomBarConfig = localBottomBarConfig.current
                val snackBarHostConfig = localSnackBarHostConfig.current

                ElsaviaDSTheme {
                    val getDsColors = MaterialTheme.dsColorsV2
                    Scaffold(
                        topBar = {
                            AnimatedVisibility(
                                visible = topBarConfig.visible.value,
                                enter = slideInVertically(animationSpec = tween()) { -it },
                                exit = slideOutVertically(animationSpec = tween()) { -it },
                            ) {
                                topBarConfig.topBar.value(
                                    TopBar,
                                )
                            }
                        },
                        bottomBar = {
                            AnimatedVisibility(
                                visible = bottomBarConfig.visible.value,
                                enter =
                                    slideInVertically(animationSpec = tween()) {
                                        // A positive full-height offset makes the bottom bar enter
                                        // and leave through the bottom edge. The top bar uses the
                                        // negated height to move through the top edge.
                                        it
                                    },
                                exit =
                                    slideOutVertically(animationSpec = tween()) {
                                        it
                                    },
                            ) {
                                val uiState by navBarViewModel.uiState.collectAsStateWithLifecycle()
                                NavBar(
                                    uiState = uiState,
                                    onItemSelected = { tab ->
                                        navBarViewModel.trackNavBarNavigation(tab)
                                        onTabSelected(tab)
                                    },
                                    onRemoveTooltip = { navBarViewModel.hideToolTipVisibility() },
                                )
                                // AnimatedVisibility drops its content while hidden, so this
                                // effect starts again each time the bottom bar reappears.
                                LaunchedEffect(Unit) { observeNavBar(this@MainActivity) }
                            }
                        },
                        snackbarHost = {
                            snackBarHostConfig.snackBar.value()
                        },
                        containerColor = getDsColors.white,
                    ) { contentPadding ->
                        val topPadding = if (topBarConfig.visible.value) contentPadding.calculateTopPadding() else 0.dp
                        // Remove 16dp from the scaffold's bottom inset, and only while the bottom
                        // bar is shown. An 80dp inset becomes 64dp. A 12dp inset would go to -4dp,
                        // so it falls back to 0dp, as it does whenever the bar is hidden.
                        val bottomPadding =
                            (contentPadding.calculateBottomPadding() - 16.dp).takeIf { bottomBarConfig.visible.value && it > 0.dp } ?: 0.dp
                        val modifier =
                            Modifier.padding(
                                top = topPadding,
                                bottom = bottomPadding,
                            )

                        // This shadows the field and reads the controller provided through
                        // localNavController above.
                        val navController = localNavController.current
                        // Set up navigation host
                        val graph: NavGraphBuilder.() -> Unit =
                            remember(this, modifier) {
                                {
                                    composable<MainDestination.Home> {
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        // Each tab root owns a nested controller backed by a
                                        // bottom sheet navigator. The field is reassigned whenever
                                        // this destination composes.
                                        homeNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            homeSheetContent(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                            )
                                        }
                                    }

                                    composable<MainDestination.Catalog> {
                                        // The typed route arguments are decoded from this back
                                        // stack entry.
                                        val catalogRoute = it.toRoute<MainDestination.Catalog>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        catalogNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            catalogSheetContent(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                catalog = catalogRoute,
                                            )
                                        }
                                    }

                                    composable<MainDestination.Durablife.Welcome> {
                                        val welcomeRoute = it.toRoute<MainDestination.Durablife.Welcome>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        assistNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            assistSheetContent(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                welcome = welcomeRoute,
                                            )
                                        }
                                    }

                                    composable<MainDestination.Cart> {
                                        val cartRoute = it.toRoute<MainDestination.Cart>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        // Cart and EmptyCart both write cartNavController, so it
                                        // holds whichever of the two composed last.
                                        cartNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            cartSheetContent(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                cart = cartRoute,
                                            )
                                        }
                                    }

                                    composable<MainDestination.EmptyCart> {
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        cartNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            emptyCartSheetContent(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                            )
                                        }
                                    }
                                }
                            }
                        NavHost(
                            navController = navController,
                            startDestination = MainDestination.Home,
                            builder = graph,
                        )

                        LaunchedEffect(Unit) {
                            // Starts once when the scaffold content enters composition, after the
                            // NavHost is set up.
                            observeNavHost(this@MainActivity)
                        }
                    }
                }
            }
        }

        // The activity's own class name is passed to the app icon change scheduling.
        AppIconChangeReceiver.scheduleAppIconChange(this, componentName.className)

        registerToEventBus()

        loginWorkflowManager.setShortcut(context)

        // prepareMainContent runs on the main thread only after waitForSdkReady returns.
        MainScope().launch {
            privacyManager.waitForSdkReady()
            withContext(Dispatchers.Main) {
                prepareMainContent(this@MainActivity)
            }
        }

        // Fetching the cart does not wait for the privacy SDK coroutine above. It starts right
        // away during onCreate.
        mainViewModel.fetchCartItems()
    }

}
