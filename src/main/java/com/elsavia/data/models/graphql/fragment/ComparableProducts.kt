/*
 * Model for a fragment holding comparable and non-comparable string lists.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ComparableProducts(
	val comparable: List<String>,
	val noComparable: List<String>,
) : Fragment.Data
