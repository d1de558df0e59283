/*
 * Holds one compared property: a required label and an optional display value.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class PropertyComparisonFragment(
    val displayValue: String?,
    val label: String,
) : Fragment.Data
