/*
 * Selects a purchased item's status: a non-null integer code, a non-null string label, and two
 * boolean flags, display and onError, either of which can come back null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object PurchaseItemStatusFragmentSelections {
  /**
   * code is non-null here, whereas PurchaseProductStatusFragmentSelections declares its code as
   * nullable.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "display",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "onError",
        type = GraphQLBoolean.type
      ).build()
    )
}
