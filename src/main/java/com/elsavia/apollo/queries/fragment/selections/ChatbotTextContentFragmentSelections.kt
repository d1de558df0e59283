/*
 * Lists the fields read when a message's content is a ChatbotTextContent, nested under the
 * matching type condition in ChatbotMessageFragmentSelections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotTextContentFragmentSelections {
  /**
   * Same shape as the short-link case without shortLinkType: three required scalar fields and no
   * sub-selections.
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
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
