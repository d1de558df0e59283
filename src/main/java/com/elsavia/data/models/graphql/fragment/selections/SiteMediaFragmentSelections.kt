/*
 * Selects a site's media links: three nullable URL strings and two lists of MediaData, mediaMains
 * and mediaSites, each read only for its url.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MediaData

object SiteMediaFragmentSelections {
  /**
   * MediaData.type.list() has no notNull() at either level, so the list and each of its items may
   * be null. No __typename is selected because no fragment spread here needs a type check.
   */
  private val mediaMainsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * The same single url field, kept as a separate list for mediaSites.
   */
  private val mediaSitesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "instagram",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "facebookUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mediaMains",
      type = MediaData.type.list()
    ).selections(mediaMainsSelections)
  .build(),
    CompiledField.Builder(
      name = "mediaSites",
      type = MediaData.type.list()
    ).selections(mediaSitesSelections)
  .build(),
  )
}
