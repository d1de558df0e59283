/*
 * Selects the fields of a site team member: an optional image resolved through the shared
 * SiteImage fragment, a required name, and optional position and bio text.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SiteImage

public object SiteEquipeFragmentSelections {
  /**
   * Declared above __root because object properties initialize in order, and __root reads this
   * list while it is being built.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf(
        "SiteImage"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.SiteImageFragmentSelections.__root
    ).build()
  )

  /**
   * name is the only non-null field, while image, position and bio may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = SiteImage.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "bio",
      type = GraphQLString.type
    ).build()
  )
}
