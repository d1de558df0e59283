/*
 * Input pairing an offer identifier with its price as an amount.
 */
package com.elsavia.data.models.graphql.type

data class InputOffer(
        val offerId: String,
        val price: InputAmount
)
