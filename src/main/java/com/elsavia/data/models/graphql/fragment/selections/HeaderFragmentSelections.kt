/*
 * Describes the fields selected by the header fragment: favourite seller, interventions, light
 * orders, full orders, loyalty programme subscription and site. All six fields in __root are
 * objects or lists of objects. Each delegates to a private selection list that requests __typename
 * and spreads one fragment defined in another FragmentSelections object. Only interventions and
 * orders are required. Both are non-null lists of non-null items, so an empty list is valid there
 * but null entries are not. The private lists must stay above __root, since object properties
 * initialise in declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Employee
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Intervention
import com.elsavia.data.models.graphql.type.LightPurchase
import com.elsavia.data.models.graphql.type.ProgramLoyaltySubscription
import com.elsavia.data.models.graphql.type.Purchase
import com.elsavia.data.models.graphql.type.Site

object HeaderFragmentSelections {
    /**
     * favoriteSeller is nullable, so a header without a seller parses with null there, and the
     * Employee fragment is read only when an object is present.
     */
    private val favoriteSeller = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Employee",
            possibleTypes = listOf(
                "Employee"
            )
        )
        .selections(
            selections = EmployeeFragmentSelections.__root
        )
        .build()
    )

    /**
     * Each interventions entry is read through the Intervention fragment. Because both the list
     * and its entries are required, interventions: [] parses while null or [null] fails.
     */
    private val interventions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Intervention",
            possibleTypes = listOf(
                "Intervention"
            )
        )
        .selections(
            selections = InterventionFragmentSelections.__root
        )
        .build()
    )

    /**
     * lightOrders and orders both describe purchases but use different fragments: LightPurchase
     * here and Purchase for orders. Unlike orders, lightOrders is a nullable list of nullable
     * entries, so both null and [null] parse.
     */
    private val lightOrders = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "LightPurchase",
            possibleTypes = listOf(
                "LightPurchase"
            )
        )
        .selections(
            selections = LightPurchaseFragmentSelections.__root
        )
        .build()
    )

    /**
     * Each orders entry spreads the Purchase fragment, and the required list means a parsed header
     * always holds an orders list, possibly empty.
     */
    private val orders = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Purchase",
            possibleTypes = listOf(
                "Purchase"
            )
        )
        .selections(
            selections = PurchaseFragmentSelections.__root
        )
        .build()
    )

    /**
     * programLoyalty may be null. When present, its fields come from the
     * ProgramLoyaltySubscription fragment after __typename is matched.
     */
    private val programLoyalty = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "ProgramLoyaltySubscription",
            possibleTypes = listOf(
                "ProgramLoyaltySubscription"
            )
        )
        .selections(
            selections = ProgramLoyaltySubscriptionFragmentSelections.__root
        )
        .build()
    )

    /**
     * site is nullable and, when present, read through the Site fragment.
     */
    private val site = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Site",
            possibleTypes = listOf(
                "Site"
            )
        )
        .selections(
            selections = SiteFragmentSelections.__root
        )
        .build()
    )

    /**
     * Modifiers apply inside out. Intervention.type.notNull().list().notNull() means a required
     * list of required items, while Employee.type, ProgramLoyaltySubscription.type and Site.type
     * are single nullable objects.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "favoriteSeller",
            type = Employee.type
        )
        .selections(
            selections = HeaderFragmentSelections.favoriteSeller
        )
        .build(),
        CompiledField.Builder(
            name = "interventions",
            type = Intervention.type.notNull().list().notNull()
        )
        .selections(
            selections = HeaderFragmentSelections.interventions
        )
        .build(),
        CompiledField.Builder(
            name = "lightOrders",
            type = LightPurchase.type.list()
        )
        .selections(
            selections = HeaderFragmentSelections.lightOrders
        )
        .build(),
        CompiledField.Builder(
            name = "orders",
            type = Purchase.type.notNull().list().notNull()
        )
        .selections(
            selections = HeaderFragmentSelections.orders
        )
        .build(),
        CompiledField.Builder(
            name = "programLoyalty",
            type = ProgramLoyaltySubscription.type
        )
        .selections(
            selections = HeaderFragmentSelections.programLoyalty
        )
        .build(),
        CompiledField.Builder(
            name = "site",
            type = Site.type
        )
        .selections(
            selections = HeaderFragmentSelections.site
        )
        .build()
    )
}
