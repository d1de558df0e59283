/*
 * Holds one local event as a GraphQL fragment result. Every field except descriptionActualites may
 * be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

public data class SiteLocalEventFragment(
  public val details: String?,
  public val siteName: String?,
  public val image: Image?,
  public val date: LocalDate?,
  public val dateFin: LocalDate?,
  public val heure: String?,
  public val description: String?,
  public val descriptionActualites: List<String>,
  public val cta: Cta?,
  public val active: Boolean?,
) : Fragment.Data {
  /**
   * Pairs the nested object's __typename with the image fields read from that same object.
   */
  public data class Image(
    public val __typename: String,
    public val siteImageFragment: SiteImageFragment,
  )

  /**
   * Has the same shape for the call-to-action, backed by SiteCommonFragment.
   */
  public data class Cta(
    public val __typename: String,
    public val siteCommonFragment: SiteCommonFragment,
  )
}
