/*
 * Models a labelled, coded group of characteristics; each detail pairs its __typename with the
 * full characteristic details fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CharacteristicsGroupFragment(
  val label: String,
  val code: String,
  val details: List<Detail>,
) : Fragment.Data {
  data class Detail(
    public val __typename: String,
    public val characteristicDetailsFragment: CharacteristicDetailsFragment,
  )
}
