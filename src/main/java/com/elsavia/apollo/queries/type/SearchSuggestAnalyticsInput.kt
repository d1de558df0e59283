/*
 * Analytics input whose userToken must always be given, while isUserOptIn is omitted unless set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SearchSuggestAnalyticsInput(
    val userToken: String,
    val isUserOptIn: Optional<Boolean?> = Optional.Absent
)
