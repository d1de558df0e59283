/*
 * Holds a required category code and a list of entries, each pairing a __typename with an
 * InstallationServiceFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class InstallationServiceCategoryFragment(
  val code: String,
  val values: List<Value>
) : Fragment.Data {
  data class Value(
    val __typename: String,
    val installationServiceFragment: InstallationServiceFragment
  )
}
