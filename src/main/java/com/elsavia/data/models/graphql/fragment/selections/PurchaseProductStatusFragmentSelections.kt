/*
 * Selects a product status as a nullable integer code, a non-null label and a non-null statusType,
 * with no nested objects. A status can therefore arrive with a label and statusType but no code.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.StatusType

object PurchaseProductStatusFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statusType",
        type = StatusType.type.notNull()
      ).build()
    )
}
