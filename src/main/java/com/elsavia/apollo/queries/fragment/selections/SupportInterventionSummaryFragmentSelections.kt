/*
 * Selects an intervention summary, which is one of two concrete types distinguished by __typename:
 * a home intervention or a store intervention. The root requests __typename and one inline
 * fragment per type. The home branch reads address, appointment and price objects, and the store
 * branch reads store identity and an optional store address. Each object field gets a helper list
 * that requests __typename and splices in that object's shared selection. This keeps the address
 * and price shapes the same as in the contact and option selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.StoreAddress
import com.elsavia.apollo.queries.type.SupportHomeInterventionAppointment
import com.elsavia.apollo.queries.type.SupportInterventionContactAddress
import com.elsavia.apollo.queries.type.SupportInterventionPrice

public object SupportInterventionSummaryFragmentSelections {
  /**
   * Same address shape as the contact selection's address, reused from the address selection's
   * __root.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionContactAddress",
      possibleTypes = listOf(
        "SupportInterventionContactAddress"
      )
    ).selections(
      selections = SupportInterventionContactAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Expands the appointment through SupportHomeInterventionAppointmentFragmentSelections.__root
   * and is read only inside the home branch.
   */
  private val __appointment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportHomeInterventionAppointment",
      possibleTypes = listOf(
        "SupportHomeInterventionAppointment"
      )
    ).selections(
      selections = SupportHomeInterventionAppointmentFragmentSelections.__root
    ).build()
  )

  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionPrice",
      possibleTypes = listOf(
        "SupportInterventionPrice"
      )
    ).selections(
      selections = SupportInterventionPriceFragmentSelections.__root
    ).build()
  )

  /**
   * Home branch: all three objects are declared non-null, unlike the contact selection, where
   * address is nullable.
   */
  private val __onSupportHomeInterventionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = SupportInterventionContactAddress.type.notNull()
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "appointment",
      type = SupportHomeInterventionAppointment.type.notNull()
    ).selections(__appointment).build(),
    CompiledField.Builder(
      name = "price",
      type = SupportInterventionPrice.type.notNull()
    ).selections(__price).build()
  )

  private val __storeAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreAddress",
      possibleTypes = listOf(
        "StoreAddress"
      )
    ).selections(
      selections = StoreAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Store branch: storeId and storeName are required and storeAddress may be null. For example, a
   * summary whose __typename is SupportStoreInterventionSummary yields these three fields and none
   * of the home ones.
   */
  private val __onSupportStoreInterventionSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "storeAddress",
      type = StoreAddress.type
    ).selections(__storeAddress).build(),
    CompiledField.Builder(
      name = "storeId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "storeName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every private list above must stay declared before this one, because the object builds its
   * properties in textual order and a later one would still be null here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportHomeInterventionSummary",
      possibleTypes = listOf(
        "SupportHomeInterventionSummary"
      )
    ).selections(
      selections = __onSupportHomeInterventionSummary
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportStoreInterventionSummary",
      possibleTypes = listOf(
        "SupportStoreInterventionSummary"
      )
    ).selections(
      selections = __onSupportStoreInterventionSummary
    ).build()
  )
}
