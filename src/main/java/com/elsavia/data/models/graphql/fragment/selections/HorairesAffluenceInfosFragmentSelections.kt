/*
 * Declares a flat Apollo selection made of one title field and seven URL fields whose names differ
 * only by a day suffix. All of them are nullable strings and none nests further selections, so the
 * fragment depends on no other selection object.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

object HorairesAffluenceInfosFragmentSelections {
  /**
   * None of the eight fields carries notNull, so any of them may be null independently of the
   * others.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "titleHoraireAffluence",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceLundi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceMardi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceMercredi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceJeudi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceVendredi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceSamedi",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlHoraireDaffluenceDimanche",
      type = GraphQLString.type
    ).build()
  )
}
