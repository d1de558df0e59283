/*
 * Lists three scalar fields of the QuaviTro additional data, with no nested objects;
 * ChatbotQuaviTroContentFragmentSelections spreads it inside its __quaviTroAdditionalData wrapper.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString

/**
 * Both ID fields use the GraphQLID type rather than a string, and aiSummary is the only string
 * field.
 */
public object ChatbotQuaviTroAdditionalDataSelections {
  /**
   * aiSummary and quaviTroGroupId are required. userId is nullable, so it may be absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aiSummary",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quaviTroGroupId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLID.type
    ).build()
  )
}
