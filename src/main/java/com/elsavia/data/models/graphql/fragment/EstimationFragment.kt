/*
 * Holds an estimation from a GraphQL response, where amount and id are non-null and state and
 * product may be null; Amount pairs a type name with AmountFragment fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.EstimationState

data class EstimationFragment(
    val amount: Amount,
    val id: String,
    val state: EstimationState?,
    val product: Product?,
) : Fragment.Data {

    data class Amount(
        val __typename: String,
        val amountFragment: AmountFragment,
    )

    data class Product(
        val brand: String?,
        val label: String?,
    )
}
