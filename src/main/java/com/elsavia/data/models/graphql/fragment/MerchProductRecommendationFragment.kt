/*
 * Holds the parsed data of a GraphQL merchandising recommendation fragment: a required widget plus
 * two nullable lists, one of products and one of typed push recommendations.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both lists are nullable, so a missing list is distinct from an empty one.
 */
data class MerchProductRecommendationFragment (
    val sourceId: kotlin.String?,
    val widget: Widget,
    @Deprecated(message = "Use 'pushRecommendations' field instead")
    val products: kotlin.collections.List<Product>?,
    val pushRecommendations: kotlin.collections.List<PushRecommendation>?
): Fragment.Data {
    data class Widget (
        val id: kotlin.String,
        val title: kotlin.String
    )

    data class Product (
        val __typename: kotlin.String,
        val productBaseFragment: ProductBaseFragment
    )

    /**
     * Only the nullable On* branches carry fragment data, and any of the four may be null.
     */
    data class PushRecommendation (
        val __typename: kotlin.String,
        val onPromoCodePush: OnPromoCodePush?,
        val onContentPush: OnContentPush?,
        val onServicePush: OnServicePush?,
        val onProductPush: OnProductPush?
    )

    /**
     * The four On* wrappers share one shape: their own __typename plus one required fragment for
     * that push kind.
     */
    data class OnPromoCodePush (
        val __typename: kotlin.String,
        val promoCodePushFragment: PromoCodePushFragment
    )

    data class OnContentPush (
        val __typename: kotlin.String,
        val contentPushFragment: ContentPushFragment
    )

    data class OnServicePush (
        val __typename: kotlin.String,
        val servicePushFragment: ServicePushFragment
    )

    data class OnProductPush (
        val __typename: kotlin.String,
        val productPushFragment: ProductPushFragment
    )
}
