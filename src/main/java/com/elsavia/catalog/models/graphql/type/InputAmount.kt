/*
 * Carries an amount as a Double value paired with its currency code.
 */
package com.elsavia.catalog.models.graphql.type

data class InputAmount(
    val value: Double,
    val currencyCode: String
)
