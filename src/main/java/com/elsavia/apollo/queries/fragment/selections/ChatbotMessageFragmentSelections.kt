/*
 * Describes, as Apollo compiled-selection data, which fields the chatbot message fragment reads: a
 * required id and role, an optional creation time, and a polymorphic content object. The content
 * field is resolved through __content. __content selects __typename and then one type-conditioned
 * fragment per concrete content type, and each fragment reuses the __root list of the matching
 * per-type selections object. Everything is an immutable list built once when the object
 * initializes, so callers only read __root. The one ordering rule is the declaration order inside
 * this object.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContent
import com.elsavia.apollo.queries.type.ChatbotRole
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object ChatbotMessageFragmentSelections {
  /**
   * For any given content object, only the fragment whose possibleTypes holds its __typename
   * applies. For example, __typename ChatbotTextContent selects contentType, allowRating and text
   * from ChatbotTextContentFragmentSelections, and the other nine fragments are skipped. A
   * __typename listed in none of them yields only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotOtherContent",
      possibleTypes = listOf("ChatbotOtherContent")
    ).selections(
      selections = ChatbotOtherContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotProductContent",
      possibleTypes = listOf("ChatbotProductContent")
    ).selections(
      selections = ChatbotProductContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotShortAnswerContent",
      possibleTypes = listOf("ChatbotShortAnswerContent")
    ).selections(
      selections = ChatbotShortAnswerContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotTextContent",
      possibleTypes = listOf("ChatbotTextContent")
    ).selections(
      selections = ChatbotTextContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotVideoContent",
      possibleTypes = listOf("ChatbotVideoContent")
    ).selections(
      selections = ChatbotVideoContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotLinkContent",
      possibleTypes = listOf("ChatbotLinkContent")
    ).selections(
      selections = ChatbotLinkContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotAppointmentContent",
      possibleTypes = listOf("ChatbotAppointmentContent")
    ).selections(
      selections = ChatbotAppointmentContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotCall3011Content",
      possibleTypes = listOf("ChatbotCall3011Content")
    ).selections(
      selections = ChatbotCall3011ContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotShortLinkContent",
      possibleTypes = listOf("ChatbotShortLinkContent")
    ).selections(
      selections = ChatbotShortLinkContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotQuaviTroContent",
      possibleTypes = listOf("ChatbotQuaviTroContent")
    ).selections(
      selections = ChatbotQuaviTroContentFragmentSelections.__root
    ).build()
  )

  /**
   * Declared after __content because object properties initialize top to bottom, and a reference
   * placed above that declaration would read __content before it is assigned. notNull() makes
   * content, messageId and role required; createdAt has no notNull and may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = ChatbotContent.type.notNull()
    ).selections(
      selections = __content
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "messageId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = ChatbotRole.type.notNull()
    ).build()
  )
}
