/*
 * Selects a single required string field, link, for a chatbot image; there are no nested objects
 * or type conditions.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object ChatbotImageFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
