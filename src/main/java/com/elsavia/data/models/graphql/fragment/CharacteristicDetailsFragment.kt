/*
 * Holds one characteristic's four required strings, decoded from a GraphQL fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CharacteristicDetailsFragment(
  val label: String,
  val code: String,
  val value: String,
  val displayValue: String,
) : Fragment.Data
