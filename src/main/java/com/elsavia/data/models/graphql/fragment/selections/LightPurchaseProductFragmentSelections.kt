/*
 * Lists the product fields read for a light purchase item. reference and commercialLabel are
 * non-null strings, while typology, image and conditionLabel may be null. Only scalar fields are
 * selected, so no nested selections or __typename are requested here.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object LightPurchaseProductFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "typology",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "reference",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commercialLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "conditionLabel",
      type = GraphQLString.type
    ).build()
  )
}
