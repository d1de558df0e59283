/*
 * Lists the five scalar fields read for a light device object, all strings; only imgUrl lacks
 * notNull, so it is the one field the server may return as null.
 * DurabLifeSupportCaseFragmentSelections nests this list under its device field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object DurabLifeDeviceLightFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reference", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "saleId", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imgUrl", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "brand", type = GraphQLString.type.notNull()
    ).build()
  )
}
