/*
 * Holds the typed result of a GraphQL price fragment, each nested price wrapping its __typename
 * with a reused amount or discount fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PriceType

/**
 * Only current is required; the other four fields may be null.
 */
data class PriceFragment(
	val current: Current,
	val currentTaxFree: CurrentTaxFree?,
	val discount: Discount?,
	val priceType: PriceType?,
	val newPrice: NewPrice?
) : Fragment.Data {
	data class Current(
		val __typename: String,
		val amountFragment: AmountFragment
	)
	
	data class CurrentTaxFree(
		val __typename: String,
		val amountFragment: AmountFragment
	)
	
	data class Discount(
		val __typename: String,
		val discountFragment: DiscountFragment
	)
	
	data class NewPrice(
		val __typename: String,
		val amountFragment: AmountFragment
	)
}
