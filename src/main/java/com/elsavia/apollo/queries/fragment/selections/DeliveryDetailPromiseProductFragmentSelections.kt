/*
 * Describes the three String fields of a delivery promise selection: promiseLabel is the only
 * non-null one, while focus and subText may be null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object DeliveryDetailPromiseProductFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "focus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "promiseLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subText",
      type = GraphQLString.type
    ).build()
  )
}
