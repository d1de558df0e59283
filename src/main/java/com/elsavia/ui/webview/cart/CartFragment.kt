/*
 * Hosts the cart and order tunnel in the shared web view screen and fits its toolbar, navigation
 * bar and back handling to the current order step. onViewCreated first initialises the parent's
 * viewModel with a title and URL, then cartViewModel with whether a return URL was supplied. The
 * overlay forwards each web page path change to cartViewModel, and EventBus cart updates pass it
 * the cart's count. Its uiState then drives the toolbar title, the back arrow and which back
 * action runs.
 */
package com.elsavia.ui.webview.cart

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R as CoreR
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.repo.cart.CartUpdatedEvent
import com.elsavia.ui.webview.omc.OmcWebViewFragment
import fr.elsavia.designsystem.theme.dsColorsV2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartFragment : OmcWebViewFragment() {

    /**
     * Cart-specific state, kept apart from the parent's viewModel, which loads pages and reports
     * pathName.
     */
    private val cartViewModel by viewModels<CartViewModel>()

    companion object {
        const val ARG_RETURN_URL = "return_url"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null return URL both replaces the cart URL as home page and starts the order
        // tunnel at the payment step.
        val url = arguments?.getString(ARG_RETURN_URL)
        viewModel.init(
            title = requireContext().getString(CoreR.string.order_tunnel_cart),
            url = url ?: cartViewModel.cartUrl
        )
        viewModel.setCartContext()
        cartViewModel.init(fromReturnUrl = url  != null)
    }

    override fun onStart() {
        // The navigation bar is set before the parent starts; onStop always shows it again, so
        // hiding it lasts only while this screen is started.
        cartViewModel.updateNavBar(cartViewModel.shouldShowNavBar())
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        cartViewModel.updateNavBar(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onMessageEvent(event: CartUpdatedEvent) {
        // Runs on the main thread for each posted CartUpdatedEvent and passes on only the cart's
        // count.
        cartViewModel.onCartUpdated(event.cart.count)
    }

    @Composable
    override fun Toolbar(title: String) {
        val uiState = cartViewModel.uiState.collectAsStateWithLifecycle()

        val cartState = uiState.value

        DSTopBar.WebView(
            title = cartState.title,
            maxLines = 1,
            navigationAction = if (cartState.isBackButtonVisible) {
                {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    ) { back() }
                }
            } else {
                null
            }
        )
    }

    @Composable
    override fun BoxScope.Overlay() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        val omcUiState = uiState.value

        // Keyed on pathName, so cartViewModel hears only of path changes and not of every other
        // state emission.
        LaunchedEffect(uiState.value.pathName) {
            cartViewModel.onPathChange(omcUiState.pathName)
        }
    }

    override fun back() {
        // The cart step clears history and hands back to the activity, while any step not listed
        // here uses the parent's back.
        when (cartViewModel.uiState.value.orderStep) {
            OrderStep.CART -> {
                webView?.clearHistory()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // From delivery, going back reloads the cart page
            OrderStep.DELIVERY -> {
                webView?.let {
                    viewModel.load(it, cartViewModel.cartUrl, force = true)
                }
            }
            else -> super.back()
        }
    }
}
