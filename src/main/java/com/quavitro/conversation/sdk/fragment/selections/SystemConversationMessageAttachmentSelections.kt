/*
 * Reads one system-message attachment: __typename, then branches for three types. Two of those
 * branches take their fields from properties named waitingTimeEstimatedFields and
 * waitingTimeExceededFields rather than __root.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

internal object SystemConversationMessageAttachmentSelections {
    /**
     * SystemMessageSelections admits 27 type names before reaching this list, but only the three
     * named here add fields. A VisitorLeftSystemAttachment, for example, yields just its
     * __typename.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "WaitingTimeEstimatedSystemAttachment",
            possibleTypes = listOf(
                "WaitingTimeEstimatedSystemAttachment"
            )
        ).selections(
            selections = WaitingTimeEstimatedSystemAttachmentSelections.waitingTimeEstimatedFields
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "WaitingTimeExceededSystemAttachment",
            possibleTypes = listOf(
                "WaitingTimeExceededSystemAttachment"
            )
        ).selections(
            selections = WaitingTimeExceededSystemAttachmentSelections.waitingTimeExceededFields
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "UnsupportedSystemMessageAttachment",
            possibleTypes = listOf(
                "UnsupportedSystemMessageAttachment"
            )
        ).selections(
            selections = UnsupportedSystemMessageAttachmentSelections.__root
        ).build()
    )
}
