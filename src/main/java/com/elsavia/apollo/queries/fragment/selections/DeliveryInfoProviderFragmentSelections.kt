/*
 * Describes the provider selection as a dispatch on the returned object's concrete type, with
 * __typename as the only field requested for every provider.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object DeliveryInfoProviderFragmentSelections {
  /**
   * Each fragment's possibleTypes holds a single name, so at most one of the three applies. For
   * example, with __typename PickupDeliveryDetail only the PickupDeliveryDetailFragmentSelections
   * fields are read, and the Home and Site fragments are skipped.
   */
  val __root: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "HomeDeliveryDetail",
        possibleTypes = listOf("HomeDeliveryDetail")
      ).selections(HomeDeliveryDetailFragmentSelections.__root).build(),
      CompiledFragment.Builder(
        typeCondition = "PickupDeliveryDetail",
        possibleTypes = listOf("PickupDeliveryDetail")
      ).selections(PickupDeliveryDetailFragmentSelections.__root).build(),
      CompiledFragment.Builder(
        typeCondition = "SiteDeliveryInfo",
        possibleTypes = listOf("SiteDeliveryInfo")
      ).selections(SiteDeliveryInfoFragmentSelections.__root).build()
      )
}
