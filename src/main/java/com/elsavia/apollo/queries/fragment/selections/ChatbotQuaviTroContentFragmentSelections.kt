/*
 * Describes a chatbot QuaviTro content item as its required content type plus one required nested
 * object. The nested object is read through __quaviTroAdditionalData, which selects __typename and
 * spreads ChatbotQuaviTroAdditionalDataSelections. The field tree therefore runs from the content
 * item to the wrapper and then to the three additional-data fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.ChatbotQuaviTroAdditionalData
import com.elsavia.apollo.queries.type.GraphQLString

public object ChatbotQuaviTroContentFragmentSelections {
  /**
   * Must stay above __root, because object properties initialize in declaration order and __root
   * would otherwise capture a null list. possibleTypes lists only the condition type, so no other
   * typename matches.
   */
  private val __quaviTroAdditionalData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotQuaviTroAdditionalData",
      possibleTypes = listOf("ChatbotQuaviTroAdditionalData")
    ).selections(
      selections = ChatbotQuaviTroAdditionalDataSelections.__root
    ).build()
  )

  /**
   * Unlike the other chatbot content fragments here, this one does not select allowRating. The
   * nested data is non-null and is matched by its __typename before
   * ChatbotQuaviTroAdditionalDataSelections applies.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentType",
      type = ChatbotContentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quaviTroAdditionalData",
      type = ChatbotQuaviTroAdditionalData.type.notNull()
    ).selections(
      selections = __quaviTroAdditionalData
    ).build()
  )
}
