/*
 * Product naming data: brand, refCom and commercialLabel are required, while pseudoCategory may be
 * null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class ProductNameFragment(
  public val pseudoCategory: String?,
  public val brand: String,
  public val refCom: String,
  public val commercialLabel: String,
) : Fragment.Data
