/*
 * Reads a product offer: an optional image, a title and price texts, an optional description,
 * availability and a required list of actions. Each nested object gets a __typename plus one
 * type-conditioned branch, filled from the image-link and action selections objects.
 * ProductOfferBundleAttachmentSelections reuses this same __root for every item of a bundle, so a
 * change here alters both a single offer and each bundled offer.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentImageLink
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString

internal object ProductOfferAttachmentSelections {
    /**
     * Image branch. Its only possible type equals its condition, so an image object with that
     * __typename receives the image-link fields.
     */
    private val __image: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConversationMessageAttachmentImageLink",
            possibleTypes = listOf(
                "ConversationMessageAttachmentImageLink"
            )
        ).selections(
            selections = ConversationMessageAttachmentImageLinkSelections.__root
        ).build()
    )

    /**
     * Actions are polymorphic. Both the link and the select action types pass the
     * ConversationMessageAttachmentAction condition and share one field list, and __typename is
     * what tells them apart.
     */
    private val __actions: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConversationMessageAttachmentAction",
            possibleTypes = listOf(
                "ConversationMessageAttachmentLinkAction",
                "ConversationMessageAttachmentSelectAction"
            )
        ).selections(
            selections = ConversationMessageAttachmentActionSelections.__root
        ).build()
    )

    /**
     * description is aliased, so its value appears under the response key optionalDescription
     * rather than description, and code reading the response must use that key. actions is
     * [ConversationMessageAttachmentAction!]!, so an offer without actions arrives as an empty
     * list, never null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "image",
            type = ConversationMessageAttachmentImageLink.type
        ).selections(
            selections = __image
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceText",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerPriceText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).alias("optionalDescription").build(),
        CompiledField.Builder(
            name = "isAvailable",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "actions",
            type = ConversationMessageAttachmentAction.type.notNull().list().notNull()
        ).selections(
            selections = __actions
        ).build()
    )
}
