/*
 * Builds the selection tree for a thread message: four non-null scalar fields plus an attachments
 * list whose items are read through the attachment fragment's selections. The private attachment
 * sub-selection is declared above __root because Kotlin initialises object properties top to
 * bottom, and __root reads it while it is being built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.elsavia.data.models.graphql.type.ThreadMessageAttachment

object MKPThreadMessageFragmentSelections {
  /**
   * Each attachment item selects __typename next to a fragment with the ThreadMessageAttachment
   * type condition, so the attachment fields apply when the item's typename matches that type.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("ThreadMessageAttachment", listOf("ThreadMessageAttachment"))
    .selections(MKPThreadMessageAttachmentFragmentSelections.__root)
    .build()
  )

  /**
   * attachments is a non-null list of non-null items, so neither the list nor any entry may be
   * null, though an empty list is still allowed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("creationDate", LocalDateTime.type.notNull())
    .build(),
    CompiledField.Builder("body", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("senderType", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("attachments", ThreadMessageAttachment.type.notNull().list().notNull())
    .selections(__attachments)
    .build()
  )
}
