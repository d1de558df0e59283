/*
 * Lists the fields read from a system attachment announcing an estimated waiting time: a message
 * string, an until value typed by WaitingTimeReplyType and an estimation typed by
 * WaitingTimeEstimationType.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

object WaitingTimeEstimatedSystemAttachmentSelections {
    /**
     * All three fields are declared non-null. The message and until pair matches
     * WaitingTimeExceededSystemAttachmentSelections, and estimation is the only extra field.
     */
    val waitingTimeEstimatedFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "until",
            type = WaitingTimeReplyType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "estimation",
            type = WaitingTimeEstimationType.type.notNull()
        ).build()
    )
}
