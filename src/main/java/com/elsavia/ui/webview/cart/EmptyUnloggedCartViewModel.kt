/*
 * Backs the cart screen for a signed-out user with an empty cart. init marks CART as the current
 * page, and trackView records a screen view. Each of the two user actions logs its click to two
 * trackers and then navigates through the deep link manager. Koin resolves the dependencies
 * lazily.
 */
package com.elsavia.ui.webview.cart

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmptyUnloggedCartViewModel : ViewModel(), KoinComponent {

    private val tracking: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * Only sets the current page, while screen-view tracking is left to trackView.
     */
    fun init() {
        setCurrentPageUseCase(Page.CART)
    }

    fun trackView() {
        tracking.trackScreenView(Page.UnloggedEmptyCart)
    }

    /**
     * The bundle tells the login_identifier destination to redirect back to the cart and sets the
     * login origin to CHECKOUT.
     */
    fun displayConnect() {
        tracking.trackClickNavigation(Page.UnloggedEmptyCart, "se_connecter")
        tracking.trackCSQScreen("Panier", "Mon panier - se connecter")

        val bundle = Bundle()
        bundle.putString("login_redirection", "cart")
        bundle.putParcelable("login_origin", AuthOrigin.CHECKOUT)
        deepLinkManager.navigate("login_identifier", bundle)
    }

    fun displayCatalog() {
        tracking.trackClickNavigation(Page.UnloggedEmptyCart, "continuer_mes_achats")
        tracking.trackCSQScreen("Panier", "Mon panier - continuer mes achats")

        // No bundle is passed, unlike the login navigation.
        deepLinkManager.navigate("catalog")
    }
}
