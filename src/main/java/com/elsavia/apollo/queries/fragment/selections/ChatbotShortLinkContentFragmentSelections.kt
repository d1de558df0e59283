/*
 * Lists the fields read when a message's content is a ChatbotShortLinkContent, nested by
 * ChatbotMessageFragmentSelections under its ChatbotShortLinkContent type condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.ChatbotShortLinkType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotShortLinkContentFragmentSelections {
  /**
   * All four fields are required. shortLinkType takes values of the ChatbotShortLinkType schema
   * type, and text is a plain string. Both come on top of the contentType and allowRating pair
   * that the text, product, short-answer and video cases also select.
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
      name = "shortLinkType",
      type = ChatbotShortLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
