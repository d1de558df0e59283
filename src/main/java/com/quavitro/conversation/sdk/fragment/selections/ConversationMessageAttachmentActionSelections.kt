/*
 * Selects the fields of an attachment action, which may be one of two concrete types. The
 * __typename field tells which type the server sent. Each fragment contributes its fields only
 * when the typename is in its possibleTypes.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageAttachmentActionSelections {
  /**
   * A link action brings url and title, and a select action brings title only; any other typename
   * yields just __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "ConversationMessageAttachmentLinkAction", possibleTypes = listOf("ConversationMessageAttachmentLinkAction")).selections(ConversationMessageAttachmentLinkActionSelections.__root).build(),
    CompiledFragment.Builder(typeCondition = "ConversationMessageAttachmentSelectAction", possibleTypes = listOf("ConversationMessageAttachmentSelectAction")).selections(ConversationMessageAttachmentSelectActionSelections.__root).build(),
  )
}
