/*
 * Describes a chatbot appointment content item: its content type, whether rating is allowed, and a
 * required nested additional-data object. The nested object goes through a wrapper that selects
 * __typename and then spreads ChatbotAppointmentAdditionalDataSelections on the
 * ChatbotAppointmentAdditionalData type.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ChatbotAppointmentAdditionalData
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

public object ChatbotAppointmentContentFragmentSelections {
  /**
   * Declared before __root because object properties initialize in order. possibleTypes holds only
   * the condition type, so the spread applies only when __typename is exactly
   * ChatbotAppointmentAdditionalData.
   */
  private val __appointmentAdditionalData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotAppointmentAdditionalData",
      possibleTypes = listOf("ChatbotAppointmentAdditionalData")
    ).selections(
      selections = ChatbotAppointmentAdditionalDataSelections.__root
    ).build()
  )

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
      name = "appointmentAdditionalData",
      type = ChatbotAppointmentAdditionalData.type.notNull()
    ).selections(
      selections = __appointmentAdditionalData
    ).build()
  )
}
