/*
 * Describes the fields of a site offer. A photo object is checked by __typename and filled from
 * SiteImageFragmentSelections. Alongside it come legende, details and url strings, plus a start
 * date and an end date of LocalDate type. photoSelections is declared first because __root reads
 * it during initialization.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.SiteImage

object SiteOffreV2FragmentSelections {
  /**
   * The SiteImage spread applies only when the photo's __typename matches the one entry in
   * possibleTypes.
   */
  private val photoSelections: List<CompiledSelection> = listOf(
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

  /**
   * Neither date is marked notNull, so an offer may lack a start date, an end date or both; the
   * same holds for every other field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "photo",
      type = SiteImage.type
    ).selections(photoSelections)
  .build(),
    CompiledField.Builder(
      name = "legende",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "details",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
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
  )
}
