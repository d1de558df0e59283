/*
 * Selects four flat address fields of a store: department name, place name, postal code and
 * street.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

object StoreAddressFragmentSelections {
  /**
   * All four use the nullable String type, so any of them may be missing from a response and
   * readers must handle null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "departmentName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "placeName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build()
  )
}
