/*
 * Describes the AEM category fragment's selections: three nullable strings, plus an optional image
 * whose fields come from AemImageFragmentSelections behind an Image type condition.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Image

object AemCategoryFragmentSelections {
  /**
   * __typename sits beside the fragment so the returned type can be checked against possibleTypes,
   * which lists only Image; the fragment itself adds just the image url.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    )
    .selections(AemImageFragmentSelections.__root)
    .build()
  )

  /**
   * None of the four root fields, image included, uses notNull, so any of them may be null; when
   * image is null, none of its sub-selections appear.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "descriptifAccessibility",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type
    )
    .selections(__image)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )
}
