/*
 * Holds a SKU id and its service categories, each pairing a __typename with its category fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ServicesFragment(
    val skuId: String,
    val serviceCategories: List<ServiceCategory>,
) : Fragment.Data {

    data class ServiceCategory(
        val __typename: String,
        val anyServiceCategoryFragment: AnyServiceCategoryFragment,
    )

}
