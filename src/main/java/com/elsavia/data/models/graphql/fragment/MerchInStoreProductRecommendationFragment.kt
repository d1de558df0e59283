/*
 * Holds an in-store recommendation: optional sourceId, a widget with id and title, and a
 * deprecated nullable product list, each entry wrapping __typename and ProductInStoreFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MerchInStoreProductRecommendationFragment(
    val sourceId: String?,
    val widget: Widget,
    @Deprecated(message = "Use 'pushRecommendations' field instead")
    val products: List<Product>?
) : Fragment.Data {
    data class Widget(
        val id: String,
        val title: String
    )

    data class Product(
        val __typename: String,
        val productInStoreFragment: ProductInStoreFragment
    )
}
