/*
 * Selects a delivery-info value that can be one of three concrete types: HomeDeliveryDetail,
 * PickupDeliveryDetail or SiteDeliveryInfo. It reads the fields of whichever type the response
 * names in __typename. __root holds one inline fragment per type. Each fragment points at a
 * private list that selects __typename again and spreads the matching object's __root under the
 * same condition. Only the fragment whose condition matches the returned type contributes fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object DeliveryInfoProviderFragmentSelections {
  /**
   * Nested under the HomeDeliveryDetail condition in __root, so that same condition is matched a
   * second time before HomeDeliveryDetailFragmentSelections.__root is applied.
   */
  private val __onHomeDeliveryDetail: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "HomeDeliveryDetail",
        possibleTypes = listOf("HomeDeliveryDetail")
      ).selections(
        selections = HomeDeliveryDetailFragmentSelections.__root
      ).build()
  )

  /**
   * Pickup branch. It repeats the PickupDeliveryDetail condition and applies
   * PickupDeliveryDetailFragmentSelections.__root.
   */
  private val __onPickupDeliveryDetail: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PickupDeliveryDetail",
        possibleTypes = listOf("PickupDeliveryDetail")
      ).selections(
        selections = PickupDeliveryDetailFragmentSelections.__root
      ).build()
  )

  /**
   * Site branch. It repeats the SiteDeliveryInfo condition and applies
   * SiteDeliveryInfoFragmentSelections.__root.
   */
  private val __onSiteDeliveryInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "SiteDeliveryInfo",
        possibleTypes = listOf("SiteDeliveryInfo")
      ).selections(
        selections = SiteDeliveryInfoFragmentSelections.__root
      ).build()
  )

 /**
  * __typename is the only field read whatever the type. For example, a response typed
  * SiteDeliveryInfo skips the home and pickup fragments and takes only the site branch. A type
  * outside the three yields only __typename.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "HomeDeliveryDetail",
        possibleTypes = listOf("HomeDeliveryDetail")
      ).selections(
        selections = __onHomeDeliveryDetail
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PickupDeliveryDetail",
        possibleTypes = listOf("PickupDeliveryDetail")
      ).selections(
        selections = __onPickupDeliveryDetail
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "SiteDeliveryInfo",
        possibleTypes = listOf("SiteDeliveryInfo")
      ).selections(
        selections = __onSiteDeliveryInfo
      ).build()
  )
}
