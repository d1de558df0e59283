/*
 * Product data where reference and commercialLabel are required and the other three fields are
 * nullable.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LightPurchaseProductFragment(
  val typology: String?,
  val reference: String,
  val commercialLabel: String,
  val image: String?,
  val conditionLabel: String?
) : Fragment.Data
