/*
 * Describes store availability: an optional pickup promise and required store information. Each is
 * selected through __typename and a fragment that reuses the matching object's __root. This tree
 * therefore nests the pickup-option and store-info selections, and the latter brings in address,
 * coordinates and opening schedule. Both private lists precede __root, which reads them during
 * initialisation.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PromiseStoreInfo
import com.elsavia.apollo.queries.type.PromiseStorePickupOption

object PromiseStoreAvailabilityFragmentSelections {
  /**
   * The pickup option body is PromiseStorePickupOptionFragmentSelections.__root and applies only
   * when __typename is PromiseStorePickupOption.
   */
  private val __promise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromiseStorePickupOption",
      possibleTypes = listOf("PromiseStorePickupOption")
    ).selections(PromiseStorePickupOptionFragmentSelections.__root).build()
  )

  private val __storeInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromiseStoreInfo",
      possibleTypes = listOf("PromiseStoreInfo")
    ).selections(PromiseStoreInfoFragmentSelections.__root).build()
  )

  /**
   * promise has no notNull, so a store with no pickup option can be returned with promise as null,
   * while storeInfo is still required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promise",
      type = PromiseStorePickupOption.type
    ).selections(__promise).build(),
    CompiledField.Builder(
      name = "storeInfo",
      type = PromiseStoreInfo.type.notNull()
    ).selections(__storeInfo).build()
  )
}
