/*
 * Selects a chatbot link content item: the contentType and allowRating fields shared with the
 * other content fragments, plus a required list of link strings.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

public object ChatbotLinkContentFragmentSelections {
  /**
   * links is [String!]!, so an item with no links yields an empty list rather than null, and no
   * entry may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentType",
      type = ChatbotContentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowRating",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "links",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
