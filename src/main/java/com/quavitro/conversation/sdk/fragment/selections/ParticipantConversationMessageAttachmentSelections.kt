/*
 * Defines, as Apollo compiled selections, what is read from one attachment of a participant
 * message: the concrete type name, then one type-conditioned branch per supported attachment type.
 * Each branch names a single possible type and takes its field list from that type's own
 * selections object. Editing ProductAttachmentSelections.__root, for example, changes what is read
 * here as well. ParticipantConversationMessageSelections nests this list under every item of a
 * message's attachments, which is how response data reaches it.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

/**
 * Stateless holder. Its one list is built once, when the object is first accessed, and every
 * reader then uses that same list.
 */
internal object ParticipantConversationMessageAttachmentSelections {
    /**
     * __typename comes first and is non-null because a reader needs the concrete type before it
     * can choose a branch. Only the branch whose possibleTypes contains that name applies, and the
     * others are skipped. An object with __typename LinkAttachment takes only the LinkAttachment
     * branch. TimePickerAttachment is admitted by the parent's attachment selection but named by
     * no branch here, so it ends up with nothing beyond its type name. Seventeen one-type branches
     * follow; supporting another attachment type means adding a branch backed by its own
     * selections object.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CardAttachment",
            possibleTypes = listOf(
                "CardAttachment"
            )
        ).selections(
            selections = CardAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CardBundleAttachment",
            possibleTypes = listOf(
                "CardBundleAttachment"
            )
        ).selections(
            selections = CardBundleAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EscalationAcceptedAttachment",
            possibleTypes = listOf(
                "EscalationAcceptedAttachment"
            )
        ).selections(
            selections = EscalationAcceptedAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EscalationEndedAttachment",
            possibleTypes = listOf(
                "EscalationEndedAttachment"
            )
        ).selections(
            selections = EscalationEndedAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EscalationInvitationSentAttachment",
            possibleTypes = listOf(
                "EscalationInvitationSentAttachment"
            )
        ).selections(
            selections = EscalationInvitationSentAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FileAttachment",
            possibleTypes = listOf(
                "FileAttachment"
            )
        ).selections(
            selections = FileAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FileBundleAttachment",
            possibleTypes = listOf(
                "FileBundleAttachment"
            )
        ).selections(
            selections = FileBundleAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ImageAttachment",
            possibleTypes = listOf(
                "ImageAttachment"
            )
        ).selections(
            selections = ImageAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LinkAttachment",
            possibleTypes = listOf(
                "LinkAttachment"
            )
        ).selections(
            selections = LinkAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "OfferAttachment",
            possibleTypes = listOf(
                "OfferAttachment"
            )
        ).selections(
            selections = OfferAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAttachment",
            possibleTypes = listOf(
                "ProductAttachment"
            )
        ).selections(
            selections = ProductAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProductOfferAttachment",
            possibleTypes = listOf(
                "ProductOfferAttachment"
            )
        ).selections(
            selections = ProductOfferAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProductOfferBundleAttachment",
            possibleTypes = listOf(
                "ProductOfferBundleAttachment"
            )
        ).selections(
            selections = ProductOfferBundleAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "QuickReplyMenuAttachment",
            possibleTypes = listOf(
                "QuickReplyMenuAttachment"
            )
        ).selections(
            selections = QuickReplyMenuAttachmentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SuggestedReplies",
            possibleTypes = listOf(
                "SuggestedReplies"
            )
        ).selections(
            selections = SuggestedRepliesSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SuggestedReplySent",
            possibleTypes = listOf(
                "SuggestedReplySent"
            )
        ).selections(
            selections = SuggestedReplySentSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "UnsupportedAttachment",
            possibleTypes = listOf(
                "UnsupportedAttachment"
            )
        ).selections(
            selections = UnsupportedAttachmentSelections.__root
        ).build()
    )
}
