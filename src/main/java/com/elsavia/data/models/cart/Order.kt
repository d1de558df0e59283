/*
 * Holds a placed order and turns it into either a sponsored-tracking payload for the confirmation
 * page or a tax-inclusive total. Both tracking builders fix retailer, page type and the android
 * flag. They differ in whether the customer, the session, the order id, prices and quantities are
 * sent.
 */
package com.elsavia.data.models.cart

/**
 *  Represent an order
 *
 * @property cartId the cart id related to this order
 * @property orderId the id of this order
 * @property products the products of this order
 *
 */
data class Order(
    val cartId: String,
    val orderId: String,
    val products: List<OrderProduct>
) {

    /**
     * Consent variant: sets gdprConsent to "OK" with the customer and session ids, and gives each
     * product its pim id, its tax-inclusive cart price as a string and its quantity.
     */
    fun toOrderSponsoredTracking(
        sessionId: String?,
        customerId: String
    ) = OrderSponsoredTracking(
        context = OrderSponsoredTrackingContext(
            retailer = "elsavia",
            pageType = "ConfirmationPage",
            user = OrderSponsoredTrackingContextUser(
                userId = customerId,
                gdprConsent = "OK",
                sessionId = sessionId
            )
        ),
        flags = OrderSponsoredTrackingFlags(
            "android"
        ),
        cart = OrderSponsoredTrackingCart(
            orderId = this.orderId,
            products = products.map { product ->
                OrderSponsoredTrackingCartProduct(
                    id = product.pimId,
                    price = product.price.cart.withTax.amount.toString(),
                    quantity = product.quantity
                )
            }
        )
    )

    /**
     * Passes a user built with no arguments, no order id, and products holding only their pim id,
     * so other fields keep the constructors' defaults.
     */
    fun toOrderSponsoredTrackingWithoutConsent() = OrderSponsoredTracking(
        context = OrderSponsoredTrackingContext(
            retailer = "elsavia",
            pageType = "ConfirmationPage",
            user = OrderSponsoredTrackingContextUser()
        ),
        flags = OrderSponsoredTrackingFlags(
            "android"
        ),
        cart = OrderSponsoredTrackingCart(
            products = products.map { product ->
                OrderSponsoredTrackingCartProduct(
                    id = product.pimId
                )
            }
        )
    )

    /**
     * Folds from 0.00, adding each product's tax-inclusive cart amount, so an empty order gives
     * 0.0 and amounts 10.5 and 4.5 give 15.0.
     */
    fun getTotalAmount(): Double {
        return products.fold(0.00) { totalAmount, orderProduct ->
            totalAmount + orderProduct.price.cart.withTax.amount
        }
    }
}
