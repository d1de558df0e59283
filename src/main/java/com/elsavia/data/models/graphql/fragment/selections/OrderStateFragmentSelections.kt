/*
 * Declares the Apollo selection for an order state as two scalar fields, a String event and a
 * Boolean enabled, both wrapped in notNull so the selection records that neither may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString

public object OrderStateFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "event", 
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "enabled", 
            type = GraphQLBoolean.type.notNull()
        ).build()
  )
}
