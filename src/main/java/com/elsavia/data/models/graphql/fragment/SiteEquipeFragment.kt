/*
 * Holds one team member: name is the only required field, and Image pairs __typename with the
 * image fields from that object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteEquipeFragment(
  val image: Image?,
  val name: String,
  /**
   * Fonction dans l'entreprise
   */
  val position: String?,
  /**
   * Biographie de l'employé
   */
  val bio: String?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val siteImageFragment: SiteImageFragment,
  )
}
