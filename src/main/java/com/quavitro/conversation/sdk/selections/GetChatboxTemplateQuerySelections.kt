/*
 * Describes the selection for a project's chatboxTemplates. The field takes the projectId variable
 * and returns a nullable list of non-null ChatboxTemplate items. From each template, only the
 * non-null templateAttributes and, inside it, the non-null isUserAllowedToUploadImagesAndPDF flag
 * are read.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.ChatboxTemplate
import com.quavitro.conversation.sdk.type.ChatboxTemplateAttributes
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.Query

object GetChatboxTemplateQuerySelections {
    /**
     * notNull() is applied before list(), so it marks the elements as non-null and leaves the list
     * itself nullable. Reversing the two calls would describe a non-null list of nullable
     * templates. A null field and an empty list are both valid results.
     */
    val chatboxTemplateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chatboxTemplates",
            type = ChatboxTemplate.type.notNull().list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.chatboxTemplatesProjectId)
                    .value(CompiledVariable("projectId")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "templateAttributes",
                    type = ChatboxTemplateAttributes.type.notNull()
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "isUserAllowedToUploadImagesAndPDF",
                            type = GraphQLBoolean.type.notNull()
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
