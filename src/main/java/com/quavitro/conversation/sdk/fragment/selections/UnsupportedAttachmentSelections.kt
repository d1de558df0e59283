/*
 * Reads an unsupported attachment through the single non-null Boolean _unusedField, since GraphQL
 * requires at least one field in a selection set.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean

internal object UnsupportedAttachmentSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "_unusedField",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
}
