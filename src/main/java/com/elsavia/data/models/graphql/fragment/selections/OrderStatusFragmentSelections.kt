/*
 * Declares the Apollo selection for an order status: an Int code paired with a String label, both
 * wrapped in notNull. Because it has no nested fragment, it carries no __typename entry.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

public object OrderStatusFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code", 
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "label", 
            type = GraphQLString.type.notNull()
        ).build()
  )
}
