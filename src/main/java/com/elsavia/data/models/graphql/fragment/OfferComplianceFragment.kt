/*
 * Holds three required string fields of a GraphQL fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class OfferComplianceFragment(
  val subtitle: String,
  val title: String,
  val value: String
) : Fragment.Data
