/*
 * Holds three optional tax entries for one GraphQL fragment; each entry pairs its __typename with
 * an AmountFragment taken from the same JSON object, and any entry may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class TaxFragment(
    val privateCopy: PrivateCopy?,
    val ecoPartMobilier: EcoPartMobilier?,
    val ecoPartDEEE: EcoPartDEEE?
) : Fragment.Data {
    data class PrivateCopy(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class EcoPartMobilier(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class EcoPartDEEE(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
