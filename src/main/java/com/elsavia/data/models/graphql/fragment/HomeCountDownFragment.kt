/*
 * Holds the decoded countdown fragment: a required end date and time-unit color, plus an optional
 * background, logo, redirect URL and title. Background also requires a color, while every Logo
 * field may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.ZonedDateTime

public data class HomeCountDownFragment(
  public val background: Background?,
  public val endDate: ZonedDateTime,
  public val logo: Logo?,
  public val redirectUrl: String?,
  public val timeUnitColor: String,
  public val title: String?,
) : Fragment.Data {
  public data class Background(
    public val accessibilityLabel: String?,
    public val color: String,
    public val imgUrl: String?,
  )

  public data class Logo(
    public val accessibilityLabel: String?,
    public val imgUrl: String?,
  )
}
