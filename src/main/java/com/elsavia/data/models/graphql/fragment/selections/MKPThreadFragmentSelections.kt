/*
 * Lists the summary fields of a thread: threadId, externalSaleId and userHasAnswer. All three are
 * non-null scalars, so no nested selection or __typename is requested. threadId is the same field
 * the details fragment selects.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString

object MKPThreadFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "externalSaleId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userHasAnswer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
