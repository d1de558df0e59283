/*
 * Lists the fields read when a message's content is a ChatbotShortAnswerContent, nested by
 * ChatbotMessageFragmentSelections under its ChatbotShortAnswerContent type condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotShortAnswerContentFragmentSelections {
  /**
   * answers uses the same wrapping as productsIds in the product case, giving [String!]!. An empty
   * list is allowed; a null list or a null entry is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentType",
      type = ChatbotContentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowRating",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "answers",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
