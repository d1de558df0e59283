/*
 * Holds one collection value's parsed fields; state is the only non-null field, and every other
 * field may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.CollectionValueState

data class CollectionValueFragment(
  val pimId: String?,
  val skuId: String?,
  val value: String?,
  val price: Double?,
  val displayPrice: Boolean?,
  val image: String?,
  val state: CollectionValueState,
  val buyable: Boolean?
) : Fragment.Data
