/*
 * Mosby MVP view contract through which a presenter reports whether adding an offer, or a
 * recommended product, to the cart succeeded.
 */
package com.elsavia.catalog.ui.product.adding

import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.hannesdorfmann.mosby3.mvp.MvpView
import org.threeten.bp.ZonedDateTime

interface AddingProductToCartView : MvpView {
    fun displayItemAddedToCartConfirmation(offerId: String, quantity: Int, startDate: ZonedDateTime? = null, promise: PromiseInfo? = null)
    /**
     * Takes the same offer, quantity, start date and promise as the confirmation, plus the error
     * that made the add fail.
     */
    fun displayErrorAddingItemToCart(error: Throwable, offerId: String, quantity: Int, startDate: ZonedDateTime? = null, promise: PromiseInfo? = null)
    fun displayFeedbackAddedToCartConfirmation(product: RecommendedProductsSummary)
    fun displayErrorAddingFeedbackToCart(product: RecommendedProductsSummary)
}
