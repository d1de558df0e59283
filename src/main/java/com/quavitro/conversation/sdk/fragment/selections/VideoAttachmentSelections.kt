/*
 * Describes, as an Apollo compiled selection list, the fields read from a video attachment: a
 * non-null url typed by the URL scalar and a non-null description string.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URL

object VideoAttachmentSelections {
    val videoAttachmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = URL.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build()
    )
}
