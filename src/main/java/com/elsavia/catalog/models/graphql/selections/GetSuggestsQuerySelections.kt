/*
 * Describes, for Apollo, the getSuggests query as three nested levels. The keyword variable
 * selects a list of suggestion groups, each holding a list of suggestions, and each suggestion
 * carries only a searchTerm. No fragment or __typename is requested.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Suggestion
import com.elsavia.catalog.models.graphql.type.SuggestionGroups

object GetSuggestsQuerySelections {
  /**
   * Innermost level, declared first so that getSuggests below can embed it during object
   * initialization.
   */
  private val suggestions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "searchTerm",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each group exposes its suggestions as [Suggestion!]!.
   */
  private val getSuggests: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "suggestions",
          type = Suggestion.type.notNull().list().notNull()
      ).selections(suggestions).build()
  )

  /**
   * Returns [SuggestionGroups!]!, and its keyword argument is bound to the operation variable
   * keyword.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getSuggests",
          type = SuggestionGroups.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument(
              name = "keyword",
          value = CompiledVariable("keyword")
          )
      )).selections(getSuggests).build()
  )
}
