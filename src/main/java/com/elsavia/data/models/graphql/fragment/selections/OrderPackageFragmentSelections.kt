/*
 * Declares the flat Apollo selection for an order package: four scalar fields with no nested
 * selections and no notNull wrapper, so any of them may be null in a response, including the
 * LocalDate deliveryDate and the Int quantity.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate

public object OrderPackageFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "trackingUrl", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "quantity", 
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "deliveryDate", 
            type = LocalDate.type
        ).build()
  )
}
