/*
 * Selects a vendor's id as a nullable integer and its name as a non-null string, so the id may be
 * missing while the name is required.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString

object ProductVendorFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "vendorId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "vendorName",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
