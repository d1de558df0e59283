package com.elsavia.catalog.ui.cart

import android.net.Uri
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.BaseMvpPresenter
import org.koin.core.scope.Scope

class CartFragmentPresenterImpl(skope: Scope) : BaseMvpPresenter<CartFragmentView>(skope), CartFragmentPresenter {

    override fun haAnonymousCart(): Boolean = cartRepo.hasAnonymousCart()  
    override fun isLogged(): Boolean = userRepo.isLoggedIn()
    
    /**
     * Builds an https URL from the host and cart path resources. Text after the first '#' becomes
     * the URI fragment: "a/b#c" gives path "a/b" and fragment "c". Without '#', the whole string
     * is the path. Does nothing when no view is attached.
     */
    override fun loadCartUrl() {
        attachedView?.run {
            val host = context.getString(R.string.omc_host)
            val uri = Uri.Builder().scheme("https").authority(host).run {
                context.getString(R.string.omc_cart_path).let { cartPath ->
                    cartPath.indexOf("#").let { hash ->
                        if (hash < 0) {
                            path(cartPath)
                        } else {
                            path(cartPath.substring(0, hash))
                            fragment(cartPath.substring(hash + 1))
                        }
                    }
                }
            }
            val url = uri.build().toString()
            loadUrl(url)
        }
    }

    /**
     * Recharge les articles dans le panier du site
     */
    override fun reloadProductsInCart() {
        // Runs the reload as a named presenter task.
        labor("reloadProductsInCart") {
            execute { cartRepo.reloadProducts() }
        }
    }
}
