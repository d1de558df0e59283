/*
 * Holds a card's optional expiry flag and expiration date, both of which may be absent.
 */
package com.elsavia.data.models.bff

data class CardExpirationInformation(
    val isExpired: Boolean?,
    val expirationDate: String?
)
