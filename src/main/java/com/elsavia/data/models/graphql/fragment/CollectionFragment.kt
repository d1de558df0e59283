/*
 * Holds an optional code and a list of values, each with its __typename and
 * CollectionValueFragment fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CollectionFragment(
  val code: String?,
  val values: List<Value>
) : Fragment.Data {
  data class Value(
    val __typename: String,
    val collectionValueFragment: CollectionValueFragment
  )
}
