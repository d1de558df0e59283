/*
 * Holds a completed purchase product's optional label alongside its shared generic product fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CompletedPurchaseProductFragment(
  public val __typename: String,
  public val label: String?,
  public val genericPurchaseProductFragment: GenericPurchaseProductFragment,
) : Fragment.Data
