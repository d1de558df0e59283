/*
 * Models a recommended product's GraphQL fragment data as nested immutable values: a summary
 * fragment plus a price tree whose current, strikeout and per-unit amounts each reuse
 * AmountFragment, with discount and per-unit parts optional.
 */
package com.elsavia.catalog.models.graphql.fragment

data class ProductRecommendationsFragment(
    val __typename: kotlin.String,
    val price: Price,
    val productSummaryFragment: ProductSummaryFragment
) : com.apollographql.apollo3.api.Fragment.Data {
  data class Price(
    val current: Current,
    val discount: Discount?,
    val pricePerUnitOfMeasure: PricePerUnitOfMeasure?
  )

  data class Current(
    val __typename: kotlin.String,
    val amountFragment: AmountFragment
  )

  data class Discount(
    val rate: kotlin.Double,
    val strikeout: Strikeout
  )

  data class Strikeout(
    val __typename: kotlin.String,
    val amountFragment: AmountFragment
  )

  data class PricePerUnitOfMeasure(
    val price: Price1,
    val unit: kotlin.String
  )

  /**
   * Distinct from the outer Price: it carries only a type name and an amount.
   */
  data class Price1(
    val __typename: kotlin.String,
    val amountFragment: AmountFragment
  )
}
