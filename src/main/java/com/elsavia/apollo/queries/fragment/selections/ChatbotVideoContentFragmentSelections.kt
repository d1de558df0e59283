/*
 * Lists the fields read when a message's content is a ChatbotVideoContent, nested by
 * ChatbotMessageFragmentSelections under the matching type condition. Besides the shared
 * contentType and allowRating, it selects a list of video objects. Each video goes through the
 * private __videos list, which applies ChatbotVideoFragmentSelections.__root under a ChatbotVideo
 * type condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.ChatbotVideo
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ChatbotVideoContentFragmentSelections {
  /**
   * __typename is selected so each element can be matched against the ChatbotVideo condition. An
   * element whose __typename is ChatbotVideo gets its link field; any other type gets only
   * __typename.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotVideo",
      possibleTypes = listOf("ChatbotVideo")
    ).selections(
      selections = ChatbotVideoFragmentSelections.__root
    ).build()
  )

  /**
   * Placed after __videos so that list is assigned before it is referenced here. videos is
   * [ChatbotVideo!]!: the list may be empty, but neither the list nor any element may be null.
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
      name = "videos",
      type = ChatbotVideo.type.notNull().list().notNull()
    ).selections(
      selections = __videos
    ).build()
  )
}
