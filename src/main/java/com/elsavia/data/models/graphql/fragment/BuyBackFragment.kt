/*
 * Holds optional amount, category, brand, model and grade values as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class BuyBackFragment(
  public val amount: Double?,
  public val category: String?,
  public val brand: String?,
  public val model: String?,
  public val grade: String?,
) : Fragment.Data
