/*
 * Event payload holding the updated CartItemsCount; equality compares that value.
 */
package com.elsavia.data.repo.cart

import com.elsavia.data.models.cart.CartItemsCount

data class CartUpdatedEvent(val cart: CartItemsCount)
