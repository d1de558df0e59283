/*
 * Lists the fields read for a site's destocking offer: an optional image, text and price strings,
 * start and end dates typed as LocalDate, and a product URL. Only the image is an object, so it
 * alone gets a sub-selection, and every other field is a leaf.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.SiteImage

public object SiteDestockFragmentSelections {
  /**
   * Asks for __typename and then the SiteImage fragment, which supplies url and alternateText from
   * SiteImageFragmentSelections when the typename is SiteImage.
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
   * None of these fields is wrapped in CompiledNotNullType, so any of them, the dates and the
   * image included, may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = SiteImage.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previousPriceString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previousPercentageString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "currentPriceString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dateDeDemarrage",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "dateDeFin",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "productUrl",
      type = GraphQLString.type
    ).build()
  )
}
