/*
 * Describes store information: required address, coordinates and opening schedule objects, an
 * optional distance, and a required id and name. Each of the three object fields has a private
 * list that selects __typename and a fragment reusing the address, coordinates or schedule
 * object's __root. Those shapes are thus defined in their own selection objects. __root reads
 * these lists while the object initialises, so they must stay declared above it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.StoreAddress
import com.elsavia.apollo.queries.type.StoreCoordinates
import com.elsavia.apollo.queries.type.StoreOpeningSchedule

object PromiseStoreInfoFragmentSelections {
  /**
   * __typename sits beside the fragment so each address in the response names its type, which is
   * matched against the fragment's condition StoreAddress.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreAddress",
      possibleTypes = listOf("StoreAddress")
    ).selections(StoreAddressFragmentSelections.__root).build()
  )

  private val __coordinates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreCoordinates",
      possibleTypes = listOf("StoreCoordinates")
    ).selections(StoreCoordinatesFragmentSelections.__root).build()
  )

  private val __openingSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreOpeningSchedule",
      possibleTypes = listOf("StoreOpeningSchedule")
    ).selections(StoreOpeningScheduleFragmentSelections.__root).build()
  )

  /**
   * distanceKm is the only field here without notNull, so it alone may be null; every other field,
   * nested objects included, must be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = StoreAddress.type.notNull()
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "coordinates",
      type = StoreCoordinates.type.notNull()
    ).selections(__coordinates).build(),
    CompiledField.Builder(
      name = "distanceKm",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openingSchedule",
      type = StoreOpeningSchedule.type.notNull()
    ).selections(__openingSchedule).build()
  )
}
