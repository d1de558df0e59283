/*
 * Reads six fields from a product attachment; promotionPriceText is the only one that may be null.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI
import com.quavitro.conversation.sdk.type.URL

internal object ProductAttachmentSelections {
    /**
     * productUrl uses the URI scalar and imageUrl uses URL, two different custom scalars. Prices
     * arrive as ready-made text, not numbers. These fields are read when an attachment's
     * __typename is ProductAttachment.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "productUrl",
            type = URI.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isAvailable",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "imageUrl",
            type = URL.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceText",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "promotionPriceText",
            type = GraphQLString.type
        ).build()
    )
}
