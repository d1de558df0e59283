/*
 * Describes a marketplace thread with its id, a required subject and a required list of messages.
 * The subject and message lists each select __typename and then splice in the subject or message
 * object's __root through a fragment on the matching type. One thread tree thus nests two other
 * selection trees, and the message tree nests attachments in turn. The private lists come first
 * because __root reads them while the object initialises.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ThreadMessage
import com.elsavia.apollo.queries.type.ThreadSubject

object MarketPlaceThreadDetailsFragmentSelections {
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadSubject",
      possibleTypes = listOf("ThreadSubject")
    ).selections(MarketPlaceThreadSubjectFragmentSelections.__root).build()
  )

  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadMessage",
      possibleTypes = listOf("ThreadMessage")
    ).selections(MarketPlaceThreadMessageFragmentSelections.__root).build()
  )

  /**
   * messages may be an empty list but never null, and no item in it may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = ThreadSubject.type.notNull()
    ).selections(__subject).build(),
    CompiledField.Builder(
      name = "messages",
      type = ThreadMessage.type.notNull().list().notNull()
    ).selections(__messages).build()
  )
}
