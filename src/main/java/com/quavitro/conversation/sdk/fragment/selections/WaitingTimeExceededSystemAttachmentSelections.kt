/*
 * Lists the fields read from a system attachment reporting an exceeded waiting time: a non-null
 * message string and a non-null until typed by WaitingTimeReplyType. These are the same pair as
 * the estimated variant, without its estimation field.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

object WaitingTimeExceededSystemAttachmentSelections {
    val waitingTimeExceededFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "until",
            type = WaitingTimeReplyType.type.notNull()
        ).build()
    )
}
