/*
 * Selects a transport entry: an image object and a urlNavigation string, both nullable, with the
 * image resolved through the shared SiteImage fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SiteImage

object SiteTransportFragmentSelections {
  /**
   * __typename is requested next to the spread so the runtime can compare it to possibleTypes;
   * only "SiteImage" qualifies.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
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
      name = "image",
      type = SiteImage.type
    ).selections(imageSelections)
  .build(),
    CompiledField.Builder(
      name = "urlNavigation",
      type = GraphQLString.type
    ).build(),
  )
}
