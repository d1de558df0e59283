/*
 * Lists the fields read when a message's content is a ChatbotProductContent, nested by
 * ChatbotMessageFragmentSelections under its ChatbotProductContent type condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotProductContentFragmentSelections {
  /**
   * productsIds is typed [String!]!: notNull() on the element, then list(), then notNull() on the
   * list. So the list may be empty, but neither the list nor any element may be null.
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
      name = "productsIds",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
