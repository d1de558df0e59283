/*
 * Compiled selections for a query that looks up cities by zip code, reading three plain string
 * fields for each city with no fragment involved.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.City
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object FindCitiesQuerySelections {
  /**
   * All three fields are declared as non-null strings and carry no nested selections.
   */
  private val getCities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cityName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inseeCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "zipCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  /**
   * zipCode appears twice: as the argument bound to the operation variable, and as a field
   * selected on each returned city.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCities", 
      type = City.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "zipCode",
          value = CompiledVariable("zipCode")
        )
      )
    ).selections(getCities).build()
  )
}
