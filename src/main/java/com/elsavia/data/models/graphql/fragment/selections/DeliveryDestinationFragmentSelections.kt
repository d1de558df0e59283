/*
 * Describes where a delivery goes: an optional address, an optional purchase site and an optional
 * pickup point, each read through its own private sub-selection. Each sub-selection selects
 * __typename and then spreads another object's __root behind a single-type condition. The targets
 * are DeliveryAddressFragmentSelections, PurchaseSiteFragmentSelections and
 * PickUpPointFragmentSelections. The three fields are independent of one another, so a response
 * may fill any combination of them, including none.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.DeliveryAddress
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PickupPoint
import com.elsavia.data.models.graphql.type.PurchaseSite

public object DeliveryDestinationFragmentSelections {
  /**
   * Sub-selection for address. The condition lists only DeliveryAddress, so the address fields are
   * spread when __typename is DeliveryAddress.
   */
  private val __address: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryAddress",
        possibleTypes = listOf("DeliveryAddress")
      ).selections(
        selections = DeliveryAddressFragmentSelections.__root
      ).build()
  )

  /**
   * Sub-selection for site, spreading PurchaseSiteFragmentSelections.__root for the PurchaseSite
   * type.
   */
  private val __site: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PurchaseSite",
        possibleTypes = listOf("PurchaseSite")
      ).selections(
        selections = PurchaseSiteFragmentSelections.__root
      ).build()
  )

  /**
   * Sub-selection for pickupPoint, spreading PickUpPointFragmentSelections.__root for the
   * PickupPoint type.
   */
  private val __pickupPoint: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PickupPoint",
        possibleTypes = listOf("PickupPoint")
      ).selections(
        selections = PickUpPointFragmentSelections.__root
      ).build()
  )

 /**
  * No __typename is selected at this level. The three object fields are all nullable, and the type
  * matching for each one happens inside its own sub-selection.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "address",
        type = DeliveryAddress.type
      ).selections(
        selections = __address
      ).build(),
      CompiledField.Builder(
        name = "site",
        type = PurchaseSite.type
      ).selections(
        selections = __site
      ).build(),
      CompiledField.Builder(
        name = "pickupPoint",
        type = PickupPoint.type
      ).selections(
        selections = __pickupPoint
      ).build()
  )
}
