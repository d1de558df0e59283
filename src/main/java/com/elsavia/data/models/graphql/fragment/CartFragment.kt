/*
 * Holds a cart read from a GraphQL response: its item count and id, plus optional first-added,
 * last-added and bundle entries, each pairing the object's __typename with a CartProductFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CartFragment(
    val totalQuantity: Int,
    val id: String,
    val firstProductAdded: FirstProductAdded?,
    val lastProductAdded: LastProductAdded?,
    val bundleProducts: List<BundleProduct>?
) : Fragment.Data {
    data class FirstProductAdded(
        val __typename: String,
        val cartProductFragment: CartProductFragment
    )

    data class LastProductAdded(
        val __typename: String,
        val cartProductFragment: CartProductFragment
    )

    data class BundleProduct(
        val __typename: String,
        val cartProductFragment: CartProductFragment
    )
}
