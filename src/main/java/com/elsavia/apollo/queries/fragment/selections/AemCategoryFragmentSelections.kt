/*
 * Builds the selection set for a category entry: title, accessibility description, image and url.
 * The image object is selected through __image, which spreads AemImageFragmentSelections on type
 * Image.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Image

object AemCategoryFragmentSelections {
  /**
   * Pairs __typename with the Image spread, so the returned object's type can be matched to the
   * condition.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf(
        "Image"
      )
    ).selections(
      selections = AemImageFragmentSelections.__root
    ).build()
  )

  /**
   * All four fields are typed as nullable, and only image has subfields.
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
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )
}
