/*
 * Describes the selection for conversationCreate. One input object argument is built from the
 * targetingRuleId, channel and language variables, and the response reads only the new
 * conversation's id. The payload and its conversation field are both nullable, but an id present
 * in the response is a non-null UUID.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationCreatePayload
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.UUID

object CreateConversationMutationSelections {
    /**
     * Nothing else of the conversation is selected. Any further conversation data, such as its
     * messages, has to come from another selection such as GetConversationQuerySelections.
     */
    val createConversationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "conversationCreate",
            type = ConversationCreatePayload.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.conversationCreateArgument).value(
                    mapOf(
                        "targetingRuleId" to CompiledVariable("targetingRuleId"),
                        "channel" to CompiledVariable("channel"),
                        "language" to CompiledVariable("language")
                    )
                ).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "conversation",
                    type = Conversation.type
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = UUID.type.notNull()
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
