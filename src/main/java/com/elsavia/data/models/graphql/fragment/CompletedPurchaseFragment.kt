/*
 * Holds one completed purchase parsed from a GraphQL response: its own fields, its products, and
 * the shared purchase fields in genericPurchaseFragment, which is filled from the same JSON
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CompletedPurchaseFragment(
  public val __typename: String,
  public val products: List<Product>,
  public val isMother: Boolean,
  public val nbProductsRemaining: Int?,
  public val totalArticlesLabel: String,
  public val canReportDeliveryIssue: Boolean?,
  public val invoiceUrls: List<String>?,
  public val deliveryAddress: String?,
  public val genericPurchaseFragment: GenericPurchaseFragment,
) : Fragment.Data {
  public data class Product(
    public val __typename: String,
    public val completedPurchaseProductFragment: CompletedPurchaseProductFragment,
  )
}
