/*
 * Reads a quick reply menu as a required prompt message and a required list of required strings.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

internal object QuickReplyMenuAttachmentSelections {
    /**
     * These choices are plain strings, unlike the aliased choices list of
     * SuggestedRepliesSelections, which holds objects.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "choices",
            type = GraphQLString.type.notNull().list().notNull()
        ).build()
    )
}
