/*
 * Lists, as Apollo compiled selections, the four fields read for a thread message attachment: id,
 * name, size and url, each marked non-null and none with nested selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object MKPThreadMessageAttachmentFragmentSelections {
  /**
   * The message fragment's attachments field reuses this list under a ThreadMessageAttachment type
   * condition.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("name", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("size", GraphQLInt.type.notNull())
    .build(),
    CompiledField.Builder("url", GraphQLString.type.notNull())
    .build()
  )
}
