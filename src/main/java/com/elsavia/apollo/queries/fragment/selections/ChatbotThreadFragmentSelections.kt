/*
 * Describes the fields read for a chatbot thread: its ids, an optional creation time, an optional
 * status object and a required list of messages. Messages and status are object-typed, so each
 * gets a private sub-selection. That sub-selection reads __typename and applies a type-conditioned
 * fragment that reuses another object's __root: ChatbotMessageFragmentSelections for messages, and
 * ChatbotThreadStatusSelections for status. Through the message selections, each thread read also
 * pulls in every content variant.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotMessage
import com.elsavia.apollo.queries.type.ChatbotThreadStatus
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object ChatbotThreadFragmentSelections {
  /**
   * Each list element is read with __typename plus the ChatbotMessage fragment. Because
   * possibleTypes holds only ChatbotMessage, an element of that type gets every field of
   * ChatbotMessageFragmentSelections.__root.
   */
  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotMessage",
      possibleTypes = listOf("ChatbotMessage")
    ).selections(
      selections = ChatbotMessageFragmentSelections.__root
    ).build()
  )

  /**
   * Same pattern as __messages for the single status object. A status whose __typename is not
   * ChatbotThreadStatus would get only __typename.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotThreadStatus",
      possibleTypes = listOf("ChatbotThreadStatus")
    ).selections(
      selections = ChatbotThreadStatusSelections.__root
    ).build()
  )

  /**
   * Declared last so that __messages and __status are already assigned when this list is built.
   * messages is [ChatbotMessage!]!, so it may be empty but never null. createdAt, userId and
   * status lack notNull and may be null, and a null status has no sub-fields to read.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assistantId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "messages",
      type = ChatbotMessage.type.notNull().list().notNull()
    ).selections(
      selections = __messages
    ).build(),
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = ChatbotThreadStatus.type
    ).selections(
      selections = __status
    ).build()
  )
}
