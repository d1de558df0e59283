/*
 * Describes the resumeChatbotThread query. It takes a threadId variable and selects five scalar
 * fields directly from the result object. No fragment or __typename is involved, so the field list
 * here is the complete shape that gets parsed.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.ResumeChatbotThreadResult

public object ResumeChatbotThreadQuerySelections {
  /**
   * None of these fields calls notNull(), so each one may come back as null even when the result
   * object itself is present.
   */
  private val __resumeChatbotThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assistantId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "beginStreamDate",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "endStreamDate",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLID.type
    ).build()
  )

  /**
   * The result object is required, but its scalar fields are optional, as the list above shows.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resumeChatbotThread",
      type = ResumeChatbotThreadResult.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.__resumeChatbotThread_threadId
        ).value(CompiledVariable("threadId")).build()
      )
    ).selections(
      selections = __resumeChatbotThread
    ).build()
  )
}
