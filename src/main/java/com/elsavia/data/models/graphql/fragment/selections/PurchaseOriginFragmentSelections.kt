/*
 * Selects where a purchase came from: a nullable origin string and a non-null purchaseType of type
 * PurchaseOriginType. Only purchaseType is therefore guaranteed in every response.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PurchaseOriginType

object PurchaseOriginFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "origin",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "purchaseType",
        type = PurchaseOriginType.type.notNull()
      ).build()
    )
}
