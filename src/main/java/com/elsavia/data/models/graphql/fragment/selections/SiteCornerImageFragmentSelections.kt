/*
 * Describes a corner image: an optional image object read through SiteImageFragmentSelections and
 * an optional description string. The image list is declared before rootSelections because the
 * root embeds it and Kotlin initializes object properties in order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SiteImage

object SiteCornerImageFragmentSelections {
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf("SiteImage")
    ).selections(SiteImageFragmentSelections.__root).build()
  )

  /**
   * Unlike imagesMagasin in SiteAdditionalInfosFragmentSelections, image here is a single nullable
   * object rather than a list, and it is paired with __typename to check the SiteImage type.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = SiteImage.type
    ).selections(image).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootSelections
}
