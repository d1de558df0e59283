/*
 * Wraps a Displayer for the product search screen. Category, OPECO and search-result requests are
 * handled inside the current ProductSearchFragment. Every other request goes unchanged to the
 * wrapped delegate, and its result is returned. The three in-place methods follow one pattern:
 * return false if the fragment is not added, then set or clear fixedTitle. Next they switch the
 * fragment to the new Mode through applyMode, or call displayErrorWithAlternateContent instead
 * when the mode equals the current one. Once the fragment has handled the request, they return
 * true.
 */
package com.elsavia.catalog.ui.catalog.products

import android.net.Uri
import com.elsavia.catalog.navigation.Displayer

public class ProductSearchDisplayer(private val delegate: Displayer, private val fragment: ProductSearchFragment) : Displayer {
    override fun displayAccount(): Boolean {
        return delegate.displayAccount()
    }

    override fun displayAppStorePage(): Boolean {
        return delegate.displayAppStorePage()
    }

    override fun displayMileRixItem(id: Int): Boolean {
        return delegate.displayMileRixItem(id)
    }

    override fun displayCart(): Boolean {
        return delegate.displayCart()
    }

    override fun displayCatalog(multimedia: Boolean): Boolean {
        return delegate.displayCatalog(multimedia)
    }

    override fun displayCategory(slug: String, facets: String?, title: String?): Boolean {
        // When the fragment is not added, nothing on it is changed and false is returned to the
        // caller.
        if (!fragment.isAdded) return false
        val newMode = ProductSearchFragment.Mode.SLUG(slug, facets)
        // The title is stored before either branch runs, so both applyMode and
        // displayErrorWithAlternateContent see the new value.
        fragment.fixedTitle = title
        // The current mode is compared through Mode's equality, so a request matching the active
        // mode never triggers applyMode.
        if (fragment.mode != newMode) {
            fragment.applyMode(newMode)
        } else {
            fragment.displayErrorWithAlternateContent()
        }

        return true
    }

    override fun displayHome(): Boolean {
        return delegate.displayHome()
    }

    override fun displayInfinityOffers(): Boolean {
        return delegate.displayInfinityOffers()
    }

    override fun displayIntervention(interventionId: String): Boolean {
        return delegate.displayIntervention(interventionId)
    }

    override fun displayInterventions(): Boolean {
        return delegate.displayInterventions()
    }

    override fun displayLoyalty(): Boolean {
        return delegate.displayLoyalty()
    }

    override fun displayMyInfinity(): Boolean {
        return delegate.displayMyInfinity()
    }

    override fun displayOnboarding(): Boolean {
        return delegate.displayOnboarding()
    }

    override fun displayOpeco(ref: String, title: String?, facets: String?): Boolean {
        if (!fragment.isAdded) return false
        // Only ref goes into the mode; facets is not passed, so it has no effect on which mode is
        // applied or on the equality check.
        val newMode = ProductSearchFragment.Mode.OPECO(ref)
        fragment.fixedTitle = title
        if (fragment.mode != newMode) {
            fragment.applyMode(newMode)
        } else {
            fragment.displayErrorWithAlternateContent()
        }

        return true
    }

    override fun displayOrder(id: String): Boolean {
        return delegate.displayOrder(id)
    }

    override fun displayOrders(): Boolean {
        return delegate.displayOrders()
    }

    override fun displayPdf(uri: Uri): Boolean {
        return delegate.displayPdf(uri)
    }

    override fun displayPendingOrders(): Boolean {
        return delegate.displayPendingOrders()
    }

    override fun displayProduct(productId: String, storeId: String?): Boolean {
        return delegate.displayProduct(productId, storeId)
    }

    override fun displaySearchResult(term: String, facets: String?): Boolean {
        if (!fragment.isAdded) return false
        val newMode = ProductSearchFragment.Mode.TERM(term, facets)
        // Search results always clear any fixed title left by an earlier category or OPECO
        // request.
        fragment.fixedTitle = null
        if (fragment.mode != newMode) {
            fragment.applyMode(newMode)
        } else {
            fragment.displayErrorWithAlternateContent()
        }

        return true
    }

    override fun displayStore(storeId: String): Boolean {
        return delegate.displayStore(storeId)
    }

    override fun displayStores(): Boolean {
        return delegate.displayStores()
    }

    override fun displayWebview(uri: Uri, title: String?): Boolean {
        return delegate.displayWebview(uri, title)
    }

    override fun openChatDialog(prefill: String?): Boolean {
        return delegate.openChatDialog(prefill)
    }
}
