/*
 * Describes a thread message as four required scalars and a required list of attachments. The
 * attachment list pairs __typename with a fragment on ThreadMessageAttachment that reuses the
 * attachment object's __root. __root reads that list, so it must stay declared first.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDateTime
import com.elsavia.apollo.queries.type.ThreadMessageAttachment

object MarketPlaceThreadMessageFragmentSelections {
  /**
   * __typename is requested beside the fragment so each attachment in the response names its
   * concrete type, which the fragment's type condition is checked against.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadMessageAttachment",
      possibleTypes = listOf("ThreadMessageAttachment")
    ).selections(MarketPlaceThreadMessageAttachmentFragmentSelections.__root).build()
  )

  /**
   * All five fields are notNull; attachments may be an empty list but not null and holds no null
   * items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "creationDate",
      type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "senderType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = ThreadMessageAttachment.type.notNull().list().notNull()
    ).selections(__attachments).build()
  )
}
