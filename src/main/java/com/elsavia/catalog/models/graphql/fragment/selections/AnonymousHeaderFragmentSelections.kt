/*
 * Selects an optional site for the anonymous header and resolves its fields through the Site
 * fragment in SiteFragmentSelections, using __typename to check the concrete type.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Site

object AnonymousHeaderFragmentSelections {
  /**
   * Must be declared before root, because root reads this list during object initialization and
   * would otherwise get an uninitialized value.
   */
  private val __site: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Site",
      possibleTypes = listOf("Site")
    ).selections(SiteFragmentSelections.root).build()
  )

  /**
   * site carries no notNull(), so a header response may have a null site, and then no nested
   * fields are read.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type
    ).selections(__site).build()
  )
}
