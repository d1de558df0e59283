/*
 * Pairs an offer id with its program, which may be null.
 */
package com.elsavia.catalog.models.user

data class SuggestedSubscription(
        val offerId: String,
        val program: Program?)
