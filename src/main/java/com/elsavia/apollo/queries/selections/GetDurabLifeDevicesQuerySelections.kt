/*
 * Describes the getDurabLifeDevices query: one filter variable in, and out a non-null dashboard
 * with two counts, a more-items flag and a non-null list of devices whose fields come from
 * DurabLifeDeviceFragmentSelections. Selections nest from __items up through __getDurabLifeDevices
 * to __root, each level handed to its parent's selections().
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.DurabLifeDeviceFragmentSelections
import com.elsavia.apollo.queries.type.DurabLifeDashboard
import com.elsavia.apollo.queries.type.DurabLifeDevice
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetDurabLifeDevicesQuerySelections {
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "DurabLifeDevice",
        possibleTypes = listOf("DurabLifeDevice")
    ).selections(DurabLifeDeviceFragmentSelections.__root)
        .build()
  )

  /**
   * All four fields are typed non-null; items is a required list of non-null devices, which may
   * still be empty while nbItems and nbPurchases carry their counts.
   */
  private val __getDurabLifeDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nbItems",
        type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "nbPurchases",
        type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "mayHasMoreItems",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "items",
        type = DurabLifeDevice.type.notNull().list().notNull()
    ).selections(__items)
        .build()
  )

  /**
   * The filter argument takes its value from the operation variable named filter, so renaming that
   * variable means changing this string too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getDurabLifeDevices",
        type = DurabLifeDashboard.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getDurabLifeDevices_filter).value(CompiledVariable("filter")).build(),
    ))
        .selections(__getDurabLifeDevices)
        .build()
  )
}
