/*
 * Model for a comparator fragment: a label plus an optional list of properties, any of which may
 * be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ComparatorFragment(
	val label: String,
	val properties: List<Property?>?,
) : Fragment.Data {
	data class Property(
		val __typename: String,
		val propertyComparisonFragment: PropertyComparisonFragment,
	)
}
