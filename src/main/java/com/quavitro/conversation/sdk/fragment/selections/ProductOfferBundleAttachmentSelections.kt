/*
 * Reads a bundle of product offers as one required list whose items each carry the full
 * product-offer field set.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.ProductOfferAttachment

internal object ProductOfferBundleAttachmentSelections {
    /**
     * Each item carries __typename and, when that is ProductOfferAttachment, the fields of
     * ProductOfferAttachmentSelections.__root. That object is initialized on first access, so it
     * is built before this list takes its value.
     */
    private val __productOffers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProductOfferAttachment",
            possibleTypes = listOf(
                "ProductOfferAttachment"
            )
        ).selections(
            selections = ProductOfferAttachmentSelections.__root
        ).build()
    )

    /**
     * productOffers is [ProductOfferAttachment!]!: zero items is allowed, but a null list or a
     * null item is not.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "productOffers",
            type = ProductOfferAttachment.type.notNull().list().notNull()
        ).selections(
            selections = __productOffers
        ).build()
    )
}
