/*
 * Picks a service entry's description, button URL and icon. The icon is a SiteImage whose fields
 * come from SiteImageFragmentSelections once its __typename is checked.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SiteImage

object SiteServiceFragmentSelections {
  /**
   * Built before __root so the icon field can take this list while the object initializes. The
   * non-null __typename decides whether the SiteImage spread applies.
   */
  private val iconSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage",
      )
    ).selections(SiteImageFragmentSelections.__root)
  .build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "btnUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = SiteImage.type
    ).selections(iconSelections)
  .build(),
  )
}
