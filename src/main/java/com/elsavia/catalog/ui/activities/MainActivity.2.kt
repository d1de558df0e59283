package com.elsavia.catalog.ui.activities

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.utils.CredentialRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.InStoreUseCase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ElsaviaActivity() {

    // Navigation Components
    private lateinit var navController: NavHostController
    /**
     * One controller per tab, so each tab keeps its own back stack. Using getNavController before
     * the matching controller is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var homeNavController: NavHostController
    private lateinit var catalogNavController: NavHostController
    private lateinit var assistNavController: NavHostController
    private lateinit var cartNavController: NavHostController

    /**
     * Koin resolves injected dependencies lazily, on first access, not when the activity is
     * created.
     */
    private val geoloc: GetUserPositionUseCase by inject()

    private val inStoreUseCase: InStoreUseCase by inject()

    internal val jaltaLiaRepo: JaltaLiaRepo by inject()

    internal val credentialRepo: CredentialRepo by inject()

    /**
     * Activity-scoped view models survive configuration changes such as rotation.
     */
    internal val navBarViewModel: NavBarViewModel by viewModel()

    private val mainViewModel: MainViewModel by viewModel()

    private val loginWorkflowManager: LoginWorkflowManager by inject()

    /**
     * Read from the view model on every access rather than cached, so getNavController always
     * follows the tab selected at call time.
     */
    private val currentTab : NavBarItem
        get() {
            return navBarViewModel.uiState.value.selectedItem
        }

    // Returns the navigation controller of the currently selected tab
    internal fun getNavController(): NavController =
        when(currentTab) {
            NavBarItem.HOME -> homeNavController
            NavBarItem.CATALOG -> catalogNavController
            NavBarItem.ASSIST -> assistNavController
            NavBarItem.CART -> cartNavController
            else -> navController
        }

    private fun applyDisplayMode(displayMode: DisplayMode) =
        when (displayMode) {
            is DisplayMode.WEBVIEW -> displayWebView(
                displayMode.url,
                displayMode.title,
                displayMode.isCaast,
                displayMode.typeEvent,
                displayMode.paramsEvent,
                displayMode.checkPdfUrl,
                displayMode.hideNavBar
            )
        }

}
