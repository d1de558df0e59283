/*
 * Holds one parsed pending purchase: its typename, product entries, total articles label and the
 * spread GenericPurchaseFragment data read from the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LightPendingPurchaseFragment(
    val __typename: String,
    val products: List<Product>,
    val totalArticlesLabel: String,
    val genericPurchaseFragment: GenericPurchaseFragment,
) : Fragment.Data {
    data class Product(
        val __typename: String,
        val lightPendingPurchaseProductFragment: LightPendingPurchaseProductFragment,
    )
}
