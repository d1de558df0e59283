/*
 * Models a pick-up point with a required id, network and label, plus an optional address, opening
 * hours and retention duration, each nested object carrying its type name and fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class PickUpPointFragment(
  public val id: String,
  public val network: String,
  public val label: String,
  public val address: Address?,
  public val openingHours: OpeningHours?,
  public val parcelRetentionDuration: Int?,
) : Fragment.Data {
  public data class Address(
    public val __typename: String,
    public val pickUpPointAddressFragment: PickUpPointAddressFragment,
  )

  public data class OpeningHours(
    public val __typename: String,
    public val openingHoursFragment: OpeningHoursFragment,
  )
}
