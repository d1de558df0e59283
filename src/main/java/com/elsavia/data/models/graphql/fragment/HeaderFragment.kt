/*
 * Holds one parsed GraphQL fragment result, where each nested entry pairs the server's __typename
 * with the data of another fragment it spreads.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only interventions and orders are non-null lists; lightOrders may itself be null and may also
 * contain null entries.
 */
data class HeaderFragment(
        val favoriteSeller: FavoriteSeller?,
        val interventions: List<Intervention>,
        val lightOrders: List<LightOrder?>?,
        val orders: List<Order>,
        val programLoyalty: ProgramLoyalty?,
        val site: Site?
) : Fragment.Data {
    /**
     * Each nested class keeps __typename so the concrete GraphQL type is available next to its
     * wrapped fragment.
     */
    data class FavoriteSeller(
            val __typename: String,
            val employeeFragment: EmployeeFragment
    )

    data class Intervention(
            val __typename: String,
            val interventionFragment: InterventionFragment
    )

    data class LightOrder(
            val __typename: String,
            val lightPurchaseFragment: LightPurchaseFragment
    )

    data class Order(
            val __typename: String,
            val purchaseFragment: PurchaseFragment
    )

    data class ProgramLoyalty(
            val __typename: String,
            val programLoyaltySubscriptionFragment: ProgramLoyaltySubscriptionFragment
    )

    data class Site(
            val __typename: String,
            val siteFragment: SiteFragment
    )
}
