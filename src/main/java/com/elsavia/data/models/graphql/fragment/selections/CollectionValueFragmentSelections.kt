/*
 * Lists the scalar fields of a collection value: pimId, skuId, value, price, displayPrice, image,
 * state and buyable. Only state is non-null, typed by the CollectionValueState enum. Every other
 * field is nullable, so any of them can be absent in the response.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CollectionValueState
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString

public object CollectionValueFragmentSelections {
  /**
   * No entry calls selections(), since each is a scalar or enum leaf; CollectionFragmentSelections
   * embeds this list for the items of its values field.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "pimId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "skuId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "displayPrice",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = CollectionValueState.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "buyable",
        type = GraphQLBoolean.type
      ).build()
  )
}
