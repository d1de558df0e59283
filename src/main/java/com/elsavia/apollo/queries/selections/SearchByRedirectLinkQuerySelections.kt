/*
 * Describes the searchByRedirectLink query. It sends five variables and reads a required
 * SearchResult through the shared SearchResultFragment. __typename is selected next to the
 * fragment so the parser can match the concrete type, SearchResult, before it reads the fragment's
 * fields. The private list comes first because __root refers to it during object initialization.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SearchResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SearchResult

public object SearchByRedirectLinkQuerySelections {
  /**
   * The fragment lists SearchResult as its only possible type, which matches the field's declared
   * type.
   */
  private val __searchByRedirectLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResult",
      possibleTypes = listOf("SearchResult")
    ).selections(
      selections = SearchResultFragmentSelections.__root
    ).build()
  )

  /**
   * Five arguments are bound by name: adsTarget, analytics, pagination, redirectLink and
   * sortPreset each read the variable with the same name. A variable missing from the operation
   * leaves its argument without a value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchByRedirectLink",
      type = SearchResult.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.__searchByRedirectLink_adsTarget
        ).value(CompiledVariable("adsTarget")).build(),
        CompiledArgument.Builder(
          Query.__searchByRedirectLink_analytics
        ).value(CompiledVariable("analytics")).build(),
        CompiledArgument.Builder(
          Query.__searchByRedirectLink_pagination
        ).value(CompiledVariable("pagination")).build(),
        CompiledArgument.Builder(
          Query.__searchByRedirectLink_redirectLink
        ).value(CompiledVariable("redirectLink")).build(),
        CompiledArgument.Builder(
          Query.__searchByRedirectLink_sortPreset
        ).value(CompiledVariable("sortPreset")).build()
      )
    ).selections(
      selections = __searchByRedirectLink
    ).build()
  )
}
