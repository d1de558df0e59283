/*
 * Turns events from the cart web view into native screen state. The host reports cart count
 * changes and web path changes, and the view model folds them into a CartUiState of title, back
 * button visibility, order step and cart count, exposed as a StateFlow. Path fragments from string
 * resources select an order tunnel step. Each step handler updates the state and the nav bar only
 * when the cart repository's displayTabBar flag is false. init records the cart as the current
 * page.
 */
package com.elsavia.ui.webview.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves these lazily, on first access.
     */
    private val context: Context by inject()
    private val cartRepo: CartRepo by inject()
    private val userRepo: UserRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * Only this class writes the state, and copy() keeps untouched fields, so cartCount survives
     * step changes.
     */
    private val _uiState = MutableStateFlow(CartUiState())
    val uiState: StateFlow<CartUiState> = _uiState

    /**
     * A getter, so the URL is rebuilt on every read.
     */
    val cartUrl: String
        get() = context.webviewUrl(R.string.webviews_cart_path)

    fun init(fromReturnUrl: Boolean) {
        setCurrentPageUseCase(Page.CART)
        // Coming back through a return URL lands directly on the payment order tunnel step
        if (fromReturnUrl) onOrderTunnelStepPayment()
    }

    fun onCartUpdated(cartCount: Int) {
        // The count is stored before the redirect check, so the state holds the new count even
        // when navigation follows.
        _uiState.value = _uiState.value.copy(cartCount = cartCount)
        // An unlogged user whose cart became empty is sent to the cart deep link.
        if (cartCount == 0 && !userRepo.isUserLogged) {
            deepLinkManager.navigate("cart")
        }
    }

    fun updateNavBar(show: Boolean) {
        // Nothing happens when no displayer is attached.
        deepLinkManager.displayer?.updateNavBar(show)
    }

    /**
     * Shown whenever the tab bar is not hidden; when it is hidden, shown only on the CART and
     * CONFIRMATION steps. For example, a false displayTabBar with the PAYMENT step gives false.
     */
    fun shouldShowNavBar() = !hideTabBar() || with(_uiState.value.orderStep) {
        this == OrderStep.CART || this == OrderStep.CONFIRMATION
    }

    /**
     * Only a value equal to false hides the tab bar.
     */
    private fun hideTabBar() = cartRepo.displayTabBar == false

    fun onPathChange(pathName: String?) {
        // Branches are tested in order by substring, so the first fragment the path contains wins;
        // a null or unmatched path leaves the state unchanged.
        when {
            pathName == null -> Unit
            pathName.contains(context.getString(R.string.webviews_cart_path)) -> onOrderTunnelStepCart()
            pathName.contains(context.getString(R.string.webviews_delivery_path)) -> onOrderTunnelStepDelivery()
            pathName.contains(context.getString(R.string.webviews_payment_path)) -> onOrderTunnelStepPayment()
            pathName.contains(context.getString(R.string.webviews_confirmation_path)) -> onOrderTunnelStepConfirmation()
        }
    }

    private fun onOrderTunnelStepCart() {
        // When the tab bar is not hidden, the state is not touched, so title and orderStep keep
        // their previous values.
        if (hideTabBar()) {
            _uiState.value = _uiState.value.copy(
                title = context.getString(R.string.order_tunnel_cart),
                isBackButtonVisible = false,
                orderStep = OrderStep.CART
            )
            // This runs after the state update because shouldShowNavBar reads the new orderStep;
            // CART gives true.
            updateNavBar(shouldShowNavBar())
        }
    }

    private fun onOrderTunnelStepDelivery() {
        if (hideTabBar()) {
            _uiState.value = _uiState.value.copy(
                title = context.getString(R.string.order_tunnel_delivery),
                isBackButtonVisible = true,
                orderStep = OrderStep.DELIVERY
            )
            // DELIVERY gives false here, so the nav bar is hidden.
            updateNavBar(shouldShowNavBar())
        }
    }

    private fun onOrderTunnelStepPayment() {
        if (hideTabBar()) {
            _uiState.value = _uiState.value.copy(
                title = context.getString(R.string.order_tunnel_payment),
                isBackButtonVisible = true,
                orderStep = OrderStep.PAYMENT
            )
            updateNavBar(shouldShowNavBar())
        }
    }

    private fun onOrderTunnelStepConfirmation() {
        if (hideTabBar()) {
            _uiState.value = _uiState.value.copy(
                title = context.getString(R.string.order_tunnel_confirmation),
                isBackButtonVisible = false,
                orderStep = OrderStep.CONFIRMATION
            )
            // CONFIRMATION brings the nav bar back.
            updateNavBar(shouldShowNavBar())
        }
    }
}
