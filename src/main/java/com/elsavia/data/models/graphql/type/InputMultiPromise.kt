/*
 * Input listing offers plus optional site, postal code, location and user context hints, all
 * defaulting to Absent so callers set only what they know.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputMultiPromise(
        val offers: List<InputOffer>,
        val favoriteSiteId: Optional<String?> = Optional.Absent,
        val lastEnteredPostalCode: Optional<String?> = Optional.Absent,
        val favoriteAddressPostalCode: Optional<String?> = Optional.Absent,
        val promiseLocation: Optional<PromiseLocation?> = Optional.Absent,
        val countryCode: Optional<String?> = Optional.Absent,
        val selectedSiteId: Optional<String?> = Optional.Absent,
        val userContext: Optional<PromiseUserContextInput?> = Optional.Absent
)
