/*
 * Holds an optional title and seven optional url strings from one response, as fragment data that
 * Apollo can carry; any of the eight may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class HorairesAffluenceInfosFragment(
  val titleHoraireAffluence: String?,
  val urlHoraireDaffluenceLundi: String?,
  val urlHoraireDaffluenceMardi: String?,
  val urlHoraireDaffluenceMercredi: String?,
  val urlHoraireDaffluenceJeudi: String?,
  val urlHoraireDaffluenceVendredi: String?,
  val urlHoraireDaffluenceSamedi: String?,
  val urlHoraireDaffluenceDimanche: String?
) : Fragment.Data
