/*
 * Compiled selection tree for a query that fetches one marketplace thread by merchant sale id and
 * thread id, returning its subject and its messages with their attachments. The lists are declared
 * leaves first because object properties initialize top to bottom and each parent list reads its
 * children when it is built; moving root above them would give it uninitialized values. Subject
 * fields come from the same ThreadSubject fragment that the thread-subjects query uses.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ThreadSubjectFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDateTime
import com.elsavia.catalog.models.graphql.type.MarketplaceThreadDetails
import com.elsavia.catalog.models.graphql.type.ThreadMessage
import com.elsavia.catalog.models.graphql.type.ThreadMessageAttachment
import com.elsavia.catalog.models.graphql.type.ThreadSubject

internal object FetchThreadDetailsQuerySelections {
  /**
   * __typename travels with the ThreadSubject fragment so the response object can be checked
   * against its type condition, whose only possible type is ThreadSubject.
   */
  private val subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadSubject",
      possibleTypes = listOf(
        "ThreadSubject"
      )
    ).selections(ThreadSubjectFragmentSelections.root).build()
  )
  
  /**
   * Every attachment field is non-null: size is an Int and the other three are strings.
   */
  private val attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  /**
   * creationDate is typed with the schema's LocalDateTime type rather than as a plain string, and
   * attachments nests the attachment list above.
   */
  private val messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attachments", 
      type = ThreadMessageAttachment.type.notNull().list().notNull()
    ).selections(attachments).build()
  )
  
  /**
   * subject is a single non-null object, while messages is a non-null list of non-null
   * ThreadMessage entries.
   */
  private val getThreadDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject", 
      type = ThreadSubject.type.notNull()
    ).selections(subject).build(),
    CompiledField.Builder(
      name = "messages", 
      type = ThreadMessage.type.notNull().list().notNull()
    ).selections(messages).build()
  )
  
  /**
   * Both arguments are bound to operation variables of the same names, so their values are
   * supplied when the query is built rather than fixed in this tree.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadDetails", 
      type = MarketplaceThreadDetails.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "merchantSaleId",
          value = CompiledVariable("merchantSaleId")
        ),
        CompiledArgument(
          name = "threadId",
          value = CompiledVariable("threadId")
        )
      )
    ).selections(getThreadDetails).build()
  )
}
