/*
 * Describes which fields the getSuggests query reads: a non-null list of non-null
 * SuggestionGroups, each holding a non-null list of non-null Suggestion items that carry only a
 * non-null searchTerm. The nesting runs from __root through getSuggestsSelections down to
 * suggestionsSelections, and no fragment or __typename is requested.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.Suggestion
import com.elsavia.data.models.graphql.type.SuggestionGroups

object GetSuggestsQuerySelections {
  private val suggestionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchTerm",
      type = GraphQLString.type.notNull()
    ).build()

  )

  private val getSuggestsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestions",
      type = Suggestion.type.notNull().list().notNull()
    ).selections(
      suggestionsSelections
    ).build()

  )

  /**
   * The keyword argument is filled from the operation variable named keyword, matched by that name
   * through CompiledVariable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSuggests",
      type = SuggestionGroups.type.notNull().list().notNull()
    ).arguments(
      listOf(CompiledArgument.Builder(Query.__getSuggests_keyword).value(CompiledVariable("keyword")).build())
    ).selections(
      getSuggestsSelections
    ).build()

  )
}
