/*
 * Describes a thread with its contents: threadId as a string, the subject expanded by __subject
 * into the MKPThreadSubject fragment, and messages, each expanded by __messages into the
 * MKPThreadMessage fragment. Both nested lists request __typename first, so each spread applies
 * only when the type equals its single possible type. Both private lists are declared before
 * __root because Kotlin initializes object properties in order and __root reads them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ThreadMessage
import com.elsavia.data.models.graphql.type.ThreadSubject

object MKPThreadDetailsFragmentSelections {
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadSubject",
      possibleTypes = listOf("ThreadSubject")
    ).selections(MKPThreadSubjectFragmentSelections.__root).build()
  )

  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadMessage",
      possibleTypes = listOf("ThreadMessage")
    ).selections(MKPThreadMessageFragmentSelections.__root).build()
  )

  /**
   * messages is typed [ThreadMessage!]!, so an empty list is allowed but a null list or a null
   * entry is not.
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
