package com.elsavia.catalog.ui.product.adding

import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.json.Address
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import org.threeten.bp.ZonedDateTime

/**
 * Boundary that manages the addition of the products to the cart.
 */
interface AddingProductToCartPresenter : MvpPresenter<AddingProductToCartView> {

    /**
     * Adds the specified offer to the cart.
     *
     * @param offerId The product offer identifier.
     * @param quantity The product quantity.
     * @param address The delivery address.
     * @param anonymousCart The client cart identifier.
     * @param services Any services specific to the product.
     */
    fun addItemToCart(
        offerId: String,
        quantity: Int,
        address: Address,
        services: List<Service> = emptyList(),
        anonymousCart: AnonymousCart? = null
    )

    /**
     * Adds the specified offer to the cart and apply the promise.
     *
     * @param address The delivery address.
     * @param offerId The product offer identifier.
     * @param quantity The product quantity.
     * @param startDate The promise start date
     * @param promise The promise applied to the cart.
     */
    fun addProductToCartWithPromise(address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo)

    /**
     * Adds the specified feedback to the cart.
     */
    fun addFeedbackToCart(product: RecommendedProductsSummary)
}
